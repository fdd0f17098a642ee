// Stand-in for Forge's KeyConflictContext (Forge can't be had here): where a key mapping applies.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { UNIVERSAL, GUI, IN_GAME }
