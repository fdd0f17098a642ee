// Stand-in for Forge's FMLCommonSetupEvent (Forge can't be had here): setup after registration and config loading.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
