/*
 * Tests stick portals lit inside frames of stick blocks, how entities travel through them to the
 * stick dimension and back, that dimension's terrain, and the portal block's client particles and
 * sounds. frame() and inside() name a cell through at(), by u along the frame's axis and v upward
 * from a base corner at x, y, z. The frame is the ring around a w by h opening at u 1 to w and v 1
 * to h. Travel tests use far-off coordinates and remove every entity they add, because their
 * server levels come from HOST.
 */
package com.example.shizoideas;

import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

import com.example.shizoideas.StickPortalBlock.Axis;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import org.junit.jupiter.api.Test;

class StickPortalTest extends GameTest {
    static final BlockState STICK = ShizoIdeas.STICK_BLOCK.get().m_49966_(), AIR = Blocks.f_50016_.m_49966_();

    static BlockState portal(Axis a) {
        return ShizoIdeas.STICK_PORTAL.get().m_49966_().m_61124_(StickPortalBlock.AXIS, a);
    }

    static BlockPos at(int x, int y, int z, boolean alongX, int u, int v) {
        // Only one of x and z moves with u, so a frame lies in an x-y plane or in a z-y plane.
        return alongX ? new BlockPos(x + u, y + v, z) : new BlockPos(x, y + v, z + u);
    }

    /** A frame of stick blocks round a w x h opening whose low corner is one up and one along from x, y, z. */
    static void frame(Level l, int x, int y, int z, boolean alongX, int w, int h) {
        // A cell gets a stick when it is on the outer ring; for w 2 and h 3 that is a 4 by 5 ring
        // of 14 blocks around 6 open cells.
        for (int u = 0; u <= w + 1; u++)
            for (int v = 0; v <= h + 1; v++)
                if (u == 0 || v == 0 || u > w || v > h) l.m_46597_(at(x, y, z, alongX, u, v), STICK);
    }

    static void inside(Level l, int x, int y, int z, boolean alongX, int w, int h, BlockState s) {
        for (int u = 1; u <= w; u++)
            for (int v = 1; v <= h; v++) assertEquals(s, l.m_8055_(at(x, y, z, alongX, u, v)));
    }

    static InteractionResult light(Player p, int x, int y, int z) {
        // The result is returned so callers can tell SUCCESS, a consumed click, from PASS, which
        // lets the default use go ahead.
        return p.useItemOn(InteractionHand.MAIN_HAND, hit(new BlockPos(x, y, z), Direction.UP));
    }

    static void pos(Entity e, double x, double y, double z) {
        // The comparison is exact, with no tolerance, because arrivals are expected on whole and
        // half coordinates.
        assertArrayEquals(new double[] {x, y, z}, new double[] {e.m_20185_(), e.m_20186_(), e.m_20189_()});
    }

    @Test
    void flintAndSteelLightsAFramesOpeningInItsPlane() {
        ItemStack fs = new ItemStack(Items.f_42409_);
        hold(fs);
        frame(level, 1000, 64, 0, true, 2, 3);
        // A block already in the opening does not stop lighting; the check below finds it replaced
        // by portal like every other cell.
        level.m_46597_(new BlockPos(1002, 66, 0), Blocks.f_50034_.m_49966_());
        // The click is on the frame's bottom edge at u 1, and the portal fills the frame's X
        // plane.
        assertEquals(SUCCESS, light(player, 1001, 64, 0));
        inside(level, 1000, 64, 0, true, 2, 3, portal(Axis.X));
        assertSame(SoundEvents.f_11874_, level.sounds.get(0).sound());
        // One lighting changes the stack's m_41773_ value to 1.
        assertEquals(1, fs.m_41773_());
        player.m_150110_().f_35937_ = true;
        // A 21 by 21 opening lights, while the 22-wide frame in the next test does not.
        frame(level, 2000, 64, 0, false, 21, 21);
        assertEquals(SUCCESS, light(player, 2000, 64, 1));
        inside(level, 2000, 64, 0, false, 21, 21, portal(Axis.Z));
        // With the ability flag set before the second lighting, the value stays at 1.
        assertEquals(1, fs.m_41773_());
    }

    @Test
    void onTheClientTheClickIsTakenButNothingIsPlaced() {
        // On a ClientLevel the call still answers SUCCESS, so the click is consumed, but no portal
        // cell and no sound appear.
        ClientLevel cl = new ClientLevel(Level.f_46428_);
        LocalPlayer lp = new LocalPlayer(cl, UUID.randomUUID());
        lp.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
        frame(cl, 1000, 64, 0, true, 2, 3);
        assertEquals(SUCCESS, light(lp, 1001, 64, 0));
        inside(cl, 1000, 64, 0, true, 2, 3, AIR);
        assertTrue(cl.sounds.isEmpty());
    }

