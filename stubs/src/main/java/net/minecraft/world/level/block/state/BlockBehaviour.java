// Stand-in for Minecraft's BlockBehaviour (the game can't be had here): block properties set by a builder.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    public static class Properties {
        public float destroyTime;
        public SoundType soundType = SoundType.f_56742_;
        public boolean hasCollision = true;
        public boolean noLootTable;
        public boolean replaceable;
        public boolean isAir;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        /**
         * Ignores resistance, which the game keeps as the explosion resistance.
         */
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_222994_() { noLootTable = true; return this; }
        /**
         * Ignores the light function, which the game stores as the state's light emission.
         */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { isAir = true; replaceable = true; hasCollision = false; noLootTable = true; return this; }
    }
}
