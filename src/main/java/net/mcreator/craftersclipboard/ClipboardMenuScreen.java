/*
 * Shows a notebook editor that copies savedText into its own page list, edits the current page in
 * eight EditBoxes, and moves, adds or removes pages. Edits travel from the boxes through
 * commitLines into the page arrays. When the screen is removed, the pages are serialized back into
 * savedText and written to the config. The static savedText and currentPage are shared with
 * ClipboardGameEvents, which draws the same page on the HUD and opens this screen from
 * openNotebookKey. On the mod bus it also registers that key and reloads savedText when the config
 * loads.
 */
package net.mcreator.craftersclipboard;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = "crafters_clipboard", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClipboardMenuScreen extends Screen {

    public static final String MODID = "crafters_clipboard";

    /**
     * Replaced on config load or reload and on every save, and parsed through parseCached by the
     * HUD renderer.
     */
    public static String savedText = ClipboardConfig.DEFAULT_TEXT;
    /**
     * Survives between openings of the screen, and the HUD shows this page, which can be out of
     * range until it is clamped.
     */
    public static int currentPage = 0;

    /**
     * Registered in registerKeyMappings, defaults to V, and is polled each client tick by
     * ClipboardGameEvents.
     */
    public static final KeyMapping openNotebookKey = new KeyMapping(
            "key.craftersclipboard.open_notebook",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.craftersclipboard");

    private static final int WINDOW_WIDTH = 180;
    private static final int WINDOW_HEIGHT = 202;
    private static final int LINES = ClipboardConfig.LINES_PER_PAGE;
    /**
     * Box i sits at top + 32 + 13 * i, so the eighth box is at top + 123 and its hairline at top +
     * 134, above the nav row at 144.
     */
    private static final int LINES_TOP = 32;
    private static final int LINE_STEP = 13;
    private static final int NAV_Y = 144;

    private int left;
    private int top;

    // registers the client config and the config screen when the class is loaded
    private static void registerClientConfig() {
        // Looks up the container by MODID first and falls back to the one currently loading.
        ModContainer container = ModList.get().getModContainerById(MODID)
                .orElse(null);
        if (container == null) {
            container = ModLoadingContext.get().getActiveContainer();
        }
        container.registerConfig(ModConfig.Type.CLIENT, ClipboardConfig.SPEC);
        // Gives the mod a standard config screen built from the registered spec.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> new ConfigurationScreen(modContainer, parent));
    }

    /**
     * Entries stay null until init runs, which is why commitLines checks the first one.
     */
    private final EditBox[] lineBoxes = new EditBox[LINES];
    /**
     * Each screen gets a fresh parse rather than the cached list, so edits here do not reach the
     * HUD until saved.
     */
    private final List<String[]> pages = ClipboardConfig.parse(savedText);
    private Button prevButton;
    private Button nextButton;
    private Button addButton;
    private Button removeButton;

    static {
        // Runs once when the class initializes, and the reference to ClipboardConfig.SPEC builds
        // the spec first.
        registerClientConfig();
    }

    public ClipboardMenuScreen() {
        super(Component.literal("Блокнот"));
        // Clamps a page index left over from older text, for example index 5 with three pages
        // becomes 2.
        currentPage = Math.max(0, Math.min(currentPage, pages.size() - 1));
    }

    @Override
    protected void init() {
        super.init();
        // Centers the window, for example a width of 480 gives left = 150.
        left = (width - WINDOW_WIDTH) / 2;
        top = (height - WINDOW_HEIGHT) / 2;

        String[] page = pages.get(currentPage);

        for (int i = 0; i < LINES; i++) {
            EditBox box = new EditBox(font,
                    left + 23, top + LINES_TOP + i * LINE_STEP,
                    145, 12,
                    Component.literal(i == 0 ? "block_name" : ("line_" + i)));
            box.setBordered(false);
            box.setMaxLength(32767);
            // Any edit whose text clean would change is rejected, so control chars such as
            // newlines never enter a line and break the page format.
            box.setFilter(s -> ClipboardConfig.clean(s).equals(s));
            box.setTextColor(0xFFECEFF4);
            box.setTextColorUneditable(0xFF9AA5B8);
            box.setValue(page[i]);
            lineBoxes[i] = box;
            addRenderableWidget(box);
        }
        // Sets focus before the buttons are added, so the first line gets it and not a button.
        setInitialFocus(lineBoxes[0]);

        int navY = top + NAV_Y;
        prevButton = Button.builder(Component.literal("<"), b -> changePage(currentPage - 1))
                .bounds(left + 15, navY, 20, 20)
                .tooltip(Tooltip.create(Component.literal("Предыдущая страница")))
                .build();
        addRenderableWidget(prevButton);

        addButton = Button.builder(Component.literal("+"), b -> addPage())
                .bounds(left + 39, navY, 20, 20)
                .tooltip(Tooltip.create(Component.literal("Новая страница")))
                .build();
        addRenderableWidget(addButton);

        removeButton = Button.builder(Component.literal("×"), b -> removePage())
                .bounds(left + 121, navY, 20, 20)
                .tooltip(Tooltip.create(Component.literal("Удалить страницу")))
                .build();
        addRenderableWidget(removeButton);

        nextButton = Button.builder(Component.literal(">"), b -> changePage(currentPage + 1))
                .bounds(left + 145, navY, 20, 20)
                .tooltip(Tooltip.create(Component.literal("Следующая страница")))
                .build();
        addRenderableWidget(nextButton);

        int buttonsY = top + WINDOW_HEIGHT - 30;
        // Both buttons only close the screen; saving happens in removed(), so either one keeps the
        // edits.
        addRenderableWidget(Button.builder(Component.literal("Сохранить"), b -> onClose())
                .bounds(left + 15, buttonsY, 70, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Выйти"), b -> onClose())
                .bounds(left + 95, buttonsY, 70, 20).build());

        // Must run after all four nav buttons are built, since it writes to each of them.
        updateButtons();
    }

    /**
     * Copies box texts into the current page array, and does nothing if init has not yet created
     * the boxes.
     */
    private void commitLines() {
        if (lineBoxes[0] == null) return;
        String[] page = pages.get(currentPage);
        for (int i = 0; i < LINES; i++) {
            page[i] = lineBoxes[i].getValue();
        }
    }

    private void refreshLines() {
        String[] page = pages.get(currentPage);
        for (int i = 0; i < LINES; i++) {
            lineBoxes[i].setValue(page[i]);
        }
    }

    /**
     * Commits first so typed text is kept, then clamps the target, for example -1 becomes 0.
     */
    private void changePage(int page) {
        commitLines();
        currentPage = Math.max(0, Math.min(page, pages.size() - 1));
        refreshLines();
        updateButtons();
        focusLine(0, 0);
    }

    private void addPage() {
        // Stops at MAX_PAGES, the same cap that parse applies on load.
        if (pages.size() >= ClipboardConfig.MAX_PAGES) return;
        commitLines();
        pages.add(ClipboardConfig.emptyPage());
        changePage(pages.size() - 1);
    }

    private void removePage() {
        if (pages.size() <= 1) return;
        // Skips commitLines because the page's contents are being thrown away, and with three
        // pages and the last one removed, the index drops from 2 to 1.
        pages.remove(currentPage);
        if (currentPage >= pages.size()) currentPage = pages.size() - 1;
        refreshLines();
        updateButtons();
        focusLine(0, 0);
    }

    private void updateButtons() {
        prevButton.active = currentPage > 0;
        nextButton.active = currentPage < pages.size() - 1;
        addButton.active = pages.size() < ClipboardConfig.MAX_PAGES;
        removeButton.active = pages.size() > 1;
    }

    /**
     * Returns -1 when no line box has focus, for example while a button is focused, so keyPressed
     * falls through to the default handling.
     */
    private int focusedLineIndex() {
        for (int i = 0; i < LINES; i++) {
            if (lineBoxes[i] != null && lineBoxes[i].isFocused()) return i;
        }
        return -1;
    }

    private void focusLine(int idx, int cursor) {
        EditBox box = lineBoxes[idx];
        setFocused(box);
        // Clamps the cursor to the text length, so Integer.MAX_VALUE places it at the end, and
        // setting the highlight to the same spot leaves nothing selected.
        box.setCursorPosition(Math.max(0, Math.min(cursor, box.getValue().length())));
        box.setHighlightPos(box.getCursorPosition());
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        int idx = focusedLineIndex();
        if (idx >= 0) {
            // Enter, Up and Down are consumed even on the first or last line, so they never reach
            // the default screen handling.
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                if (idx < LINES - 1) focusLine(idx + 1, 0);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_DOWN) {
                if (idx < LINES - 1) focusLine(idx + 1, lineBoxes[idx].getCursorPosition());
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_UP) {
                if (idx > 0) focusLine(idx - 1, lineBoxes[idx].getCursorPosition());
                return true;
            }
            // Backspace in an empty line jumps to the end of the previous line and leaves text
            // unchanged.
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE
                    && lineBoxes[idx].getValue().isEmpty()
                    && idx > 0) {
                focusLine(idx - 1, Integer.MAX_VALUE);
                return true;
            }
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void saveNotebook() {
        commitLines();
        savedText = ClipboardConfig.serialize(pages);
        // Runs commitLines first so the visible page is included in the serialized text.
        ClipboardConfig.saveText(savedText); // запишет через ModConfig.Type.CLIENT
    }

    @Override
    public void removed() {
        // saves whenever the screen is closed or replaced
        saveNotebook();
        super.removed();
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        // super.resize rebuilds the widgets through init, which reloads the boxes from pages, so
        // without this commit unsaved typing would be lost.
        commitLines();
        super.resize(minecraft, width, height);
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        int x0 = left;
        int y0 = top;
        int x1 = left + WINDOW_WIDTH;
        int y1 = top + WINDOW_HEIGHT;

        // drop shadow + outer frame + body fill
        graphics.fill(x0 + 3, y0 + 3, x1 + 3, y1 + 3, 0x55000000);
        // Draws the outer frame, then a lighter top edge and a darker bottom edge over it.
        graphics.fill(x0 - 2, y0 - 2, x1 + 2, y1 + 2, 0xFF5E81AC);
        graphics.fill(x0 - 2, y0 - 2, x1 + 2, y0 - 1, 0xFF81A1C1);
        graphics.fill(x0 - 2, y1 + 1, x1 + 2, y1 + 2, 0xFF3B5B7E);
        graphics.fill(x0, y0, x1, y1, 0xFF2E3440);

        // header rule + hairline under each line
        graphics.fill(x0 + 10, y0 + 27, x1 - 10, y0 + 28, 0xFF5E81AC);
        for (int i = 0; i < LINES; i++) {
            // Each hairline is 11 px below its box's top.
            int ly = y0 + LINES_TOP + i * LINE_STEP + 11;
            graphics.fill(x0 + 10, ly, x1 - 10, ly + 1, 0xFF4C566A);
        }

        // margin line + spiral rings along the top edge
        graphics.fill(x0 + 19, y0 + 29, x0 + 20, y0 + LINES_TOP + LINES * LINE_STEP, 0xAABF616A);
        // Draws nine rings 18 px apart across the top edge.
        for (int i = 0; i < 9; i++) {
            int rx = x0 + 12 + i * 18;
            graphics.fill(rx, y0 - 4, rx + 4, y0 + 7, 0xFF8FA1B8);
            graphics.fill(rx + 1, y0 - 4, rx + 3, y0 + 7, 0xFFD8DEE9);
            graphics.fill(rx + 1, y0 + 3, rx + 3, y0 + 6, 0xFF1B1F27);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);

        graphics.drawCenteredString(font, title, width / 2, top + 14, 0xFFFFD866);
        graphics.drawCenteredString(font,
                "Стр. " + (currentPage + 1) + "/" + pages.size(),
                left + 90, top + NAV_Y + 6, 0xFFD8DEE9);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while the notebook is open.
        return false;
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(openNotebookKey);
    }

    @SubscribeEvent
    public static void onConfigLoading(ModConfigEvent.Loading event) {
        // Only this mod's client spec updates savedText, and an open screen keeps its own pages.
        if (event.getConfig().getSpec() == ClipboardConfig.SPEC) {
            savedText = ClipboardConfig.loadText();
        }
    }

    @SubscribeEvent
    public static void onConfigReloading(ModConfigEvent.Reloading event) {
        // Picks up edits made to the config while the game runs.
        if (event.getConfig().getSpec() == ClipboardConfig.SPEC) {
            savedText = ClipboardConfig.loadText();
        }
    }
}
