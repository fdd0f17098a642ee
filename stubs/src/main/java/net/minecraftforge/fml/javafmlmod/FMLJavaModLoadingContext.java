// Stand-in for Forge's FMLJavaModLoadingContext (Forge can't be had here): the mod's bus and its registered configs.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Unlike Forge's class, this one has no static get(), so StandInHost hands each mod its own
 * context.
 */
public class FMLJavaModLoadingContext {
    private final IEventBus modBus;
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(IEventBus modBus, String modId) {
        this.modBus = modBus;
        this.modId = modId;
    }

    public IEventBus getModEventBus() { return modBus; }
    public List<ModConfig> configs() { return configs; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
