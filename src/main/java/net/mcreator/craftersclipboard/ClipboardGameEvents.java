package net.mcreator.craftersclipboard;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "crafters_clipboard", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClipboardGameEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // the hotkey opens the notebook only in-game while no other screen is open
        while (ClipboardMenuScreen.openNotebookKey.consumeClick()) {
            if (mc.player != null && mc.screen == null)
                mc.setScreen(new ClipboardMenuScreen());
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // only show the HUD in-game while no screen is open and the GUI isn't hidden
        if (mc.screen != null || mc.player == null || mc.options.hideGui)
            return;
        // HUD display can be disabled from the client config
        if (!ClipboardConfig.SHOW_HUD.get())
            return;
        String raw = ClipboardMenuScreen.savedText;
        if (raw == null || raw.isEmpty())
            return;
        // one page at a time: the current page, each line wrapped to the available width.
        // Pages/lines are cached so the HUD shows whatever was saved in the notebook.
        List<String[]> pages = ClipboardConfig.parseCached(raw);
        // Clamp, since currentPage may come from a screen session with more pages than the saved
        // text now has.
        int pageIdx = Math.max(0, Math.min(ClipboardMenuScreen.currentPage, pages.size() - 1));
        String[] page = pages.get(pageIdx);
        // render up to and including the last non-blank line (blank lines in between
        // are kept as gaps, trailing blank lines are skipped)
        int last = -1;
        for (int i = 0; i < page.length; i++) {
            if (!page[i].isBlank())
                last = i;
        }
        if (last < 0)
            return;
        GuiGraphics g = event.getGuiGraphics();
        Font font = mc.font;

        int ox = ClipboardConfig.HUD_OFFSET_X.get();
        int oy = ClipboardConfig.HUD_OFFSET_Y.get();
        float scale = ClipboardConfig.HUD_SCALE.get().floatValue();
        int sw = g.guiWidth();
        // Wrap width in unscaled units: at most 40% of the screen, or the space left of the
        // offset, never below 40. E.g. sw=400, ox=5, scale=2 gives min(160, 391)/2 = 80.
        int maxWidth = Math.max(40, (int) (Math.min(sw * 0.40f, sw - ox - 4) / scale));

        g.pose().pushPose();
        // Origin is the top-right anchor; lines are drawn at x=-w so they stay right-aligned to
        // it.
        g.pose().translate(sw - ox, oy, 0);
        g.pose().scale(scale, scale, 1f);
        int y = 0;
        for (int i = 0; i <= last; i++) {
            String line = page[i];
            if (line.isBlank()) {
                y += font.lineHeight + 1; // empty line = visible gap
                continue;
            }
            for (FormattedCharSequence wl : font.split(Component.literal(line), maxWidth)) {
                int w = font.width(wl);
                g.drawString(font, wl, -w, y, 0xFFFFFFFF, true);
                y += font.lineHeight + 1;
            }
        }
        g.pose().popPose();
    }

}