    @Test
    void noWholeRectangularFrameOrNoFlintAndSteelLetsTheDefaultUseGoAhead() {
        hold(new ItemStack(Items.f_42409_));
        frame(level, 1000, 64, 0, true, 2, 3);
        // Case one removes a side block, leaving the ring open at u 3, v 2.
        level.m_46597_(new BlockPos(1003, 66, 0), AIR);
        frame(level, 2000, 64, 0, true, 3, 3);
        // Case two puts an extra stick in the top corner of the opening at u 3, v 3, so the
        // opening is no longer a full rectangle.
        level.m_46597_(new BlockPos(2003, 67, 0), STICK);
        // Case three is 22 wide, and case four is only one wide along z.
        frame(level, 3000, 64, 0, true, 22, 2);
        frame(level, 4000, 64, 0, false, 1, 3);
        // Case five is a whole frame, but the click lands on stone outside its plane.
        frame(level, 5000, 64, 0, true, 2, 3);
        set(new BlockPos(5001, 65, -1), Blocks.f_50069_);
        for (int x : new int[] {1001, 2001, 3001}) assertEquals(PASS, light(player, x, 64, 0));
        assertEquals(PASS, light(player, 4000, 64, 1));
        assertEquals(PASS, light(player, 5001, 65, -1));
        hold(new ItemStack(Items.f_42398_));
        // With a different item held, even a click on a whole frame's edge gives PASS.
        assertEquals(PASS, light(player, 5001, 64, 0));
        // None of the cases plays a sound.
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void anEntityInAPortalGoesToTheStickDimensionAndBack() {
        ServerLevel ow = HOST.server.m_129783_(), dim = HOST.server.m_129880_(ShizoIdeas.STICK_DIMENSION);
        // The entities already in the dimension are noted so that the new stick men and the
        // cleanup can leave them out.
        List<Entity> before = dim.entities();
        int x = 7000, z = 7000, h = StickChunkGenerator.computeHeight(x, z);
        ow.m_46597_(new BlockPos(x, 64, z), portal(Axis.X));
        ow.m_46597_(new BlockPos(x + 1, 63, z), Blocks.f_50069_.m_49966_()); // the ground the way back lands on
        ServerPlayer p = new ServerPlayer(ow, UUID.randomUUID());
        p.m_6034_(x + .5, 64, z + .5);
        ow.m_7967_(p);
        try {
            // A single tick is enough to move the player into the dimension at x + 1.5, h + 1, z -
            // 1.5.
            ow.tick();
            assertSame(dim, p.m_9236_());
            assertFalse(ow.entities().contains(p));
            assertTrue(p.m_20092_());
            pos(p, x + 1.5, h + 1, z - 1.5);
            // Every block in the 6 by 6 by 5 box around the new portal is air, except on row z,
            // where the portal stands.
            for (BlockPos b : BlockPos.m_121940_(new BlockPos(x - 1, h, z - 3), new BlockPos(x + 4, h + 5, z + 1)))
                if (b.m_123343_() != z) assertEquals(AIR, dim.m_8055_(b));
            for (int u = 0; u < 4; u++)
                for (int v = 0; v < 5; v++)
                    assertEquals(u % 3 * (v % 4) == 0 ? STICK : portal(Axis.X), dim.m_8055_(at(x, h, z, true, u, v)));
            List<Entity> men = dim.entities().stream().filter(e -> e instanceof StickManEntity && !before.contains(e)).toList();
            // Four new stick men stand within 5 blocks across of the arrival point, each at the
            // computed height of its own column.
            assertEquals(4, men.size());
            for (Entity m : men) {
                assertTrue(Math.abs(m.m_20185_() - x - 1.5) <= 5 && Math.abs(m.m_20189_() - z + 1.5) <= 5);
                assertEquals(StickChunkGenerator.computeHeight(m.m_20183_().m_123341_(), m.m_20183_().m_123343_()), m.m_20186_());
            }
            // Moving into the dimension's portal at u 1, v 1 does not send the player back on the
            // next tick; the loop then runs up to 300 ticks until the player leaves.
            p.m_6034_(x + 1.5, h + 1, z + .5);
            dim.tick();
            assertSame(dim, p.m_9236_());
            for (int i = 0; i < 300 && p.m_9236_() == dim; i++) dim.tick();
            assertSame(ow, p.m_9236_());
            // The way back lands at x + .5, 64, z - .5, one block along z from the original
            // portal.
            pos(p, x + .5, 64, z - .5);
            assertTrue(p.m_20092_());
            p.m_6034_(x + .5, 64, z + .5);
            for (int i = 0; i < 300 && p.m_9236_() == ow; i++) ow.tick();
            // A second trip from the overworld portal lands at z - .5, not at the z - 1.5 of the
            // first arrival.
            pos(p, x + 1.5, h + 1, z - .5);
        } finally {
            p.m_9236_().removeEntity(p);
            // Every entity added to the dimension during the test is removed, so later tests see
            // the same set.
            dim.entities().stream().filter(e -> !before.contains(e)).forEach(dim::removeEntity);
        }
    }

    @Test
    void withNoPortalNearTheWayBackOneIsBuiltOnTheOverworldGround() {
        ServerLevel ow = HOST.server.m_129783_(), dim = HOST.server.m_129880_(ShizoIdeas.STICK_DIMENSION);
        int x = 9000, z = 9000, h = StickChunkGenerator.computeHeight(x, z);
        // The lone stick block at y 89 is the only ground near the way back.
        ow.m_46597_(new BlockPos(x, 89, z), STICK);
        dim.m_46597_(new BlockPos(x, h, z), portal(Axis.X));
        ServerPlayer p = new ServerPlayer(dim, UUID.randomUUID());
        p.m_6034_(x + .5, h, z + .5);
        dim.m_7967_(p);
        try {
            dim.tick();
            assertSame(ow, p.m_9236_());
            // The arrival uses the same offsets as in the dimension, x + 1.5 and z - 1.5, with the
            // base row at y 90 just above the stick block, so the player stands at 91 in the first
            // opening cell.
            pos(p, x + 1.5, 91, z - 1.5);
            assertEquals(portal(Axis.X), ow.m_8055_(new BlockPos(x + 1, 91, z)));
        } finally {
            p.m_9236_().removeEntity(p);
        }
    }

    @Test
    void ridersAndMountsStayPut() {
        set(new BlockPos(0, 64, 0), ShizoIdeas.STICK_PORTAL.get());
        ServerPlayer mount = addPlayer(0.5, 64, 0.5);
        // The player and the mount are linked through m_20329_ and both stand in the portal, yet
        // neither changes level after a tick.
        player.m_20329_(mount);
        tick(1);
        assertSame(level, player.m_9236_());
        assertSame(level, mount.m_9236_());
    }

    @Test
    void stickDimensionIsSticksUpToTheComputedHeight() {
        ServerLevel dim = HOST.server.m_129880_(ShizoIdeas.STICK_DIMENSION);
        ChunkGenerator g = dim.generator();
        // The height at 0, 0 is fixed at 68, and every sampled column stays within 52 to 76.
        assertEquals(68, StickChunkGenerator.computeHeight(0, 0));
        for (int[] c : new int[][] {{0, 0}, {9005, -9011}, {-8999, 9021}, {-12345, -777}}) {
            int x = c[0], z = c[1], h = StickChunkGenerator.computeHeight(x, z);
            assertTrue(h >= 52 && h <= 76);
            NoiseColumn col = g.m_214184_(x, z, dim, new RandomState());
            for (int y : new int[] {-64, h - 1, h, h + 40}) {
                // Both the level and the generator's noise column hold sticks below h and air from
                // h up, checked from -64 to 40 above h.
                assertEquals(y < h ? STICK : AIR, dim.m_8055_(new BlockPos(x, y, z)));
                assertEquals(y < h ? STICK : AIR, col.getBlock(y));
            }
            // The generator reports h itself as the world-surface height, the first air block.
            assertEquals(h, g.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, dim, new RandomState()));
        }
    }

