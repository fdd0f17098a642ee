// Stand-in for Forge's FMLClientSetupEvent (Forge can't be had here): client setup, with work deferred to the main thread.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
