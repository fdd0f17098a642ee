// Stand-in for Minecraft's Level (the game can't be had here): blocks in a map (absent = air), entities in a
// list, scheduled block ticks, and sounds, particles and explosions recorded in lists a run can read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements BlockGetter, LevelHeightAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record AddedParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count) {}
    private record ScheduledTick(BlockPos pos, Block block, long time) {}

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    @Nullable private final ChunkGenerator generator;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<Long> generatedChunks = new HashSet<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    /**
     * Seeded with 0, so runs repeat; the game's level random is unseeded.
     */
    private final RandomSource random = RandomSource.m_216335_(0);
    private long gameTime;
    public final List<PlayedSound> sounds = new CopyOnWriteArrayList<>();
    public final List<AddedParticle> particles = new CopyOnWriteArrayList<>();
    public final List<Explosion> explosions = new CopyOnWriteArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide, @Nullable ChunkGenerator generator) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.generator = generator;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return random; }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
    /**
     * Always null here; a server level in the game returns its server.
     */
    @Nullable public MinecraftServer m_7654_() { return null; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    @Nullable public ChunkGenerator generator() { return generator; }
    /**
     * Same for every dimension; the game takes height and minimum y from the dimension type.
     */
    @Override public int m_141928_() { return 384; }
    @Override public int m_141937_() { return -64; }

    // ---- blocks ----

    private void ensureGenerated(BlockPos pos) {
        if (generator == null) return;
        int cx = pos.m_123341_() >> 4, cz = pos.m_123343_() >> 4;
        if (!generatedChunks.add(((long) cx << 32) ^ (cz & 0xffffffffL))) return;
        generator.generateChunk(new ChunkAccess(new ChunkPos(cx, cz), this, (p, s) -> {
            if (!s.m_60795_()) blocks.put(p.m_7949_(), s);
        }));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        ensureGenerated(pos);
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_141937_() + m_141928_()) return false;
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        BlockPos key = pos.m_7949_();
        if (state.m_60795_()) blocks.remove(key); else blocks.put(key, state);
        if (!f_46443_) {
            old.onRemove(this, key, state, false);
            state.onPlace(this, key, old, false);
        }
        // Only bit 1 acts here; the game also syncs clients for bit 2 and updates neighbour shapes
        // unless bit 16 is set.
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos next = key.m_121945_(d);
                m_8055_(next).neighborChanged(this, next, old.m_60734_(), key);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        Item item = state.m_60734_().m_5456_();
        if (drop && !f_46443_ && !state.m_60734_().properties().noLootTable) {
            // A mod block drops what its loot table lists; vanilla blocks, whose data is not held here, their own item.
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.m_60734_());
            List<ItemStack> drops = id == null || id.getNamespace().equals("minecraft")
                    ? (item == Items.f_41852_ ? List.of() : List.of(new ItemStack(item)))
                    : LootTable.drops(new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath()));
            for (ItemStack stack : drops) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        // The game also plays the break effect and leaves any held fluid instead of air, and its
        // drops get a random offset.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** The first y above the column's top block, or the lowest y when the column is empty (every heightmap type alike). */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_141937_() + m_141928_() - 1; y >= m_141937_(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return m_141937_();
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        // The game keeps one pending tick per position and block; here each repeat call adds
        // another.
        scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    /**
     * The game's getSignal also counts direct signal into a redstone conductor; here only the
     * block's own signal counts.
     */
    public int m_277185_(BlockPos pos, Direction direction) { return m_8055_(pos).getSignal(this, pos, direction); }

    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (m_277185_(pos.m_121945_(d), d) > 0) return true;
        }
        return false;
    }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }

    /**
     * Spectators stay in here; the game's two-argument form and m_45976_ drop them.
     */
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return entities().stream().filter(e -> e != except && e.m_20191_().m_82381_(box)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : m_45933_(null, box)) {
            if (type.isInstance(e) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** One game tick: due scheduled block ticks (server side), then every entity; the removed ones go. */
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel server) {
            List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
            scheduledTicks.removeAll(due);
            for (ScheduledTick t : due) {
                BlockState state = m_8055_(t.pos());
                if (state.m_60713_(t.block())) state.tick(server, t.pos(), random);
            }
        }
        // Passengers get their own call here; the game ticks them through their vehicle.
        for (Entity entity : entities) {
            if (entity.m_213877_() || entity.m_9236_() != this) continue;
            entity.f_19797_++;
            entity.m_8119_();
            entity.positionPassengers();
        }
        entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
    }

    // ---- what is not simulated: recorded ----

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    /**
     * The game ignores this on a server level; here it is recorded on either side.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new AddedParticle(particle, x, y, z, dx, dy, dz, 1));
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // Nothing is broken, hurt or set alight, unlike a game explosion.
        Explosion explosion = new Explosion(source, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
