package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's Font: every character is CHAR_WIDTH wide. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int width(FormattedCharSequence text) {
        return width(text.toString());
    }

    /** Wraps at spaces; a word longer than maxWidth is broken. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        // Wraps by character count and drops styling, whereas the game measures each glyph's width
        // and keeps styles.
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (joined.length() <= perLine) {
                line = joined;
                continue;
            }
            if (!line.isEmpty()) lines.add(new FormattedCharSequence(line));
            for (; word.length() > perLine; word = word.substring(perLine)) {
                lines.add(new FormattedCharSequence(word.substring(0, perLine)));
            }
            line = word;
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
