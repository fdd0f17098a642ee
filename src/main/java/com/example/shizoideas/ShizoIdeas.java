package com.example.shizoideas;

import com.example.shizoideas.blocks.DiagonalSlabFallingBlock;
import com.example.shizoideas.blocks.DiagonalSlabProppedBlock;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(ShizoIdeas.MODID)
public class ShizoIdeas {
    
    // Define mod id in a common place for everything to reference
    public static final String MODID = "shizoideas";

    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold Blocks which will all be registered under the "shizoideas" namespace
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "shizoideas" namespace
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "shizoideas" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    // Create a Deferred Register to hold Entities which will all be registered under the "shizoideas" namespace
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    
    // Create a Deferred Register to hold custom Chunk Generators
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR_TYPES = DeferredRegister.create(
            Registries.f_256783_, MODID);
    
    // Register our custom Stick Dimension chunk generator
    public static final RegistryObject<Codec<StickChunkGenerator>> STICK_CHUNK_GENERATOR = 
            CHUNK_GENERATOR_TYPES.register("stick_chunk_generator", () -> StickChunkGenerator.CODEC);
    
    // Define custom dimension key for the Stick Dimension
    public static final ResourceKey<Level> STICK_DIMENSION = ResourceKey.m_135785_(Registries.f_256858_, 
            new ResourceLocation("shizoideas", "stick_dimension"));

    public static final RegistryObject<Item> STICK_DESTROYER = ITEMS.register("stick_destroyer", 
            () -> new StickDestroyerItem(new Item.Properties()));

