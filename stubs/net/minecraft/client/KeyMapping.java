package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** Stand-in for Minecraft's KeyMapping: a key that counts its clicks. */
public class KeyMapping {
    final int key;
    int clickCount;

    /**
     * Name, type and category are ignored here, unlike the game's KeyMapping, which keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
