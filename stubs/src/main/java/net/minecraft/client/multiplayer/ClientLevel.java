// Stand-in for Minecraft's ClientLevel (the game can't be had here): the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true, null); }

    /** The client's display tick: animateTick for each block within 16 of the given point. */
    public void animateTick(int x, int y, int z) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(x - 16, y - 16, z - 16), new BlockPos(x + 16, y + 16, z + 16))) {
            BlockState state = m_8055_(pos);
            if (!state.m_60795_()) state.m_60734_().m_214162_(state, this, pos, m_213780_());
        }
    }
}
