package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's EditBox: one line of text with a cursor, a length limit and a filter. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int cursorPos;
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private int textColor = 0xFFE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** The stand-in draws no border. */
    public void setBordered(boolean bordered) {
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Every box in the stand-in is editable. */
    public void setTextColorUneditable(int color) {
    }

    public String getValue() {
        return value;
    }

    /** Changes the value only when the filter accepts it, and puts the cursor at the end. */
    public void setValue(String newValue) {
        // Cuts to maxLength before testing the filter here; the game's box tests the filter on the
        // uncut text.
        changeValue(newValue.length() > maxLength ? newValue.substring(0, maxLength) : newValue, newValue.length());
    }

    public int getCursorPosition() {
        return cursorPos;
    }

    public void setCursorPosition(int pos) {
        cursorPos = Math.max(0, Math.min(pos, value.length()));
    }

    /** The stand-in selects no text: the cursor is all there is. */
    public void setHighlightPos(int pos) {
    }

    @Override
    public boolean charTyped(char ch) {
        // Any character goes in here, while the game's box drops control characters itself, so in
        // tests only a filter refuses them.
        changeValue(value.substring(0, cursorPos) + ch + value.substring(cursorPos), cursorPos + 1);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode) {
        // Only Backspace is handled here; the game's box also moves the cursor with arrows, Home
        // and End and takes Delete and clipboard keys.
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (cursorPos > 0) changeValue(value.substring(0, cursorPos - 1) + value.substring(cursorPos), cursorPos - 1);
        return true;
    }

    private void changeValue(String newValue, int newCursor) {
        if (newValue.length() > maxLength || !filter.test(newValue)) return;
        value = newValue;
        setCursorPosition(newCursor);
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.drawString(font, value, x, y, textColor);
    }
}
