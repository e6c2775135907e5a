package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Stand-in for Minecraft's GuiGraphics: draws nothing, but records each call as one readable line,
 * at its position after the pose's translate and scale.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final int guiWidth;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int guiWidth) {
        this.guiWidth = guiWidth;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", pose.transformX(x0), pose.transformY(y0),
                pose.transformX(x1), pose.transformY(y1), color));
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        // The colour and the shadow flag are left out of the record, so only position and content
        // can be checked.
        drawn.add(String.format("text %d,%d %s", pose.transformX(x), pose.transformY(y), text));
    }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        drawString(font, text.toString(), x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawCenteredString(font, text.getString(), x, y, color);
    }
}
