/*
 * Drives escalating pistons and their frames in a GameTest level and asserts on block states,
 * stages, dropped items and recorded explosions. place() puts each piston at x 0, y 64 on its own
 * z, facing east, so at() and put() count distance d straight out from the piston's face. power()
 * sets a block beside the piston on each named side and then runs two ticks, so every assertion
 * after it sees the settled result. Separate z rows keep the pistons in one test from reaching
 * each other.
 */
package com.example.shizoideas;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import org.junit.jupiter.api.Test;

class PistonTest extends GameTest {
    static final Block AIR = Blocks.f_50016_, STONE = Blocks.f_50069_;

    /** Places the item's block at 0,64,z facing east: the player looks west. */
    BlockPos place(Item item, int z) {
        BlockPos p = new BlockPos(0, 64, z);
        set(p.m_7495_(), STONE);
        // Yaw 90 with level pitch is what makes the placed piston face east; the first test
        // asserts this, and every at() offset relies on it.
        look(90, 0);
        hold(new ItemStack(item));
        // The click lands on the UP face of the stone just set, so the item's block goes into p
        // itself.
        player.useItemOn(InteractionHand.MAIN_HAND, hit(p.m_7495_(), UP));
        return p;
    }

    BlockPos piston(boolean sticky, int z) {
        return place((sticky ? ShizoIdeas.ESCALATING_STICKY_PISTON_ITEM : ShizoIdeas.ESCALATING_PISTON_ITEM).get(), z);
    }

    void power(BlockPos p, Direction... sides) {
        // All sides are set before any tick, so several sides given in one call count together, as
        // in the case where three sides turn a piston straight into a frame.
        for (Direction d : sides) set(p.m_121945_(d), Blocks.f_50330_);
        tick(2);
    }

    Block at(BlockPos p, int d) {
        // Offsets run east because place() always makes the piston face east; d 1 is the block
        // touching the face.
        return level.m_8055_(p.m_5484_(EAST, d)).m_60734_();
    }

    void put(BlockPos p, int d, Block b) {
        set(p.m_5484_(EAST, d), b);
    }

    int stage(BlockPos p) {
        return level.m_8055_(p).m_61143_(EscalatingPistonBlock.STAGE);
    }

    static Block head(boolean sticky) {
        return (sticky ? ShizoIdeas.STICKY_PISTON_HEAD_ARM : ShizoIdeas.PISTON_HEAD_ARM).get();
    }

    @Test
    void eachPoweredSideExtendsTheHeadOneBlockUpToTwo() {
        BlockPos p = piston(false, 4);
        assertEquals(EAST, level.m_8055_(p).m_61143_(EscalatingPistonBlock.f_52588_));
        assertEquals(0, stage(p));
        power(p, NORTH);
        assertEquals(1, stage(p));
        assertSame(head(false), at(p, 1));
        power(p, SOUTH);
        assertEquals(2, stage(p));
        assertSame(ShizoIdeas.PISTON_ROD.get(), at(p, 1));
        assertSame(head(false), at(p, 2));
    }

