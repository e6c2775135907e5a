package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Options. */
public class Options {
    public boolean hideGui;
    /**
     * The game keeps these in an array, not a growable list.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
