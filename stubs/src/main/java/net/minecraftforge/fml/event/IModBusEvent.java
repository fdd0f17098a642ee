// Stand-in for Forge's IModBusEvent (Forge can't be had here): marks events posted on a mod's bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
