// Stand-in for Mojang's InputConstants (the game can't be had here): kinds of input.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
