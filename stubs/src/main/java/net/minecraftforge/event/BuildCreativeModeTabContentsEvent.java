// Stand-in for Forge's BuildCreativeModeTabContentsEvent (Forge can't be had here): a tab's entries, open to mods.
package net.minecraftforge.event;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> key;
    private final CreativeModeTab.Output output;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output) {
        this.tab = tab;
        this.key = key;
        this.output = output;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return key; }

    /**
     * Entries go straight to the output passed in, whereas Forge's event also exposes the tab and
     * an editable map of entries.
     */
    @Override public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) { output.m_246267_(stack, visibility); }
    public void accept(Supplier<? extends ItemLike> item) { m_246326_(item.get()); }
}
