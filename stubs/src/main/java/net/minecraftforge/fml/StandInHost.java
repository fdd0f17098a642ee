// Stand-in for Forge's mod loader and the game's start (neither can be had here): loads the mod as Forge does, for the
// CLIENT dist, beside an integrated server holding the overworld and the mod's dimensions. Its main prints what the mod
// registered.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DimensionFiles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ClasspathResources;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInHost {
    private static final Logger LOGGER = LoggerFactory.getLogger("StandInHost");
    private static StandInHost instance;

    public final Path gameDir;
    public final Map<String, FMLJavaModLoadingContext> mods = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<ItemStack>> tabContents = new LinkedHashMap<>();
    public final List<ResourceLocation> missingSounds = new ArrayList<>();
    public final IntegratedServer server = new IntegratedServer();
    public Minecraft minecraft;
    public Map<EntityType<?>, EntityRenderer<?>> renderers;
    public ServerPlayer serverPlayer;

    private StandInHost(Path gameDir) { this.gameDir = gameDir; }

    /** Loads the mod once per JVM, as a game start does, config files under gameDir/config. */
    public static synchronized StandInHost start(Path gameDir) {
        if (instance == null) {
            instance = new StandInHost(gameDir);
            instance.load();
        }
        return instance;
    }

    public static void main(String[] args) {
        start(Path.of(args.length > 0 ? args[0] : ".")).print();
    }

    /** One game tick on both sides. */
    public void tick() {
        // Server and client tick one after the other on the calling thread, whereas in the game
        // the integrated server runs on a thread of its own.
        server.tick();
        minecraft.tick();
    }

    public ServerLevel overworld() { return server.m_129783_(); }

    private void load() {
        try {
            loadMods();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private void loadMods() throws ReflectiveOperationException, java.io.IOException {
        // Vanilla content first, as the game bootstraps it before any mod.
        Stream.of(Blocks.f_50016_, Items.f_41852_, EntityType.f_20532_, CreativeModeTabs.f_256797_).count();
        URL modsToml = ClasspathResources.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Config toml = new TomlParser().parse(new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8));
        List<Config> declared = toml.get("mods");
        Set<String> ids = declared.stream().map(c -> c.<String>get("modId")).collect(Collectors.toSet());
        List<Class<?>> classes = scan(Path.of(modsToml.getPath()).getParent().getParent());

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!ids.contains(mod.value())) throw new IllegalStateException(type.getName() + " declares mod id " + mod.value() + ", which mods.toml does not list");
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(new EventBus(), mod.value());
            mods.put(mod.value(), context);
            construct(type, context);
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber is registered only when its modid equals this mod's id, so a class
                // left at the empty default is skipped, whereas Forge gives such a class to the
                // mod that contains it.
                if (sub == null || !sub.modid().equals(mod.value()) || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        // Only these six registries get a RegisterEvent, with sound events first, whereas Forge
        // posts one for every registry and starts with blocks and items.
        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.CHUNK_GENERATOR)) {
            mods.values().forEach(m -> m.getModEventBus().post(new RegisterEvent(registry)));
        }
        for (FMLJavaModLoadingContext m : mods.values()) {
            for (ModConfig config : m.configs()) {
                // Every config type is read from gameDir/config at load, whereas Forge reads
                // SERVER configs for each world, from that world's serverconfig folder, when a
                // server starts.
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                Files.createDirectories(file.getParent());
                config.getSpec().load(file);
                m.getModEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
        mods.values().forEach(m -> {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            m.getModEventBus().post(setup);
            setup.runEnqueuedWork();
            m.getModEventBus().post(new EntityAttributeCreationEvent());
        });
        // Each tab is built once here, and the event is posted to every mod's bus while it builds,
        // whereas the game rebuilds tab contents whenever the tabs' display parameters change.
        for (ResourceLocation id : List.copyOf(BuiltInRegistries.CREATIVE_MODE_TAB.keySet())) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, id);
            tabContents.put(id, tab.buildContents(out -> mods.values().forEach(m ->
                    m.getModEventBus().post(new BuildCreativeModeTabContentsEvent(tab, key, out)))));
        }

        startClient();
        startServer();
    }

    private static void construct(Class<?> type, FMLJavaModLoadingContext context) throws ReflectiveOperationException {
        for (Constructor<?> c : type.getConstructors()) {
            if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
                c.newInstance(context);
                return;
            }
        }
        type.getConstructor().newInstance();
    }

    /** The classes below the folder that holds META-INF/mods.toml, loaded without initialising them. */
    private static List<Class<?>> scan(Path root) throws java.io.IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                if (name.startsWith("net.minecraft") || name.startsWith("com.mojang") || name.contains("module-info")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    private void startClient() {
        minecraft = new Minecraft(new User("Dev"), server);
        for (String id : mods.keySet()) {
            Language.getInstance().load(id);
            var sounds = ClasspathResources.exists("assets/" + id + "/sounds.json") ? ClasspathResources.readJson("assets/" + id + "/sounds.json") : null;
            for (ResourceLocation sound : BuiltInRegistries.SOUND_EVENT.keySet()) {
                if (!sound.getNamespace().equals(id)) continue;
                boolean found = sounds != null && sounds.has(sound.getPath()) && sounds.getAsJsonObject(sound.getPath()).getAsJsonArray("sounds").asList().stream()
                        .allMatch(s -> ClasspathResources.exists("assets/" + id + "/sounds/" + new ResourceLocation(s.getAsString()).getPath() + ".ogg"));
                if (!found) {
                    missingSounds.add(sound);
                    LOGGER.warn("No sound file for {}", sound);
                }
            }
        }
        mods.values().forEach(m -> {
            m.getModEventBus().post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
            m.getModEventBus().post(new EntityRenderersEvent.RegisterLayerDefinitions());
            m.getModEventBus().post(new EntityRenderersEvent.RegisterRenderers());
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            m.getModEventBus().post(setup);
            setup.runEnqueuedWork();
        });
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(minecraft.m_91291_(), minecraft.m_91289_()));
    }

    private void startServer() {
        server.addLevel(Level.f_46428_, null);
        for (String id : mods.keySet()) {
            for (DimensionFiles.Dimension d : DimensionFiles.read(id)) server.addLevel(d.key(), d.generator());
        }
        // The bare name is hashed here, unlike the game's offline UUID, which hashes the name
        // behind an OfflinePlayer: prefix.
        UUID uuid = UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8));
        serverPlayer = new ServerPlayer(overworld(), uuid);
        // The player is put at a fixed point rather than at the level's spawn position, as the
        // game would do.
        serverPlayer.m_6034_(0.5, 64, 0.5);
        overworld().m_7967_(serverPlayer);
        server.addPlayer(serverPlayer);
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, uuid);
        localPlayer.m_6034_(0.5, 64, 0.5);
        clientLevel.m_7967_(localPlayer);
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = localPlayer;
        // The player has already joined when this is posted, whereas in the game this event comes
        // before any player is on the server.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    private void print() {
        for (String id : mods.keySet()) {
            System.out.println("== Mod " + id);
            System.out.println("Blocks: " + ids(BuiltInRegistries.BLOCK, id));
            System.out.println("Items: " + ids(BuiltInRegistries.ITEM, id));
            System.out.println("Entity types:");
            for (ResourceLocation type : ids(BuiltInRegistries.ENTITY_TYPE, id)) {
                EntityType<?> t = BuiltInRegistries.ENTITY_TYPE.get(type);
                String attributes = net.minecraft.world.entity.ai.attributes.DefaultAttributes.describe(t);
                System.out.println("  " + type + (attributes.isEmpty() ? "" : " " + attributes));
            }
            System.out.println("Sound events: " + ids(BuiltInRegistries.SOUND_EVENT, id));
            System.out.println("Chunk generators: " + ids(BuiltInRegistries.CHUNK_GENERATOR, id));
            System.out.println("Dimensions: " + server.levels().stream().map(l -> l.m_46472_().location()).toList());
            System.out.println("Config files: " + mods.get(id).configs().stream().map(c -> gameDir.resolve("config").resolve(c.getFileName()).normalize()).toList());
        }
        tabContents.forEach((tab, items) -> System.out.println("Creative tab " + tab + ": " + items.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.m_41720_())).toList()));
        System.out.println("Entity renderers: " + renderers.entrySet().stream()
                .map(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getKey()) + "=" + e.getValue().getClass().getSimpleName()).toList());
        System.out.println("Key mappings: " + minecraft.keyMappings.stream().map(k -> k.getName() + " (" + k.getCategory() + ")").toList());
    }

    private static <T> List<ResourceLocation> ids(Registry<T> registry, String namespace) {
        return registry.keySet().stream().filter(r -> r.getNamespace().equals(namespace)).toList();
    }
}
