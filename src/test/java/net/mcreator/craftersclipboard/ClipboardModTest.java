package net.mcreator.craftersclipboard;

import static net.mcreator.craftersclipboard.ClipboardConfigTest.page;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** The mod's jobs, through the stand-in game; the screen's window is at 123,19. */
class ClipboardModTest {
    static final Path FILE = Path.of("config", "crafters_clipboard-client.toml");
    static final Minecraft MC = Minecraft.getInstance();
    static ModContainer mod;
    static List<String> firstFrame;

    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "[notebook]\nsavedText = \"a\\n\\nb\"\n");
        ModLoader.load(ClipboardGameEvents.class, ClipboardMenuScreen.class);
        mod = ModList.get().getModContainerById("crafters_clipboard").get();
        MC.player = "player";
        firstFrame = frame();
    }

    @BeforeEach
    void reset() throws Exception {
        MC.setScreen(null);
        MC.player = "player";
        MC.options.hideGui = false;
        ClipboardMenuScreen.currentPage = 0;
        write("", "");
    }

    static void write(String text, String hud) throws Exception {
        Files.writeString(FILE, "[notebook]\nsavedText = \"" + text.replace("\n", "\\n") + "\"\n[hud]\n" + hud);
        ModLoader.reloadConfigs();
    }

    static void open() {
        MC.keyPress(GLFW_KEY_V);
        MC.tick();
    }

    static void type(String text) {
        text.chars().forEach(ch -> MC.charTyped((char) ch));
    }

    static List<String> frame() {
        return MC.renderFrame().drawn;
    }

    /** Whether the 20 px page button at x is drawn active. */
    static boolean active(int x) {
        return frame().contains("fill " + x + ",163 " + (x + 20) + ",183 #FF6F6F6F");
    }

    @Test
    void loadingReadsTheFileAndRegistersTheKeyAndConfigScreen() {
        assertEquals(List.of("text 416,5 a", "text 416,25 b"), firstFrame);
        assertTrue(MC.options.keyMappings.contains(ClipboardMenuScreen.openNotebookKey));
        assertInstanceOf(ConfigurationScreen.class,
                mod.getCustomExtension(IConfigScreenFactory.class).get().createScreen(mod, null));
    }

    @Test
    void vOpensTheNotebookOnlyInAWorldWithNoScreenOpen() {
        MC.player = null;
        open();
        assertNull(MC.screen);
        MC.player = "player";
        MC.keyPress(GLFW_KEY_V);
        ConfigurationScreen other = new ConfigurationScreen(mod, null);
        MC.setScreen(other);
        MC.tick();
        assertEquals(other, MC.screen);
        MC.setScreen(null);
        open();
        assertInstanceOf(ClipboardMenuScreen.class, MC.screen);
    }

    @Test
    void editingPagesAndClosingSaves() throws Exception {
        open();
        assertTrue(frame().contains("text 189,169 Стр. 1/1"));
        assertTrue(!active(138) && !active(244) && !active(268) && active(162));
        type("x");
        MC.keyPress(GLFW_KEY_ENTER);
        type("y");
        MC.mouseClick(170, 170); // +
        type("z");
        MC.mouseClick(170, 170);
        assertTrue(frame().contains("text 189,169 Стр. 3/3"));
        MC.mouseClick(145, 170); // <
        assertTrue(active(138) && active(268));
        MC.mouseClick(250, 170); // ×
        assertTrue(frame().contains("text 189,169 Стр. 2/2"));
        MC.mouseClick(150, 195); // Сохранить
        assertNull(MC.screen);
        String saved = ClipboardConfig.serialize(List.of(page("x", "y"), page()));
        assertEquals(saved, ClipboardMenuScreen.savedText);
        ModLoader.reloadConfigs();
        assertEquals(saved, ClipboardMenuScreen.savedText);
        open();
        for (int i = 2; i < 20; i++) MC.mouseClick(170, 170);
        assertTrue(frame().contains("text 183,169 Стр. 20/20") && !active(162));
        MC.mouseClick(230, 195); // Выйти
        assertEquals(20, ClipboardConfig.parse(ClipboardMenuScreen.savedText).size());
    }

    @Test
    void lineKeysMoveBetweenLinesAndTheFilterRefusesControlCharacters() throws Exception {
        write("abcd\nabcdef", "");
        open();
        MC.keyPress(GLFW_KEY_DOWN);
        type("X");
        MC.keyPress(GLFW_KEY_UP);
        type("Y\u0007");
        MC.keyPress(GLFW_KEY_DOWN);
        MC.keyPress(GLFW_KEY_DOWN);
        MC.keyPress(GLFW_KEY_BACKSPACE);
        type("Z");
        List<String> lines = frame();
        assertTrue(lines.contains("text 146,51 abcdY") && lines.contains("text 146,64 abcdXefZ"));
    }

    @Test
    void resizeKeepsUnsavedEdits() {
        open();
        type("q");
        MC.screen.resize(MC, 427, 240);
        MC.keyPress(GLFW_KEY_ESCAPE);
        assertTrue(ClipboardMenuScreen.savedText.startsWith("q\n"));
    }

    @Test
    void hudDrawsTheCurrentPageUnderItsSettings() throws Exception {
        write("one\n\nthree four five six seven\n\n", "hudOffsetX = 20\nhudOffsetY = 7\nhudScale = 2.0\n");
        assertEquals(List.of("text 371,7 one", "text 287,47 three four", "text 239,67 five six seven"), frame());
        MC.options.hideGui = true;
        assertEquals(List.of(), frame());
        MC.options.hideGui = false;
        MC.player = null;
        assertEquals(List.of(), frame());
        MC.player = "player";
        open();
        assertTrue(!frame().contains("text 371,7 one"));
        MC.setScreen(null);
        write("one", "showHud = false\n");
        assertEquals(List.of(), frame());
    }

    @Test
    void reloadingFollowsTheEditedFile() throws Exception {
        write("r", "");
        assertEquals("r", ClipboardMenuScreen.savedText);
        assertEquals(List.of("text 416,5 r"), frame());
    }
}
