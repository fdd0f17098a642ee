/*
 * Checks that the mod loads into the test host: registry entries under its namespace, default
 * attributes, creative-tab contents in order, and the common config's path from file to Config's
 * static fields.
 */
package com.example.shizoideas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    private static ResourceLocation id(String path) {
        return new ResourceLocation(ShizoIdeas.MODID, path);
    }

    @Test
    void registersTheModsContentUnderItsNamespace() {
        assertSame(ShizoIdeas.STICK_BLOCK.get(), BuiltInRegistries.BLOCK.get(id("stick_block")));
        assertSame(ShizoIdeas.STICK_DESTROYER.get(), BuiltInRegistries.ITEM.get(id("stick_destroyer")));
        // TIP_BY_TOOL holds 30 tips, and each is registered under its own id.
        assertEquals(30, ToolTips.TIP_BY_TOOL.size());
        ToolTips.TIP_BY_TOOL.values().forEach(tip -> assertSame(tip.get(), BuiltInRegistries.ITEM.get(tip.getId())));
        assertSame(ShizoIdeas.LIVING_TNT.get(), BuiltInRegistries.ENTITY_TYPE.get(id("living_tnt")));
        assertSame(ModSounds.KEG_LAND.get(), BuiltInRegistries.SOUND_EVENT.get(id("keg_land")));
        assertSame(StickChunkGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(id("stick_chunk_generator")));
        assertSame(ShizoIdeas.MAIN_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(id("main_tab")));
        // Default attribute values: f_22276_ is 300 for the netherite farmland and 20 for the baby
        // creeper.
        assertEquals(300.0, DefaultAttributes.getSupplier(ShizoIdeas.NETHERITE_LIVING_FARMLAND.get()).getValue(Attributes.f_22276_));
        assertEquals(20.0, DefaultAttributes.getSupplier(ShizoIdeas.INSTANT_BABY_CREEPER.get()).getValue(Attributes.f_22276_));
        assertTrue(HOST.missingSounds.isEmpty());
    }

    @Test
    void mainTabListsItsItemsThenTheTipsAndVanillaTabsGetTheirShare() {
        List<Item> main = items("shizoideas:main_tab");
        // 43 = the mod's own 13 items at indices 0 to 12, followed by the 30 tips in TIP_BY_TOOL's
        // iteration order.
        assertEquals(43, main.size());
        assertSame(ShizoIdeas.DIAGONAL_SLAB_FALLING_ITEM.get(), main.get(0));
        assertSame(ShizoIdeas.ESCALATING_STICKY_PISTON_ITEM.get(), main.get(12));
        assertEquals(ToolTips.TIP_BY_TOOL.values().stream().map(t -> t.get()).toList(), main.subList(13, 43));
        assertTrue(!main.contains(ShizoIdeas.DIAGONAL_SLAB_PROPPED_ITEM.get()));
        // The propped slab is the tab's icon, yet it is not listed in the tab.
        assertSame(ShizoIdeas.DIAGONAL_SLAB_PROPPED_ITEM.get(), ShizoIdeas.MAIN_TAB.get().getIconItem().m_41720_());
        assertEquals(List.of(ShizoIdeas.MEME_BOW.get()), items("minecraft:combat"));
        assertEquals(List.of(ShizoIdeas.ESCALATING_PISTON_ITEM.get(), ShizoIdeas.ESCALATING_STICKY_PISTON_ITEM.get()), items("minecraft:redstone_blocks"));
        assertEquals(List.of(ShizoIdeas.STICK_MAN_SPAWN_EGG.get()), items("minecraft:spawn_eggs"));
        assertEquals(4, items("minecraft:tools_and_utilities").size());
        assertEquals(2, items("minecraft:building_blocks").size());
    }

    private static List<Item> items(String tab) {
        return HOST.tabContents.get(new ResourceLocation(tab)).stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void commonConfigIsReadFromItsFileAndAnUnknownItemIdGivesTheDefaultListBack() throws Exception {
        Path common = HOST.gameDir.resolve("config/shizoideas-common.toml");
        assertTrue(Files.readString(common).contains("magicNumber = "));
        // An edited value is what the next load reads; a made-up item id fails validation.
        Path edited = Files.createTempDirectory("config").resolve("shizoideas-common.toml");
        // The first regex replaces the digits after magicNumber; in the second, . does not match a
        // line break, so only the one-line items entry is replaced.
        Files.writeString(edited, Files.readString(common).replaceAll("magicNumber = \\d+", "magicNumber = 7")
                .replaceAll("items = \\[.*]", "items = [\"minecraft:no_such_thing\"]"));
        var mod = HOST.mods.get(ShizoIdeas.MODID);
        // Finds the ModConfig bound to Config.SPEC, so the posted event passes onLoad's spec
        // check.
        ModConfig config = mod.configs().stream().filter(c -> c.getSpec() == Config.SPEC).findFirst().orElseThrow();
        int before = Config.magicNumber;
        try {
            Config.SPEC.load(edited);
            mod.getModEventBus().post(new ModConfigEvent.Loading(config));
            assertEquals(7, Config.magicNumber);
            // The unknown id fails isItemId, so the list falls back to its default and
            // Config.items holds only the stick; the corrected list is also written back to the
            // edited file.
            assertEquals(Set.of(Items.f_42398_), Config.items);
            assertTrue(Files.readString(edited).contains("items = [\"minecraft:stick\"]"));
        } finally {
            // Reloads the real file and resets magicNumber, so later tests see the values they
            // started with.
            Config.SPEC.load(common);
            Config.magicNumber = before;
        }
    }
}
