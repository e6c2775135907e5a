package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Screen: its widgets, their focus, and the input the game hands it. */
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    public void resize(Minecraft minecraft, int width, int height) {
        init(minecraft, width, height);
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(AbstractWidget widget) {
        setFocused(widget);
    }

    public void setFocused(AbstractWidget focused) {
        for (AbstractWidget widget : widgets) {
            widget.setFocused(widget == focused);
        }
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here. The game checks shouldCloseOnEsc first and, when the focused
        // widget declines a key, moves focus on Tab and arrow keys, which never happens here.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return widgets.stream().anyMatch(w -> w.isFocused() && w.keyPressed(keyCode));
    }

    public boolean charTyped(char ch, int modifiers) {
        return widgets.stream().anyMatch(w -> w.isFocused() && w.charTyped(ch));
    }

    public boolean mouseClicked(double x, double y, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.active && widget.isMouseOver(x, y)) {
                setFocused(widget);
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public void removed() {
    }

    /** The game blurs and dims the world here; the stand-in has no world to draw. */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        for (AbstractWidget widget : widgets) {
            widget.render(graphics);
        }
    }

    public boolean isPauseScreen() {
        return true;
    }
}
