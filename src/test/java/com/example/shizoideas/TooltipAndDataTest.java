/*
 * Checks the stick destroyer's tooltip count line, that each damage type id the mod uses resolves
 * in the level's registry while an unknown id throws, and that the server's stick dimension uses
 * StickChunkGenerator.
 */
package com.example.shizoideas;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class TooltipAndDataTest extends GameTest {

    /**
     * Builds the tooltip and returns its last line, where the stored count is expected; an empty
     * tooltip would fail on get(-1).
     */
    private String storedLine(ItemStack s) {
        List<Component> lines = new ArrayList<>();
        s.m_41720_().m_7373_(s, level, lines, TooltipFlag.NORMAL);
        return lines.get(lines.size() - 1).getString();
    }

    @Test
    void stickDestroyerTooltipShowsTheStoredCount() {
        ItemStack s = new ItemStack(ShizoIdeas.STICK_DESTROYER.get());
        assertEquals("Sticks stored: 0", storedLine(s));
        StickStorage.addSticks(s, 5);
        assertEquals("Sticks stored: 5", storedLine(s));
    }

    private static ResourceKey<net.minecraft.world.damagesource.DamageType> key(String id) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(ShizoIdeas.MODID, id));
    }

    @Test
    void everyDamageTypeTheCodeLooksUpResolvesAndAMadeUpOneFails() {
        var types = level.m_9598_().m_175515_(Registries.f_268580_);
        // Each of these ids must have a registry entry.
        for (String id : List.of("thrown_tip", "boomerang_recoil", "blade_recoil", "sword_trap", "crushed", "plowed", "baby_creeper_blast"))
            assertNotNull(types.m_246971_(key(id)).value());
        // A key with no entry throws IllegalStateException from m_246971_ rather than giving an
        // empty result.
        assertThrows(IllegalStateException.class, () -> types.m_246971_(key("made_up")));
    }

    @Test
    void serverHasTheStickDimensionWithItsGenerator() {
        assertInstanceOf(StickChunkGenerator.class, HOST.server.m_129880_(ShizoIdeas.STICK_DIMENSION).generator());
    }
}
