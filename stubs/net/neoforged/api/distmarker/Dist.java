package net.neoforged.api.distmarker;

/** Stand-in for NeoForge's Dist: the side a class is loaded on. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
