/*
 * A directional block that stores a facing and a powered flag, and explodes when redstone power
 * arrives. On placement it records a facing taken from the place context and the power present at
 * that moment. Each neighbour change compares the live power with the stored flag, so only changes
 * act: gaining power removes the block and sets off an explosion at its centre, and losing power
 * clears the flag.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PistonFrameBlock extends DirectionalBlock {

    /**
     * Reuses the standard powered property from BlockStateProperties.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public PistonFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces north and is unpowered.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_52588_, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here for the state values set elsewhere in this class
        // to be valid.
        builder.m_61104_(f_52588_, POWERED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // A frame placed while already powered stores true, so it does not explode on the next
        // update; it goes off only after the power drops and then returns.
        boolean currentlyPowered = context.m_43725_().m_276867_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(f_52588_, context.m_7820_().m_122424_())
                .m_61124_(POWERED, currentlyPowered);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Only the server acts.
        if (level.f_46443_) return;

        boolean powered = level.m_276867_(pos);
        boolean wasPowered = state.m_61143_(POWERED);

        // Equal values mean no change of power, so repeated updates under steady power do nothing.
        if (powered == wasPowered) return;

        if (powered) {
            // Removes the frame and explodes (strength 4)
            level.m_7471_(pos, false);
            if (level instanceof ServerLevel serverLevel) {
                // Centred on the block with +0.5 on each axis, strength 4, no source entity, using
                // the TNT interaction mode.
                serverLevel.m_255391_(null,
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 0.5,
                        pos.m_123343_() + 0.5,
                        4.0f,
                        false,
                        Level.ExplosionInteraction.TNT);
            }
        } else {
            // Reset powered state when redstone is removed
            level.m_7731_(pos, state.m_61124_(POWERED, false), 2);
        }
    }
}
