// Stand-in for Minecraft's BlockPlaceContext (the game can't be had here): where a block item puts its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit());
        BlockPos clicked = context.m_8083_();
        this.placePos = context.m_43725_().m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(context.m_43719_());
    }

    @Override public BlockPos m_8083_() { return placePos; }

    /** The direction nearest to where the player looks (down without a player). */
    public Direction m_7820_() { return m_43723_() == null ? Direction.DOWN : Direction.getNearest(m_43723_().m_20154_()); }
}
