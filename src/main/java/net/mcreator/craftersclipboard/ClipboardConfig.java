/*
 * Defines the client config for the notebook text and the HUD settings, and converts between the
 * single stored string and a list of fixed-size pages. parse splits the string at PAGE_SEPARATOR
 * into at most MAX_PAGES arrays of exactly LINES_PER_PAGE cleaned lines. serialize joins such
 * arrays back and strips the marker text from lines, so a parse of its output gives the same page
 * boundaries. parseCached keeps the last parse keyed by the raw string, so repeated calls with
 * unchanged text return the same list object. saveText and loadText wrap the config value and
 * catch any exception it throws.
 */
package net.mcreator.craftersclipboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClipboardConfig {

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.ConfigValue<String> SAVED_TEXT;
    public static final ModConfigSpec.BooleanValue SHOW_HUD;
    public static final ModConfigSpec.IntValue HUD_OFFSET_X;
    public static final ModConfigSpec.IntValue HUD_OFFSET_Y;
    public static final ModConfigSpec.DoubleValue HUD_SCALE;

    /**
     * The newlines on both sides mean a marker splits pages only when it sits on a line of its
     * own, which is how serialize writes it.
     */
    public static final String PAGE_SEPARATOR = "\n---PAGE---\n";
    public static final String DEFAULT_TEXT = "Здесь пусто...";
    public static final int MAX_PAGES = 20;
    public static final int LINES_PER_PAGE = 8;

    /**
     * Both cache fields are read and written only inside the synchronized parseCached, so they
     * change together.
     */
    private static String cachedRaw;
    private static List<String[]> cachedPages;

    static {
        // Values defined between push and pop land in that named section, so savedText goes under
        // "notebook" and the four display settings go under "hud".
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("notebook");
        SAVED_TEXT = b
                .comment("Текст блокнота: строки разделены переводом строки,"
                        + " страницы - маркером ---PAGE---")
                .translation("craftersclipboard.configuration.savedText")
                .define("savedText", DEFAULT_TEXT);
        b.pop();
        b.push("hud");
        SHOW_HUD = b
                .comment("Показывать текст блокнота на экране")
                .translation("craftersclipboard.configuration.showHud")
                .define("showHud", true);
        HUD_OFFSET_X = b
                .comment("Смещение по X от правого края экрана")
                .translation("craftersclipboard.configuration.hudOffsetX")
                .defineInRange("hudOffsetX", 5, 0, 4000);
        HUD_OFFSET_Y = b
                .comment("Смещение по Y от верхнего края экрана")
                .translation("craftersclipboard.configuration.hudOffsetY")
                .defineInRange("hudOffsetY", 5, 0, 4000);
        // The lower bound keeps the scale above zero, which matters because the HUD divides its
        // wrap width by this value.
        HUD_SCALE = b
                .comment("Масштаб текста")
                .translation("craftersclipboard.configuration.hudScale")
                .defineInRange("hudScale", 1.0, 0.25, 5.0);
        b.pop();
        SPEC = b.build();
    }

    /**
     * An exception from set or save is printed rather than thrown, so a caller that saves while
     * closing a screen still finishes closing.
     */
    public static void saveText(String text) {
        try {
            SAVED_TEXT.set(text);
            SPEC.save();
        } catch (Exception e) {
            System.err.println("[crafters_clipboard] Не удалось сохранить конфиг: " + e.getMessage());
        }
    }

    /**
     * If reading the value throws, the default text is returned instead.
     */
    public static String loadText() {
        try {
            return SAVED_TEXT.get();
        } catch (Exception e) {
            return DEFAULT_TEXT;
        }
    }

    /**
     * Drops every char below 32, which includes tab and newline, and also DEL (127), so "a\tb"
     * becomes "ab".
     */
    public static String clean(String s) {
        if (s == null || s.isEmpty()) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch >= 32 && ch != 127) sb.append(ch);
        }
        return sb.toString();
    }

    public static String[] emptyPage() {
        String[] p = new String[LINES_PER_PAGE];
        Arrays.fill(p, "");
        return p;
    }

    public static List<String[]> parse(String raw) {
        List<String[]> out = new ArrayList<>();
        if (raw == null) raw = "";
        // Removing carriage returns lets CRLF text split on "\n" the same way as LF text.
        raw = raw.replace("\r", "");
        // The limit of -1 keeps trailing empty pieces, so an empty page at the end survives the
        // round trip.
        String[] pages = raw.split(Pattern.quote(PAGE_SEPARATOR), -1);

        for (String pageText : pages) {
            if (out.size() >= MAX_PAGES) break;
            String[] page = emptyPage();
            String[] lines = pageText.split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                if (i < LINES_PER_PAGE) {
                    page[i] = clean(lines[i]);
                } else {
                    // Lines past the eighth are merged into the last slot with spaces, for example
                    // ten lines "a" to "j" leave slot 7 as "h i j".
                    page[LINES_PER_PAGE - 1] =
                            (page[LINES_PER_PAGE - 1] + " " + clean(lines[i])).trim();
                }
            }
            out.add(page);
        }
        if (out.isEmpty()) out.add(emptyPage());
        return out;
    }

    /**
     * Writes exactly LINES_PER_PAGE lines per page, joined by '\n', and uses "" for a line that is
     * missing or null.
     */
    public static String serialize(List<String[]> pages) {
        StringBuilder sb = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            if (p > 0) sb.append(PAGE_SEPARATOR);
            String[] lines = pages.get(p);
            for (int i = 0; i < LINES_PER_PAGE; i++) {
                if (i > 0) sb.append('\n');
                String line = (i < lines.length && lines[i] != null) ? lines[i] : "";
                // Removing the marker text, until none is left, keeps a line from matching
                // PAGE_SEPARATOR when parsed back.
                line = clean(line);
                while (line.contains("---PAGE---")) line = line.replace("---PAGE---", "");
                sb.append(line);
            }
        }
        return sb.toString();
    }

    public static synchronized List<String[]> parseCached(String raw) {
        if (cachedPages == null || !Objects.equals(raw, cachedRaw)) {
            cachedPages = parse(raw);
            cachedRaw = raw;
        }
        return cachedPages;
    }
}
