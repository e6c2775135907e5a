package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's InputConstants. */
public class InputConstants {
    /**
     * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }
}
