// Stand-in for Minecraft's BuiltInRegistries (the game can't be had here): the registries a run fills.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import com.google.gson.JsonObject;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.fml.loading.ClasspathResources;

public class BuiltInRegistries {
    /**
     * Only these seven vanilla damage types are built in; other minecraft ids go to the file
     * lookup.
     */
    private static final Set<String> VANILLA_DAMAGE = Set.of("generic", "fall", "mob_attack", "player_attack", "explosion", "arrow", "thrown");

    public static final Registry<Block> BLOCK = RegistryAccess.BUILTIN.create(Registries.BLOCK, null);
    public static final Registry<Item> ITEM = RegistryAccess.BUILTIN.create(Registries.ITEM, null);
    static { BLOCK.defaultId = ITEM.defaultId = new ResourceLocation("air"); }
    public static final Registry<EntityType<?>> ENTITY_TYPE = RegistryAccess.BUILTIN.create(Registries.ENTITY_TYPE, null);
    public static final Registry<SoundEvent> SOUND_EVENT = RegistryAccess.BUILTIN.create(Registries.f_256840_, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = RegistryAccess.BUILTIN.create(Registries.f_279569_, null);
    public static final Registry<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = RegistryAccess.BUILTIN.create(Registries.f_256783_, null);
    /** Data-driven: vanilla types are built in, the others come from data/<ns>/damage_type/<id>.json. */
    public static final Registry<DamageType> DAMAGE_TYPE = RegistryAccess.BUILTIN.create(Registries.f_268580_, id -> {
        // The game's message ids for mob_attack and player_attack are mob and player, not the
        // path.
        if (id.getNamespace().equals("minecraft") && VANILLA_DAMAGE.contains(id.getPath())) return new DamageType(id.getPath());
        String path = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        if (!ClasspathResources.exists(path)) return null;
        JsonObject json = ClasspathResources.readJson(path);
        return new DamageType(json.get("message_id").getAsString());
    });
}
