package net.minecraft.client.main;

import org.lwjgl.glfw.GLFW;

import net.mcreator.craftersclipboard.ClipboardGameEvents;
import net.mcreator.craftersclipboard.ClipboardMenuScreen;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoader;

/** Stand-in for the game's start: loads the mod, joins a world, types the arguments as lines. */
public class Main {

    /**
     * The game's main parses launch options; here the arguments are only typed in as text.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(ClipboardGameEvents.class, ClipboardMenuScreen.class);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = "Player";
        if (args.length > 0) {
            minecraft.keyPress(GLFW.GLFW_KEY_V);
            minecraft.tick();
            for (int i = 0; i < args.length; i++) {
                if (i > 0) minecraft.keyPress(GLFW.GLFW_KEY_ENTER);
                args[i].chars().forEach(ch -> minecraft.charTyped((char) ch));
            }
            minecraft.keyPress(GLFW.GLFW_KEY_ESCAPE);
        }
        minecraft.renderFrame().drawn.forEach(System.out::println);
    }
}
