// Stand-in for Forge's ItemTossEvent (Forge can't be had here): a player tossing an item entity into the level.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Event;

public class ItemTossEvent extends Event {
    private final ItemEntity item;

    public ItemTossEvent(ItemEntity item) { this.item = item; }

    public ItemEntity getEntity() { return item; }
}
