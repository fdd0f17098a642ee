// Stand-in for Minecraft's BlockState (the game can't be had here): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, block); }
    public boolean m_60795_() { return block.properties().isAir; }
    public PushReaction m_60811_() { return block.properties().pushReaction; }
    public SoundType m_60827_() { return block.properties().soundType; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }
    public boolean m_247087_() { return block.properties().replaceable; }
    public boolean hasCollision() { return !m_60795_() && block.properties().hasCollision; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException(block + " has no property " + property);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property);
        if (!property.getPossibleValues().contains(value))
            throw new IllegalArgumentException(value + " is not a value of " + property + " in " + block);
        // Makes a new state on every call, where the game returns a shared precomputed state, so
        // here two states match only through equals, by block identity and values, never by ==.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { block.m_6807_(this, level, pos, old, moving); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { block.m_6810_(this, level, pos, newState, moving); }
    /**
     * Always passes false for moving, where the game's neighborChanged takes that flag from its
     * caller.
     */
    public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos) { block.m_6861_(this, level, pos, from, fromPos, false); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.m_213897_(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { block.m_7892_(this, level, pos, entity); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return block.m_6378_(this, level, pos, dir); }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