    /** A test-only source whose signal goes south only, as a repeater's goes one way. */
    static final Block SOUTH_SOURCE = new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public int m_6378_(BlockState state, BlockGetter getter, BlockPos pos, Direction direction) {
            // Full strength 15 is given only for the NORTH query. This powers the piston whose
            // north side holds the source but not the piston whose south side holds it.
            return direction == NORTH ? 15 : 0;
        }
    };

    @Test
    void aOneWaySourceCountsOnlyWhenItPointsIntoThePiston() {
        BlockPos p = piston(false, 4), q = piston(false, 8);
        set(p.m_121945_(NORTH), SOUTH_SOURCE);
        set(q.m_121945_(SOUTH), SOUTH_SOURCE);
        tick(2);
        assertEquals(1, stage(p));
        assertEquals(0, stage(q));
    }

    @Test
    void headPushesUpTo12BlocksBreaksDestroyBlocksAndStepsOverIgnoreOnes() {
        // Five pistons on rows 4 to 20 keep each push case apart.
        BlockPos p = piston(false, 4), q = piston(false, 8), r = piston(false, 12), s = piston(false, 16), t = piston(false, 20);
        // p gets stones at 1 to 12 and q gets stones at 1 to 13, one more than the limit in the
        // method name.
        for (int d = 1; d <= 13; d++) {
            if (d < 13) put(p, d, STONE);
            put(q, d, STONE);
        }
        power(p, NORTH);
        power(q, NORTH);
        assertSame(head(false), at(p, 1));
        // Each of the twelve stones shifts one east and ends on 2 to 13.
        for (int d = 2; d <= 13; d++) assertSame(STONE, at(p, d));
        // With thirteen in line the whole push fails: q stays at stage 0 and its first stone is
        // not replaced.
        assertEquals(0, stage(q));
        assertSame(STONE, at(q, 1));
        put(r, 1, STONE);
        put(r, 3, Blocks.f_50080_);
        // Two sides would ask for stage 2, but that step would move the stone from 2 into the
        // block set at 3, so r holds at stage 1.
        power(r, NORTH, SOUTH);
        assertEquals(1, stage(r));
        assertSame(head(false), at(r, 1));
        assertSame(STONE, at(r, 2));
        // The check below looks for an ItemEntity whose item is the BlockItem instance made here,
        // compared by identity.
        Block destroy = new Block(BlockBehaviour.Properties.m_284310_().m_278166_(PushReaction.DESTROY));
        Item drop = new BlockItem(destroy, new Item.Properties());
        put(s, 1, STONE);
        put(s, 2, destroy);
        power(s, NORTH);
        // The stone moved from 1 into 2, so the DESTROY block there was broken rather than pushed.
        assertSame(STONE, at(s, 2));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == drop));
        put(t, 1, new Block(BlockBehaviour.Properties.m_284310_().m_278166_(PushReaction.IGNORE)));
        put(t, 2, STONE);
        power(t, NORTH);
        assertSame(head(false), at(t, 1));
        // The head takes 1 and the stone moves from 2 to 3, leaving 2 empty, so the IGNORE block
        // is not counted as part of the pushed line.
        assertSame(AIR, at(t, 2));
        assertSame(STONE, at(t, 3));
    }

    @Test
    void fewerPoweredSidesRetractAndOnlyTheStickyHeadPulls() {
        for (boolean sticky : new boolean[] {false, true}) {
            // The sticky and plain variants use rows 10 and 4 so they do not meet.
            BlockPos p = piston(sticky, sticky ? 10 : 4);
            power(p, NORTH, SOUTH);
            assertSame(head(sticky), at(p, 2));
            put(p, 3, STONE);
            // Removing the south power block leaves one powered side, so the piston must step back
            // from stage 2 to stage 1.
            level.m_7471_(p.m_121945_(SOUTH), false);
            tick(2);
            assertEquals(1, stage(p));
            assertSame(head(sticky), at(p, 1));
            // Only the sticky head pulls the stone at 3 back to 2 as it retracts; the plain head
            // leaves it at 3 with 2 empty.
            assertSame(sticky ? STONE : AIR, at(p, 2));
            assertSame(sticky ? AIR : STONE, at(p, 3));
        }
    }

    @Test
    void threePoweredSidesShedTheArmAndLeaveAPoweredFrame() {
        for (boolean sticky : new boolean[] {false, true}) {
            BlockPos p = piston(sticky, sticky ? 10 : 4);
            power(p, NORTH, SOUTH);
            // UP is the third powered side; the first two were already settled by the earlier
            // power call.
            power(p, UP);
            BlockState frame = level.m_8055_(p);
            assertSame((sticky ? ShizoIdeas.STICKY_PISTON_FRAME : ShizoIdeas.PISTON_FRAME).get(), frame.m_60734_());
            assertEquals(EAST, frame.m_61143_(PistonFrameBlock.f_52588_));
            assertTrue(frame.m_61143_(PistonFrameBlock.POWERED));
            assertSame(AIR, at(p, 1));
            assertSame(AIR, at(p, 2));
            Item arm = (sticky ? ShizoIdeas.STICKY_PISTON_ARM : ShizoIdeas.PISTON_ARM).get();
            ItemEntity drop = level.entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == arm)
                    .map(ItemEntity.class::cast).findFirst().orElseThrow();
            // The arm lands at x 2.0, where the stage 2 head was, near mid height of y 64 and
            // centred on the piston's row.
            assertEquals(2.0, drop.m_20185_());
            assertEquals(64.5, drop.m_20186_(), 0.1);
            assertEquals(p.m_123343_() + 0.5, drop.m_20189_());
        }
        BlockPos q = piston(false, 16);
        put(q, 1, STONE);
        put(q, 2, STONE);
        // All three sides in one call go straight to the frame without pushing, so both stones
        // stay where they were.
        power(q, NORTH, SOUTH, UP);
        assertSame(ShizoIdeas.PISTON_FRAME.get(), level.m_8055_(q).m_60734_());
        assertSame(STONE, at(q, 1));
        assertSame(STONE, at(q, 2));
    }

    @Test
    void frameExplodesOnARisingEdgeOnly() {
        BlockPos p = new BlockPos(0, 64, 4);
        set(p.m_121945_(NORTH), Blocks.f_50330_);
        // The north power block exists before the frame is placed, so the frame starts POWERED,
        // and that must not count as a rising edge.
        place(ShizoIdeas.PISTON_FRAME_ITEM.get(), 4);
        assertTrue(level.m_8055_(p).m_61143_(PistonFrameBlock.POWERED));
        set(p.m_121945_(SOUTH), Blocks.f_50330_);
        // Going from two powered sides to none is a falling edge: POWERED clears and nothing is
        // added to explosions.
        level.m_7471_(p.m_121945_(NORTH), false);
        level.m_7471_(p.m_121945_(SOUTH), false);
        assertFalse(level.m_8055_(p).m_61143_(PistonFrameBlock.POWERED));
        assertTrue(level.explosions.isEmpty());
        set(p.m_121945_(NORTH), Blocks.f_50330_);
        // Re-adding the north block is a rising edge: the frame block is gone and exactly one
        // explosion is recorded.
        assertSame(AIR, level.m_8055_(p).m_60734_());
        // The explosion is centred in the frame's block, half a block in from its corner on each
        // axis, with strength 4.
        assertEquals(java.util.List.of(new Explosion(null, 0.5, 64.5, 4.5, 4f, false, Level.ExplosionInteraction.TNT)), level.explosions);
    }
}
