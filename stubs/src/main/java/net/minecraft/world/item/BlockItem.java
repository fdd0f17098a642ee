// Stand-in for Minecraft's BlockItem (the game can't be had here): places its block on the clicked face.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places its block with fewer checks than the game's BlockItem: there is no survival or
 * entity-overlap test, no sound and no placer callback.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override public String m_5524_() { return m_41439_(block) == this ? "block" + super.m_5524_().substring(4) : super.m_5524_(); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.m_43725_().m_8055_(place.m_8083_()).m_247087_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(place);
        if (state == null) return InteractionResult.FAIL;
        place.m_43725_().m_7731_(place.m_8083_(), state, 11);
        if (place.m_43723_() == null || !place.m_43723_().m_150110_().f_35937_) place.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(place.m_43725_().f_46443_);
    }
}
