/*
 * Checks ClipboardConfig's page text format. Serializing and then parsing gives the same pages
 * back, and CR characters are dropped. Control characters and text that looks like a page marker
 * cannot add lines or pages. Input is limited to eight lines per page and twenty pages.
 */
package net.mcreator.craftersclipboard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipboardConfigTest {

    /**
     * Fills the first lines of a blank page and leaves the rest as emptyPage gives them. More
     * lines than a page holds would make arraycopy throw IndexOutOfBoundsException.
     */
    static String[] page(String... lines) {
        String[] page = ClipboardConfig.emptyPage();
        System.arraycopy(lines, 0, page, 0, lines.length);
        return page;
    }

    @Test
    void roundTripKeepsBlankPagesAndLinesAndDropsCr() {
        List<String[]> pages = List.of(page("a", "", "b"), page(), page("", "c"));
        List<String[]> back = ClipboardConfig.parse(ClipboardConfig.serialize(pages));
        assertEquals(3, back.size());
        for (int i = 0; i < 3; i++) assertArrayEquals(pages.get(i), back.get(i));
        // The CR before each newline is dropped, and the trailing separator still gives a second,
        // empty page, so the count is 2.
        assertEquals(2, ClipboardConfig.parse("x\r\n---PAGE---\r\n").size());
    }

    @Test
    void controlCharactersAndPageMarkersCannotShiftLinesOrPages() {
        // Tab, DEL and newline are removed, leaving only the printable characters.
        assertEquals("abc", ClipboardConfig.clean("a\tb\u007Fc\n"));
        String raw = ClipboardConfig.serialize(List.<String[]>of(page("---PAGE---", "---PA---PAGE---GE---")));
        // Even the line with one marker nested inside another comes back as a single page.
        assertEquals(1, ClipboardConfig.parse(raw).size());
    }

    @Test
    void extraLinesFoldIntoTheLastAndExtraPagesAreDropped() {
        assertArrayEquals(page("1", "2", "3", "4", "5", "6", "7", "8 9 10"),
                ClipboardConfig.parse("1\n2\n3\n4\n5\n6\n7\n8\n9\n10").get(0));
        String many = String.join(ClipboardConfig.PAGE_SEPARATOR, Collections.nCopies(21, "p"));
        // 21 pages joined by the separator parse to 20, so the extra page is dropped.
        assertEquals(20, ClipboardConfig.parse(many).size());
        // null parses to a single blank page rather than to no pages.
        assertArrayEquals(page(), ClipboardConfig.parse(null).get(0));
        assertEquals(1, ClipboardConfig.parse(null).size());
    }
}
