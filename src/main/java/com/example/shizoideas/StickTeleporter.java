package com.example.shizoideas;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Places entities arriving through a stick portal, reusing a nearby portal or building a return
 * portal at the landing spot.
 */
public class StickTeleporter implements ITeleporter {

    /**
     * Portals are searched in a 33×33×33 cube around the expected landing point, up to 35,937
     * block reads.
     */
    private static final int SEARCH_RADIUS_H = 16;
    private static final int SEARCH_RADIUS_V = 16;

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld,
                              float facing, Function<Boolean, Entity> repositionEntity) {
        Entity repositioned = repositionEntity.apply(false);

        int x = repositioned.m_20183_().m_123341_();
        int z = repositioned.m_20183_().m_123343_();
        // Landing height comes from StickChunkGenerator.computeHeight at the entity's column in the
        // stick dimension, and from the destination's own surface anywhere else.
        int expectedY = destWorld.m_46472_() == ShizoIdeas.STICK_DIMENSION
                ? StickChunkGenerator.computeHeight(x, z)
                : destWorld.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);

        // Look for an existing return portal near the expected landing position.
        BlockPos searchCenter = new BlockPos(x, expectedY, z);
        BlockPos existingPortal = findNearbyPortal(destWorld, searchCenter);

        BlockPos standPos;
        // A found portal is reused, so repeat trips don't build new frames.
        if (existingPortal != null) {
            // Step next to the portal.
            standPos = standNextToPortal(destWorld, existingPortal);
        } else {
            // No portal found — build one at the landing position.
            BlockPos base = new BlockPos(x, expectedY, z);
            // The stand spot (1,1,-2) lies inside the cleared pocket, two blocks in front of the
            // frame's −Z face, above the floor block at (1,-1,-2).
            clearAndBuildReturnPortal(destWorld, base);
            // Stand in front of the portal we built, in the cleared pocket.
            standPos = base.m_7918_(1, 1, -2);
        }

        // Set.of() makes the coordinates absolute; the entity keeps its current yaw and pitch.
        repositioned.m_264318_(destWorld,
                standPos.m_123341_() + 0.5, standPos.m_123342_(), standPos.m_123343_() + 0.5,
                Set.of(), repositioned.m_146908_(), repositioned.m_146909_());

        // Spawn welcoming stick-men when arriving in the stick dimension.
        if (destWorld.m_46472_() == ShizoIdeas.STICK_DIMENSION) {
            spawnWelcomingStickMen(destWorld, standPos);
        }

        return repositioned;
    }

    /** Spawns four stick-men near the player's arrival point. */
    private void spawnWelcomingStickMen(ServerLevel level, BlockPos center) {
        Random rnd = new Random();
        for (int i = 0; i < 4; i++) {
            // Offsets range over −5..5 on each horizontal axis.
            int dx = rnd.nextInt(11) - 5;
            int dz = rnd.nextInt(11) - 5;
            int sx = center.m_123341_() + dx;
            int sz = center.m_123343_() + dz;
            // Height is recomputed for each spawn column from StickChunkGenerator.computeHeight.
            int sy = StickChunkGenerator.computeHeight(sx, sz);
            StickManEntity stickMan = new StickManEntity(ShizoIdeas.STICK_MAN.get(), level);
            stickMan.m_6034_(sx + 0.5, sy, sz + 0.5);
            level.m_7967_(stickMan);
        }
    }

    /** Returns the first stick_portal block found within the search radius, or null. */
    private BlockPos findNearbyPortal(ServerLevel level, BlockPos center) {
        // Scans x, then z, then y from the low corner and returns the first hit, which need not be
        // the closest.
        for (int x = -SEARCH_RADIUS_H; x <= SEARCH_RADIUS_H; x++) {
            for (int z = -SEARCH_RADIUS_H; z <= SEARCH_RADIUS_H; z++) {
                for (int y = -SEARCH_RADIUS_V; y <= SEARCH_RADIUS_V; y++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    if (level.m_8055_(pos).m_60713_(ShizoIdeas.STICK_PORTAL.get())) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the block in front of the portal's face, or the block behind it
     * if the front one is not open.
     */
    private BlockPos standNextToPortal(ServerLevel level, BlockPos portalPos) {
        BlockState state = level.m_8055_(portalPos);
        StickPortalBlock.Axis axis = state.m_61143_(StickPortalBlock.AXIS);
        // An X-axis portal faces north and south; a Z-axis portal faces east and west.
        Direction primary = (axis == StickPortalBlock.Axis.X) ? Direction.NORTH : Direction.EAST;
        BlockPos front = portalPos.m_121945_(primary);
        BlockPos behind = portalPos.m_121945_(primary.m_122424_());
        // behind is returned without checking that it is open.
        return isOpen(level, front) ? front : behind;
    }

    private boolean isOpen(ServerLevel level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        return s.m_60795_() || s.m_247087_();
    }

    /**
     * Clears a landing zone around {@code base}, places a floor block,
     * and builds a valid stick_portal shell so the player can return.
     *
     * <p>Layout relative to {@code base}:
     * <pre>
     *   row x=0..3, y=0..4, z=0:  frame blocks on border, portal blocks inside
     *   floor: y=-1 at x=1, z=-2
     * </pre>
     */
    private void clearAndBuildReturnPortal(ServerLevel level, BlockPos base) {
        // Clear a 6×6×5 pocket.
        for (int x = -1; x <= 4; x++) {
            for (int y = 0; y <= 5; y++) {
                for (int z = -3; z <= 1; z++) {
                    // Everything in the pocket becomes air, including any existing blocks, before
                    // the frame goes in.
                    level.m_46597_(base.m_7918_(x, y, z), Blocks.f_50016_.m_49966_()); // air
                }
            }
        }
        // Floor
        level.m_46597_(base.m_7918_(1, -1, -2), ShizoIdeas.STICK_BLOCK.get().m_49966_());

        // Portal frame: 4 wide (x=0..3), 5 tall (y=0..4), at z=0.
        BlockState frame = ShizoIdeas.STICK_BLOCK.get().m_49966_();
        BlockState portal = ShizoIdeas.STICK_PORTAL.get()
                .m_49966_().m_61124_(StickPortalBlock.AXIS, StickPortalBlock.Axis.X);

        // The interior is x=1..2, y=1..3, 2 wide by 3 tall, within StickPortalShape's limits, so
        // StickPortalShape would accept this frame.
        for (int x = 0; x <= 3; x++) {
            for (int y = 0; y <= 4; y++) {
                BlockPos pos = base.m_7918_(x, y, 0);
                boolean border = (x == 0 || x == 3 || y == 0 || y == 4);
                level.m_46597_(pos, border ? frame : portal);
            }
        }
    }
}
