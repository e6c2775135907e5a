package net.minecraft.util;

/** Stand-in for Minecraft's FormattedCharSequence: one wrapped line of plain text. */
public class FormattedCharSequence {
    private final String text;

    public FormattedCharSequence(String text) {
        this.text = text;
    }

    /**
     * Only in this stub does toString give the text.
     */
    @Override
    public String toString() {
        return text;
    }
}