    @Test
    void aPortalBlockHumsOnOneCallIn100AndGivesOffFourStillParticles() {
        ClientLevel cl = new ClientLevel(Level.f_46428_);
        for (int i = 0; i < 10; i++) cl.m_46597_(new BlockPos(i, 64, 0), portal(Axis.X));
        // All 100 calls are centred on x 5, the middle of the ten-block row.
        for (int t = 0; t < 100; t++) cl.animateTick(5, 64, 0);
        // 4000 is 100 calls times 10 blocks times 4 particles, so each call reaches every block in
        // the row and each block gives four.
        assertEquals(4000, cl.particles.size());
        for (Level.AddedParticle a : cl.particles) {
            assertSame(ParticleTypes.f_123789_, a.particle());
            assertTrue(a.x() >= 0 && a.x() < 10 && a.y() >= 64 && a.y() < 65 && a.z() >= 0 && a.z() < 1);
            // The squared speed is zero, so every particle is still.
            assertEquals(0, a.dx() * a.dx() + a.dy() * a.dy() + a.dz() * a.dz());
        }
        int n = cl.sounds.size();
        // Ten blocks over 100 calls at one in 100 average about ten hums; the window of 3 to 25
        // allows for chance.
        assertTrue(n >= 3 && n <= 25, "sounds: " + n);
        cl.sounds.forEach(s -> assertSame(SoundEvents.f_12286_, s.sound()));
    }
}