    /**
     * This block uses the same properties as DIAGONAL_SLAB_PROPPED below, and only the block class
     * differs, so keep the two chains in step.
     */
    public static final RegistryObject<Block> DIAGONAL_SLAB_FALLING = BLOCKS.register("diagonal_slab_falling", 
            () -> new DiagonalSlabFallingBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(2.0f)
                .m_60918_(SoundType.f_56736_)
                .m_60955_()));
    
    public static final RegistryObject<Block> DIAGONAL_SLAB_PROPPED = BLOCKS.register("diagonal_slab_propped", 
            () -> new DiagonalSlabProppedBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(2.0f)
                .m_60918_(SoundType.f_56736_)
                .m_60955_()));

    /**
     * The supplier runs during item registration, which comes after blocks, so
     * DIAGONAL_SLAB_PROPPED.get() resolves there but would fail if called earlier. Giving the item
     * the block's registry name pairs the two ids, and the same holds for the other BlockItems
     * below.
     */
    public static final RegistryObject<Item> DIAGONAL_SLAB_PROPPED_ITEM = ITEMS.register("diagonal_slab_propped", 
            () -> new BlockItem(DIAGONAL_SLAB_PROPPED.get(), new Item.Properties()));
            
    public static final RegistryObject<Item> DIAGONAL_SLAB_FALLING_ITEM = ITEMS.register("diagonal_slab_falling", 
            () -> new BlockItem(DIAGONAL_SLAB_FALLING.get(), new Item.Properties()));

    // Stick Block
    public static final RegistryObject<Block> STICK_BLOCK = BLOCKS.register("stick_block", 
            () -> new StickBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(2.0f)
                .m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Item> STICK_BLOCK_ITEM = ITEMS.register("stick_block", 
            () -> new BlockItem(STICK_BLOCK.get(), new Item.Properties()));

    // Stick Portal Block
    public static final RegistryObject<Block> STICK_PORTAL = BLOCKS.register("stick_portal",
            () -> new StickPortalBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283784_)
                .m_60910_()
                .m_222994_()
                .m_60953_(state -> 11)
                .m_60913_(-1.0F, 3.6E06F)
                .m_60918_(SoundType.f_56744_)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)));

    // Pickaxe tip entity
    public static final RegistryObject<EntityType<PickaxeTipEntity>> PICKAXE_TIP_ENTITY = ENTITY_TYPES.register("pickaxe_tip_entity",
            () -> EntityType.Builder.<PickaxeTipEntity>m_20704_(PickaxeTipEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20712_("pickaxe_tip_entity"));
    
    // Basketball Projectile entity
    public static final RegistryObject<EntityType<BasketballProjectile>> BASKETBALL_PROJECTILE = ENTITY_TYPES.register("basketball_projectile",
            () -> EntityType.Builder.<BasketballProjectile>m_20704_(BasketballProjectile::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("basketball_projectile"));

    // Axe tip entity
    public static final RegistryObject<EntityType<AxeTipEntity>> AXE_TIP_ENTITY = ENTITY_TYPES.register("axe_tip_entity",
            () -> EntityType.Builder.<AxeTipEntity>m_20704_(AxeTipEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20712_("axe_tip_entity"));

    // Shovel tip entity
    public static final RegistryObject<EntityType<ShovelTipEntity>> SHOVEL_TIP_ENTITY = ENTITY_TYPES.register("shovel_tip_entity",
            () -> EntityType.Builder.<ShovelTipEntity>m_20704_(ShovelTipEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20712_("shovel_tip_entity"));

    // Hoe tip entity
    public static final RegistryObject<EntityType<HoeTipEntity>> HOE_TIP_ENTITY = ENTITY_TYPES.register("hoe_tip_entity",
            () -> EntityType.Builder.<HoeTipEntity>m_20704_(HoeTipEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20712_("hoe_tip_entity"));

    // Living Farmland entity
    public static final RegistryObject<EntityType<LivingFarmlandEntity>> LIVING_FARMLAND = ENTITY_TYPES.register("living_farmland",
            () -> EntityType.Builder.<LivingFarmlandEntity>m_20704_(LivingFarmlandEntity::new, MobCategory.CREATURE)
                .m_20699_(1.0f, 1.0f) // Farmland block size
                .m_20712_("living_farmland"));

    // Netherite Hoe Tip entity
    public static final RegistryObject<EntityType<NetheriteHoeTipEntity>> NETHERITE_HOE_TIP_ENTITY = ENTITY_TYPES.register("netherite_hoe_tip_entity",
            () -> EntityType.Builder.<NetheriteHoeTipEntity>m_20704_(NetheriteHoeTipEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20712_("netherite_hoe_tip_entity"));

    // Gargantuan Living Farmland entity
    public static final RegistryObject<EntityType<NetheriteLivingFarmlandEntity>> NETHERITE_LIVING_FARMLAND = ENTITY_TYPES.register("netherite_living_farmland",
            () -> EntityType.Builder.<NetheriteLivingFarmlandEntity>m_20704_(NetheriteLivingFarmlandEntity::new, MobCategory.MONSTER)
                .m_20699_(10.5f, 5.3f)
                .m_20712_("netherite_living_farmland"));

    // Sword Tip Trap entity
    public static final RegistryObject<EntityType<SwordTipTrapEntity>> SWORD_TIP_TRAP = ENTITY_TYPES.register("sword_tip_trap",
            () -> EntityType.Builder.<SwordTipTrapEntity>m_20704_(SwordTipTrapEntity::new, MobCategory.MISC)
                .m_20699_(0.6f, 0.8f)
                .m_20712_("sword_tip_trap"));

    // Stick Man entity
    public static final RegistryObject<EntityType<StickManEntity>> STICK_MAN = ENTITY_TYPES.register("stick_man",
            () -> EntityType.Builder.<StickManEntity>m_20704_(StickManEntity::new, MobCategory.CREATURE)
                .m_20699_(0.6f, 1.95f)
                .m_20712_("stick_man"));

    // Stick Man Spawn Egg
    public static final RegistryObject<Item> STICK_MAN_SPAWN_EGG = ITEMS.register("stick_man_spawn_egg",
            () -> new StickManSpawnEggItem(new Item.Properties()));

    // Aliveoinator tool
    public static final RegistryObject<Item> ALIVEOINATOR = ITEMS.register("aliveoinator", 
            () -> new AliveoinatorItem(new Item.Properties().m_41487_(16)));

    // Piston Arm
    public static final RegistryObject<Item> PISTON_ARM = ITEMS.register("piston_arm", 
            () -> new PistonArmItem(new Item.Properties()));

    // Sticky Piston Arm
    public static final RegistryObject<Item> STICKY_PISTON_ARM = ITEMS.register("sticky_piston_arm", 
            () -> new StickyPistonArmItem(new Item.Properties().m_41503_(50)));

    // Meme Bow
    public static final RegistryObject<Item> MEME_BOW = ITEMS.register("meme_bow", 
            () -> new MemeBowItem(new Item.Properties().m_41503_(384)));

    // Basketball
    public static final RegistryObject<Item> BASKETBALL = ITEMS.register("basketball", 
            () -> new BasketballItem(new Item.Properties().m_41487_(1)));

    // Sticky Arm Beam
    public static final RegistryObject<Block> STICKY_ARM_BEAM = BLOCKS.register("sticky_arm_beam", 
            () -> new StickyArmBeamBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56750_)
                .m_60955_()
                .m_222994_()));

    // Piston Rod Block
    public static final RegistryObject<Block> PISTON_ROD = BLOCKS.register("piston_rod", 
            () -> new PistonRodBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_222994_()));

    // Non-sticky Piston Head
    public static final RegistryObject<Block> PISTON_HEAD_ARM = BLOCKS.register("piston_head_arm", 
            () -> new EscalatingPistonHeadBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()));

    // Sticky Piston Head
    public static final RegistryObject<Block> STICKY_PISTON_HEAD_ARM = BLOCKS.register("sticky_piston_head_arm", 
            () -> new EscalatingPistonHeadBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()));

    // Piston Frame - non-sticky
    public static final RegistryObject<Block> PISTON_FRAME = BLOCKS.register("piston_frame", 
            () -> new PistonFrameBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)));
    
    public static final RegistryObject<Item> PISTON_FRAME_ITEM = ITEMS.register("piston_frame", 
            () -> new BlockItem(PISTON_FRAME.get(), new Item.Properties()));

    // Sticky Piston Frame
    public static final RegistryObject<Block> STICKY_PISTON_FRAME = BLOCKS.register("sticky_piston_frame", 
            () -> new PistonFrameBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)));
    
    public static final RegistryObject<Item> STICKY_PISTON_FRAME_ITEM = ITEMS.register("sticky_piston_frame", 
            () -> new BlockItem(STICKY_PISTON_FRAME.get(), new Item.Properties()));

    // Escalating Piston - non-sticky piston core
    public static final RegistryObject<Block> ESCALATING_PISTON = BLOCKS.register("escalating_piston", 
            () -> new EscalatingPistonBlock(false, BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()));
    
    public static final RegistryObject<Item> ESCALATING_PISTON_ITEM = ITEMS.register("escalating_piston", 
            () -> new BlockItem(ESCALATING_PISTON.get(), new Item.Properties()));

    // Escalating Sticky Piston - sticky piston core
    public static final RegistryObject<Block> ESCALATING_STICKY_PISTON = BLOCKS.register("escalating_sticky_piston", 
            () -> new EscalatingPistonBlock(true, BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(1.5f)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()));
    
    public static final RegistryObject<Item> ESCALATING_STICKY_PISTON_ITEM = ITEMS.register("escalating_sticky_piston", 
            () -> new BlockItem(ESCALATING_STICKY_PISTON.get(), new Item.Properties()));

    // Living TNT entity
    public static final RegistryObject<EntityType<LivingTntEntity>> LIVING_TNT = ENTITY_TYPES.register("living_tnt",
            () -> EntityType.Builder.<LivingTntEntity>m_20704_(LivingTntEntity::new, MobCategory.CREATURE)
                .m_20699_(0.98f, 0.98f)
                .m_20712_("living_tnt"));

    // Instant Baby Creeper entity
    public static final RegistryObject<EntityType<InstantBabyCreeperEntity>> INSTANT_BABY_CREEPER = ENTITY_TYPES.register("instant_baby_creeper",
            () -> EntityType.Builder.<InstantBabyCreeperEntity>m_20704_(InstantBabyCreeperEntity::new, MobCategory.MONSTER)
                .m_20699_(0.6f, 1.7f)
                .m_20712_("instant_baby_creeper"));

    // Creates a creative tab with the id "shizoideas:main_tab", placed after the combat tab
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.shizoideas.main_tab"))
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> DIAGONAL_SLAB_PROPPED_ITEM.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Entries appear in the tab in call order. A stack may be listed only once per
                // tab, and a repeat is rejected when the tab is built, so nothing here may also
                // come from TIP_BY_TOOL. The propped slab item is the tab icon and is not listed.
                output.m_246326_(DIAGONAL_SLAB_FALLING_ITEM.get());
                output.m_246326_(STICK_DESTROYER.get());
                output.m_246326_(STICK_BLOCK_ITEM.get());
                output.m_246326_(STICK_MAN_SPAWN_EGG.get());
                output.m_246326_(ALIVEOINATOR.get());
                output.m_246326_(MEME_BOW.get());
                output.m_246326_(BASKETBALL.get());
                output.m_246326_(PISTON_ARM.get());
                output.m_246326_(STICKY_PISTON_ARM.get());
                output.m_246326_(PISTON_FRAME_ITEM.get());
                output.m_246326_(STICKY_PISTON_FRAME_ITEM.get());
                output.m_246326_(ESCALATING_PISTON_ITEM.get());
                output.m_246326_(ESCALATING_STICKY_PISTON_ITEM.get());
                
                // Add all tip items
                for (var tipItem : ToolTips.TIP_BY_TOOL.values()) {
                    // This lambda runs when the tab contents are built, after registration, so
                    // get() resolves. Entries follow the map's iteration order.
                    output.m_246326_(tipItem.get());
                }
            }).m_257652_());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    public ShizoIdeas(FMLJavaModLoadingContext context) {
        // Entries must be added to a DeferredRegister before its registry event fires, and later
        // additions are refused. Registration, setup and tab events arrive on this mod bus, while
        // game events go to MinecraftForge.EVENT_BUS below.
        IEventBus modEventBus = context.getModEventBus();

        // Register tip item mappings BEFORE items are registered
        ToolTips.register(ITEMS);

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so entities get registered
        ENTITY_TYPES.register(modEventBus);
        // Register the Deferred Register to the mod event bus so chunk generators get registered
        CHUNK_GENERATOR_TYPES.register(modEventBus);
        // Register the Deferred Register to the mod event bus so sounds get registered
        ModSounds.SOUND_EVENTS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        MinecraftForge.EVENT_BUS.register(this);

        // Register the items to creative tabs
        modEventBus.addListener(this::addCreative);

        // Register our mod's ForgeConfigSpec so that Forge can create and load the config file for us
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        
        // Register network packets
        NetworkHandler.register();
        
        // Register client config
        context.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }

    /**
     * This runs on the mod bus after registration. The COMMON config registered in the constructor
     * is loaded before this event, so the Config fields read below hold the file's values.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");

        // Register custom criteria triggers for advancements
        ModCriteriaTriggers.register();

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        // The two values are joined with no separator, so any spacing must be part of
        // magicNumberIntroduction.
        LOGGER.info("{}{}", Config.magicNumberIntroduction, Config.magicNumber);

        // This logs one line per entry, and an empty list logs nothing.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // Add mod items to vanilla creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // Tab keys are compared by reference. ResourceKey instances are interned, so == matches
        // the vanilla constant. Each check is independent, so one item could be placed in several
        // tabs.
        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            // These items are also listed in MAIN_TAB. Each tab keeps its own list, so repeating
            // an item across tabs is allowed.
            event.accept(DIAGONAL_SLAB_FALLING_ITEM);
            event.accept(STICK_BLOCK_ITEM);
        }
        
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(STICK_DESTROYER);
            event.accept(ALIVEOINATOR);
            event.accept(PISTON_ARM);
            event.accept(STICKY_PISTON_ARM);
        }
        
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.accept(ESCALATING_PISTON_ITEM);
            event.accept(ESCALATING_STICKY_PISTON_ITEM);
        }
        
        // This is the same key that MAIN_TAB is placed after through withTabsBefore.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(MEME_BOW);
        }
        
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(STICK_MAN_SPAWN_EGG);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * This class is subscribed on the mod bus for the client dist only, so this method is
         * never registered on a dedicated server and may touch client-only classes.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Some client setup code
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            
            // Client setup listeners can run off the main thread. enqueueWork defers these
            // registrations to the main thread, so they must stay inside it.
            event.enqueueWork(() -> {
                // Set up transparent rendering for stick portal
                ItemBlockRenderTypes.setRenderLayer(
                    ShizoIdeas.STICK_PORTAL.get(), 
                    RenderType.m_110466_()
                );
                
                // Register meme bow item properties for charging animation
                ItemProperties.register(
                    ShizoIdeas.MEME_BOW.get(),
                    new ResourceLocation("pull"),
                    (stack, level, entity, seed) -> {
                        // The stack check compares object identity, not contents, so only the
                        // exact stack object the entity reports can read a pull. A null entity, a
                        // false result from the first entity check, or any other stack all read 0.
                        if (entity == null || !entity.m_6117_() || entity.m_21211_() != stack) {
                            return 0.0F;
                        }
                        // Ticks elapsed are taken as the difference of the two counts and scaled
                        // so that 20 ticks read as 1.0. A difference of 10 gives 0.5 and a
                        // difference of 30 gives 1.5. The value is not clamped here.
                        return (stack.m_41779_() - entity.m_21212_()) / 20.0F;
                    }
                );
                
                ItemProperties.register(
                    ShizoIdeas.MEME_BOW.get(),
                    new ResourceLocation("pulling"),
                    (stack, level, entity, seed) -> {
                        // This uses the same three conditions as the "pull" check, so "pulling" is
                        // 1.0 exactly when "pull" passes its guard. Keep the two in step when
                        // editing either.
                        return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
                    }
                );
            });
        }
    }
}
