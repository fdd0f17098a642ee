package com.example.shizoideas;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;

/**
 * Меме Лук — ванильный лук, но стрелы, выпущенные из него,
 * получают случайное направление движения с сохранением скорости.
 */
public class MemeBowItem extends BowItem {

    /**
     * Adds no behavior; MemeBowEvents recognizes the bow by this type alone.
     */
    public MemeBowItem(Item.Properties properties) {
        super(properties);
    }
}
