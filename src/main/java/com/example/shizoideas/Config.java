/*
 * Declares the mod's common settings on one ForgeConfigSpec and copies their current values into
 * public static fields whenever a config event for that spec reaches onLoad. The defines run in
 * field order during class initialisation, and SPEC is built only after all four, so it holds each
 * of them. Other code reads the plain static fields, which keep Java defaults (false, 0, null)
 * until the first such event. The item list is checked entry by entry against the item registry;
 * LoadingTest shows a list with an unknown id being written back as the default stick list.
 */
package com.example.shizoideas;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * COMMON settings, in config/shizoideas-common.toml. The static fields hold the file's values once
 * the config has loaded, which happens before FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(modid = ShizoIdeas.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Log the dirt block's registry name during common setup")
            .define("logDirtBlock", true);

    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A number logged during common setup")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("Text logged right before the magic number, with no separator")
            .define("magicNumberIntroduction", "The magic number is... ");

    /**
     * defineListAllowEmpty accepts an empty list, so items can end up as an empty set.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Item ids logged during common setup, one line each")
            .defineListAllowEmpty("items", List.of("minecraft:stick"), Config::isItemId);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    /**
     * Validator run on each list entry: anything that is not a String, or whose id is absent from
     * the item registry, fails.
     */
    private static boolean isItemId(Object id) {
        return id instanceof String name && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(name));
    }

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        // The CLIENT config loads through the same event; only this spec's file sets these fields.
        if (event.getConfig().getSpec() != SPEC) return;
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        // Maps each id to its registered Item; collecting into a Set drops duplicates, so two
        // lines naming the same item give one entry.
        items = ITEM_STRINGS.get().stream()
                .map(name -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)))
                .collect(Collectors.toSet());
    }
}
