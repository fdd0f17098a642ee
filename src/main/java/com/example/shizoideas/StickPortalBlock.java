/*
 * Defines the portal block that fills a stick frame. Each state carries an X or Z axis, which
 * picks a thin slab shape and is set by StickPortalEvents when lighting and read back by
 * StickTeleporter when choosing where to stand. m_214162_ occasionally plays a sound and always
 * emits four particles. When m_7892_ is given an entity on a ServerLevel, it moves that entity
 * between the stick dimension and Level.f_46428_ through a new StickTeleporter.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.NotNull;

public class StickPortalBlock extends Block {

    /**
     * There are only two values, because the portal plane runs either along X or along Z and is
     * never horizontal.
     */
    public enum Axis implements StringRepresentable {
        X,
        Z;

        public @NotNull String m_7912_() {
            return this == X ? "x" : "z";
        }
    }

    /**
     * This is registered in m_7926_ and defaults to X in the constructor. StickPortalEvents maps
     * Direction.Axis X to X and every other axis to Z.
     */
    public static final EnumProperty<Axis> AXIS = EnumProperty.m_61587_("axis", Axis.class);

    // Thin slab shapes: 4px deep (within portal interior), 16px tall, Z=6–10 or X=6–10.
    private static final VoxelShape X_SHAPE = Block.m_49796_(0, 0, 6, 16, 16, 10);
    private static final VoxelShape Z_SHAPE = Block.m_49796_(6, 0, 0, 10, 16, 16);

    public StickPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state uses AXIS X; the code that places portals sets the axis explicitly
        // anyway.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
                                       @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Any state that is not Z is X, since there are only two values, so it gets X_SHAPE.
        return state.m_61143_(AXIS) == Axis.Z ? Z_SHAPE : X_SHAPE;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_214162_(@NotNull BlockState state, @NotNull Level level,
                           @NotNull BlockPos pos, @NotNull RandomSource random) {
        // The sound only plays when m_188503_(100) returns 0, so it is heard on some calls only,
        // while the four particles below appear on every call.
        if (random.m_188503_(100) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    SoundEvents.f_12286_, SoundSource.BLOCKS, 0.5f,
                    random.m_188501_() * 0.4f + 0.8f, false);
        }
        // Each particle spawns at the block's corner plus a random m_188500_ offset on every axis,
        // with zero velocity.
        for (int i = 0; i < 4; i++) {
            double px = pos.m_123341_() + random.m_188500_();
            double py = pos.m_123342_() + random.m_188500_();
            double pz = pos.m_123343_() + random.m_188500_();
            level.m_7106_(ParticleTypes.f_123789_, px, py, pz, 0, 0, 0);
        }
    }

    @Override
    public void m_7892_(@NotNull BlockState state, @NotNull Level level,
                         @NotNull BlockPos pos, @NotNull Entity entity) {
        // Entities flagged by m_20092_ are skipped; this pairs with the m_20091_ call made just
        // before the dimension change.
        if (level.f_46443_ || entity.m_20092_()) return;
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (entity.m_20159_() || entity.m_20160_()) return;

        // This toggles the target: from the stick dimension it is Level.f_46428_, and from any
        // other dimension, including f_46428_ itself, it is the stick dimension.
        ResourceKey<Level> target = serverLevel.m_46472_() == ShizoIdeas.STICK_DIMENSION
                ? Level.f_46428_ : ShizoIdeas.STICK_DIMENSION;

        ServerLevel targetLevel = serverLevel.m_7654_().m_129880_(target);
        // If the server has no level for the target key, the entity stays put and m_20091_ is
        // never called.
        if (targetLevel == null) return;

        entity.m_20091_(); // cooldown before next portal use
        // A fresh StickTeleporter is made per use; it finds or builds the return portal at the
        // destination.
        entity.changeDimension(targetLevel, new StickTeleporter());
    }
}
