/*
 * Builds terrain of a single block type whose surface follows a fixed sum of sine and cosine
 * waves, with no seed, carving or decoration. computeHeight is the one source of height: the chunk
 * fill, the height query and the column query all call it, so they agree on the surface at every x
 * and z. Each column is solid from the lowest y up to, but not including, the computed height.
 */
package com.example.shizoideas;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class StickChunkGenerator extends ChunkGenerator {
    /**
     * The codec reads and writes a single biome_source field. It decodes that field with
     * BiomeSource.f_47888_ and rebuilds the generator through the one-argument constructor.
     */
    public static final Codec<StickChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter(g -> g.f_62137_)
            ).apply(instance, StickChunkGenerator::new)
    );

    private static final int BASE_HEIGHT = 64;
    private static final int AMPLITUDE = 12;

    public static int computeHeight(int x, int z) {
        // n averages three waves that each lie between -1 and 1, so n stays in that range and
        // heights stay between 52 and 76. At x 0 and z 0 the waves are 0, 1 and 0, so n is about
        // 0.333; 0.333 times 12 rounds to 4, giving 68.
        double n = (Math.sin(x * 0.05) + Math.cos(z * 0.05) + Math.sin((x + z) * 0.02)) / 3.0;
        return BASE_HEIGHT + (int) Math.round(n * AMPLITUDE);
    }

    public StickChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * This override, and the two other empty ones, leave their step with no change to the chunk.
     */
    @Override
    public void m_213679_(WorldGenRegion level, long seed, RandomState randomState, BiomeManager biomeManager,
                             StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structures, RandomState randomState, ChunkAccess chunk) {
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState,
                                                         StructureManager structureManager, ChunkAccess chunk) {
        ChunkPos chunkPos = chunk.m_7697_();
        // The fill state is fetched once per chunk and reused for all 256 columns.
        BlockState fill = ShizoIdeas.STICK_BLOCK.get().m_49966_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkPos.m_45604_() + x;
                int worldZ = chunkPos.m_45605_() + z;
                int height = computeHeight(worldX, worldZ);
                // The BlockPos uses the loop's local x and z from 0 to 15, while worldX and worldZ
                // only sample the height. The y range starts at chunk.m_141937_() and stops one
                // below height, so the top solid block sits at height minus 1.
                for (int y = chunk.m_141937_(); y < height; y++) {
                    chunk.m_6978_(new BlockPos(x, y, z), fill, false);
                }
            }
        }

        // All the work happens on the calling thread and the executor is never used, so the future
        // is returned already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        // The same value is returned for every Heightmap.Types, and it is the first y above the
        // solid fill.
        return computeHeight(x, z);
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        int height = computeHeight(x, z);
        // Index i maps to y equal to level.m_141937_() plus i. With a bottom of -64 and a height
        // of 68, indices 0 to 131 get the stick state and the rest get Blocks.f_50016_.
        BlockState[] column = new BlockState[level.m_141928_()];
        for (int i = 0; i < column.length; i++) {
            int y = level.m_141937_() + i;
            column[i] = y < height ? ShizoIdeas.STICK_BLOCK.get().m_49966_() : Blocks.f_50016_.m_49966_();
        }
        return new NoiseColumn(level.m_141937_(), column);
    }

    @Override
    public void m_213600_(List<String> info, RandomState randomState, BlockPos pos) {
        info.add("Stick dimension generator");
    }

    @Override
    public void m_6929_(WorldGenRegion level) {
    }

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public int m_6337_() {
        return -64;
    }

    @Override
    public int m_142062_() {
        return -64;
    }
}
