package com.example.shizoideas;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Portal detection for stick_block casings. The frame is a hollow rectangle of
 * stick_block blocks; the interior (2..21 wide by 2..21 tall) is filled with
 * StickPortalBlock.
 *
 * <p>Interior detection uses a flood fill from the position next to the clicked frame block.
 *
 * <p>Validation after flood fill: the filled cells must form a full rectangle and
 * every border position around it must be a stick_block.
 */
public class StickPortalShape {

    /**
     * Inclusive bounds on interior width and height; the frame adds one block on each side.
     */
    public static final int MIN_SIZE = 2;
    public static final int MAX_SIZE = 21;

    /**
     * A verified portal: its interior cells and the horizontal axis of its plane.
     */
    public static final class Result {
        public final List<BlockPos> interior;
        public final Direction.Axis axis;

        public Result(List<BlockPos> interior, Direction.Axis axis) {
            this.interior = interior;
            this.axis = axis;
        }
    }

    /**
     * Scans all six directions from {@code clickedFrame} for a valid portal interior.
     * Returns the first result found, or empty if no valid portal exists.
     */
    public static Optional<Result> tryFindPortal(Level level, BlockPos clickedFrame) {
        // Order matters: the first direction whose neighbour fills to a valid frame wins.
        Direction[] dirs = {
                Direction.NORTH, Direction.SOUTH,
                Direction.EAST,  Direction.WEST,
                Direction.UP,    Direction.DOWN
        };
        for (Direction dir : dirs) {
            BlockPos candidate = clickedFrame.m_121945_(dir);
            // The neighbour must be open; a solid block there can't start a fill.
            if (!isOpen(level, candidate)) continue;
            // X is tried before Z, so a neighbour that completes both planes yields an X portal.
            for (Direction.Axis axis : new Direction.Axis[]{
                    Direction.Axis.X, Direction.Axis.Z}) {
                Optional<Result> r = floodFillAndVerify(level, candidate, axis);
                if (r.isPresent()) return r;
            }
        }
        return Optional.empty();
    }

    /**
     * Air and replaceable blocks both count as interior and are overwritten by portal blocks.
     */
    private static boolean isOpen(Level level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        return s.m_60795_() || s.m_247087_(); // air or replaceable
    }

    private static boolean isFrame(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(ShizoIdeas.STICK_BLOCK.get());
    }

    /**
     * Flood-fills open space from {@code start}, steering only through the two in-plane
     * axes (U = width direction, V = up). Returns the bounding box verified as a
     * complete rectangular stick_block frame, or empty on failure.
     */
    private static Optional<Result> floodFillAndVerify(
            Level level, BlockPos start, Direction.Axis axis) {

        // The fill moves only along uDir, its opposite and vertically, so every cell keeps start's
        // Z (X plane) or start's X (Z plane).
        Direction uDir = (axis == Direction.Axis.X)
                ? Direction.EAST : Direction.SOUTH;

        Set<BlockPos> filled = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);
        filled.add(start);

        while (!queue.isEmpty()) {
            BlockPos cur = queue.poll();
            // The cap is (21+2)*(21+2) = 529 cells. It is checked once per dequeued cell, so up to
            // 4 more may be added before the abort.
            if (filled.size() > (MAX_SIZE + 2) * (MAX_SIZE + 2)) return Optional.empty();
            for (Direction d : new Direction[]{
                    uDir, uDir.m_122424_(),
                    Direction.UP, Direction.DOWN}) {
                BlockPos next = cur.m_121945_(d);
                if (!filled.contains(next) && isOpen(level, next)) {
                    filled.add(next);
                    queue.add(next);
                }
            }
        }

        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        for (BlockPos p : filled) {
            minX = Math.min(minX, p.m_123341_()); maxX = Math.max(maxX, p.m_123341_());
            minY = Math.min(minY, p.m_123342_()); maxY = Math.max(maxY, p.m_123342_());
            minZ = Math.min(minZ, p.m_123343_()); maxZ = Math.max(maxZ, p.m_123343_());
        }

        int iWidth  = (axis == Direction.Axis.X) ? (maxX - minX + 1) : (maxZ - minZ + 1);
        int iHeight = maxY - minY + 1;

        // An opening wider or taller than 21, or narrower or shorter than 2, is rejected even if
        // fully framed.
        if (iWidth < MIN_SIZE || iWidth > MAX_SIZE || iHeight < MIN_SIZE || iHeight > MAX_SIZE)
            return Optional.empty();

        // Filled cells must form a perfect rectangle (this rejects L-shapes, islands, etc.)
        if (filled.size() != iWidth * iHeight) return Optional.empty();

        // Every border position around the inner area must be a stick_block.
        // Check w in [-1, iWidth], h in [-1, iHeight]; border = the ±1 ring.
        for (int w = -1; w <= iWidth; w++) {
            for (int h = -1; h <= iHeight; h++) {
                // The ring includes the four corners, so corner blocks must be stick_block too.
                // Example: a 2×3 interior needs 4×5−6 = 14 frame blocks.
                boolean isBorder = (w == -1 || w == iWidth || h == -1 || h == iHeight);
                if (!isBorder) continue;
                // The plane coordinate comes from start, which every filled cell shares.
                BlockPos framePos = (axis == Direction.Axis.X)
                        ? new BlockPos(minX + w, minY + h, start.m_123343_())
                        : new BlockPos(start.m_123341_(), minY + h, minZ + w);
                if (!isFrame(level, framePos)) return Optional.empty();
            }
        }

        // The list follows HashSet iteration order, not any spatial order.
        return Optional.of(new Result(new ArrayList<>(filled), axis));
    }
}
