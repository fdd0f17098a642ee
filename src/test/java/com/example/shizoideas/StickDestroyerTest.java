/*
 * Tests the stick destroyer, whose stack holds a stick count through StickStorage. store() adds to
 * that count, and use() holds the same stack, uses it and returns the new count, so each test
 * checks both the side effects and the total. The cases cover gathering sticks and turning tools
 * into tips, crushing tracked propped slabs and whatever stands in them, the six-row chest view of
 * the stored sticks, and placing and dropping diagonal slabs. Tests that touch PROPPED_POSITIONS,
 * a static set shared by every test, remove their own positions in finally.
 */
package com.example.shizoideas;

import static com.example.shizoideas.DiagonalSlabTracker.PROPPED_POSITIONS;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class StickDestroyerTest extends GameTest {
    final ItemStack destroyer = new ItemStack(ShizoIdeas.STICK_DESTROYER.get());
    final Inventory inv = player.m_150109_();

    Block at(BlockPos p) { return level.m_8055_(p).m_60734_(); }

    void store(int n) {
        StickStorage.addSticks(destroyer, n);
    }

    int use() {
        hold(destroyer);
        player.useItem(MAIN_HAND);
        return StickStorage.countSticks(destroyer);
    }

    @Test
    void useStoresSticksAndTurnsToolsIntoTips() {
        store(52 * 64);
        inv.m_6836_(1, new ItemStack(Items.f_42398_, 40));
        inv.m_6836_(2, new ItemStack(Items.f_42398_, 30));
        inv.m_6836_(3, new ItemStack(Items.f_42383_));
        inv.m_6836_(4, new ItemStack(Items.f_42422_, 3));
        inv.m_6836_(5, new ItemStack(Items.f_42501_, 7));
        // The 3328 stored sticks plus the 70 loose sticks in slots 1 and 2, plus 1 and 2 credited
        // for the tools in slots 3 and 4, give 3401; the seven items in slot 5 are untouched.
        assertEquals(52 * 64 + 70 + 1 + 2, use());
        assertTrue(inv.m_8020_(1).m_41619_() && inv.m_8020_(2).m_41619_());
        assertSame(ToolTips.TIP_BY_TOOL.get(Items.f_42383_).get(), inv.m_8020_(3).m_41720_());
        assertSame(ToolTips.TIP_BY_TOOL.get(Items.f_42422_).get(), inv.m_8020_(4).m_41720_());
        // The three tools in slot 4 become three tips in the same slot.
        assertEquals(3, inv.m_8020_(4).m_41613_());
        assertEquals(7, inv.m_8020_(5).m_41613_());
        inv.m_6836_(1, new ItemStack(Items.f_42398_, 64));
        // 3401 plus 64 would be 3465, but the total stops at 3456, which is 54 stacks of 64, as
        // many as the six-row view holds.
        assertEquals(54 * 64, use());
    }

    @Test
    void useCrushesTrackedSlabsWithin100Blocks() {
        BlockPos near = new BlockPos(3, 64, 0), gone = new BlockPos(-3, 64, 0), far = new BlockPos(150, 64, 0);
        Block slab = ShizoIdeas.DIAGONAL_SLAB_PROPPED.get();
        try {
            // All three slabs are tracked when set; gone is then overwritten with stone, so it
            // stays tracked with no slab there.
            for (BlockPos p : List.of(near, gone, far)) set(p, slab);
            set(gone, Blocks.f_50069_);
            var victim = addPlayer(3.5, 64, 0.5);
            Creeper c = spawn(new Creeper(EntityType.f_20558_, level), 3.5, 64, 0.5);
            assertEquals(2, use());
            assertSame(Blocks.f_50398_, at(near));
            assertEquals("shizoideas:crushed", lastDamage(victim));
            assertFalse(victim.m_6084_());
            // The creeper in the slab's space is removed too, while the player who used the item
            // survives.
            assertTrue(c.m_213877_() && player.m_6084_());
            assertSame(slab, at(far));
            assertTrue(PROPPED_POSITIONS.contains(far));
            // The crushed slab and the already replaced one both leave tracking; far, 150 blocks
            // out, is kept.
            assertFalse(PROPPED_POSITIONS.contains(near) || PROPPED_POSITIONS.contains(gone));
        } finally {
            // Entries are removed even when an assertion fails, or they would stay in the static
            // set for later tests.
            PROPPED_POSITIONS.removeAll(List.of(near, gone, far));
        }
    }

    @Test
    void sneakUseOpensSixRowsOverStoredSticksAndTakingWritesBack() {
        store(70);
        inv.m_6836_(1, new ItemStack(Items.f_42398_, 5));
        player.m_20260_(true);
        // Sneak use opens the menu instead of gathering, so the count stays 70 and the five sticks
        // in slot 1 stay put.
        assertEquals(70, use());
        ChestMenu menu = (ChestMenu) player.f_36096_;
        assertEquals(6, menu.m_39265_());
        assertEquals("Stick Destroyer", player.openedTitle.getString());
        Container c = menu.m_39261_();
        // The 70 stored sticks show 64 in the first slot.
        assertEquals(64, c.m_8020_(0).m_41613_());
        // Taking 60 from the menu writes back into the stack: 70 minus 60 leaves 10.
        c.m_7407_(0, 60);
        assertEquals(10, StickStorage.countSticks(destroyer));
        assertEquals(5, inv.m_8020_(1).m_41613_());
    }

    @Test
    void proppedSlabItemPlacementIsTrackedAndFallingSlabFalls() {
        BlockPos base = new BlockPos(0, 60, 0), placed = base.m_7494_();
        set(base, Blocks.f_50069_);
        try {
            hold(new ItemStack(ShizoIdeas.DIAGONAL_SLAB_PROPPED_ITEM.get()));
            player.useItemOn(MAIN_HAND, hit(base, Direction.UP));
            assertSame(ShizoIdeas.DIAGONAL_SLAB_PROPPED.get(), at(placed));
            // Placing with the item is enough to track the position; setting the block directly is
            // not needed.
            assertTrue(PROPPED_POSITIONS.contains(placed));
        } finally {
            PROPPED_POSITIONS.remove(placed);
        }
        set(new BlockPos(0, 66, 0), Blocks.f_50069_);
        hold(new ItemStack(ShizoIdeas.DIAGONAL_SLAB_FALLING_ITEM.get()));
        // Clicking the stone's east face places the falling slab at 1, 66, 0.
        player.useItemOn(MAIN_HAND, hit(new BlockPos(0, 66, 0), Direction.EAST));
        set(new BlockPos(1, 60, 0), Blocks.f_50069_);
        tick(20);
        assertSame(Blocks.f_50016_, at(new BlockPos(1, 66, 0)));
        // With stone at y 60 as the floor below, after 20 ticks the slab has dropped five blocks
        // and rests on it at y 61.
        assertSame(ShizoIdeas.DIAGONAL_SLAB_FALLING.get(), at(new BlockPos(1, 61, 0)));
    }
}
