// Stand-in for Minecraft's BlockTags (the game can't be had here): the block tags, with members listed by Blocks.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Members are only what add puts in, while Minecraft fills its tags from the data pack tag
     * files.
     */
    private static final Map<TagKey<Block>, Set<Block>> MEMBERS = new ConcurrentHashMap<>();
    public static final TagKey<Block> f_144274_ = create("dirt");
    public static final TagKey<Block> f_144283_ = create("mineable/shovel");

    private static TagKey<Block> create(String name) { return new TagKey<>(Registries.BLOCK, new ResourceLocation(name)); }

    public static void add(TagKey<Block> tag, Block block) { MEMBERS.computeIfAbsent(tag, t -> ConcurrentHashMap.newKeySet()).add(block); }
    public static boolean contains(TagKey<Block> tag, Block block) { return MEMBERS.getOrDefault(tag, Set.of()).contains(block); }
}
