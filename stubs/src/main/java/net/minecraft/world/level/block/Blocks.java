// Stand-in for Minecraft's Blocks (the game can't be had here): the few vanilla blocks the mod and its runs use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.GRAVEL)));
    /**
     * Farmland, grass, tnt and the oak slab are plain Blocks here; the game uses FarmBlock,
     * TallGrassBlock, TntBlock and SlabBlock, with their states and behaviour.
     */
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6f).m_60918_(SoundType.GRAVEL)));
    public static final Block f_50034_ = register("grass", new Block(Properties.m_284310_().m_60910_().m_60918_(SoundType.GRASS)
            .replaceable().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_().m_60918_(SoundType.GRASS)));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1f, 3600000f)));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50f, 1200f).m_278166_(PushReaction.BLOCK)));
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(Properties.m_284310_().m_60913_(5f, 6f)));
    public static final Block f_50398_ = register("oak_slab", new Block(Properties.m_284310_().m_60913_(2f, 3f).m_60918_(SoundType.f_56736_)));

    static {
        BlockTags.add(BlockTags.f_144274_, f_50493_);
        BlockTags.add(BlockTags.f_144283_, f_50493_);
        BlockTags.add(BlockTags.f_144283_, f_50093_);
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation(name), block);
    }
}
