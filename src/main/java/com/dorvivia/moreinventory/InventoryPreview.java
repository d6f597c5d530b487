/*
 * Draws a preview panel near the top-right corner with a label naming the current view, a 9 by 4
 * grid of cells whose bottom row is shaded as the hotbar, the item in each cell, and a highlight
 * band at a fractional row position. render paints in layers (panel, cells, translucent highlight
 * fill, items, then the highlight outline), so each later layer covers the earlier ones.
 * logicalItem picks the inventory slot for each cell, so rows keep their places while one of them
 * is swapped into the hotbar.
 */
package com.dorvivia.moreinventory;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * HUD grid of the four visible inventory rows, drawn top-right with a green
 * highlight bar marking the active row.
 */
public final class InventoryPreview {

    private static final int CELL = 18;
    private static final int COLS = 9;
    private static final int ROWS = 4;
    private static final int MARGIN = 6;

    private static final int COLOR_PANEL = 0xC0000000;
    private static final int COLOR_INNER = 0xFF8B8B8B;
    private static final int COLOR_HOTBAR_INNER = 0xFF6E7686;
    private static final int COLOR_BORDER = 0xFF2B2B2B;
    private static final int COLOR_HL = 0xFF55FF55;
    private static final int COLOR_HL_FILL = 0x4055FF55;

    private InventoryPreview() {
    }

    public static void render(class_310 client, class_332 context, int screenWidth,
                              int currentView, double animView) {
        if (client.field_1724 == null) {
            return;
        }

        class_1661 inv = client.field_1724.method_31548();
        class_327 textRenderer = client.field_1772;

        int gridW = COLS * CELL;
        int gridH = ROWS * CELL;
        // With a 162-pixel grid and a 6-pixel margin, a 427-pixel-wide screen gives originX 259;
        // the 11 extra pixels above the grid leave room for the label line.
        int originX = screenWidth - gridW - MARGIN;
        int originY = MARGIN + 11;

        // The panel extends 3 pixels past the grid on the sides and bottom and 13 pixels above it,
        // so it also sits behind the label.
        context.method_25294(originX - 3, originY - 13, originX + gridW + 3, originY + gridH + 3, COLOR_PANEL);
        context.method_25303(textRenderer, "\u25B6 " + rowLabel(currentView), originX, originY - 11, 0xFFFFFFFF);

        for (int row = 0; row < ROWS; row++) {
            int cy = originY + row * CELL;
            int inner = (row == ROWS - 1) ? COLOR_HOTBAR_INNER : COLOR_INNER;
            for (int col = 0; col < COLS; col++) {
                int cx = originX + col * CELL;
                // Filling the whole cell and then a rectangle inset by one pixel leaves a
                // one-pixel border around each cell.
                context.method_25294(cx, cy, cx + CELL, cy + CELL, COLOR_BORDER);
                context.method_25294(cx + 1, cy + 1, cx + CELL - 1, cy + CELL - 1, inner);
            }
        }

        // animView is in row units, so 1.5 puts the band at originY + 27, halfway between rows 1
        // and 2.
        int highlightY = originY + (int) Math.round(animView * CELL);
        context.method_25294(originX, highlightY, originX + gridW, highlightY + CELL, COLOR_HL_FILL);

        for (int row = 0; row < ROWS; row++) {
            int iy = originY + row * CELL;
            for (int col = 0; col < COLS; col++) {
                int ix = originX + col * CELL;
                class_1799 stack = logicalItem(inv, currentView, row, col);
                context.method_51427(stack, ix + 1, iy + 1);
                context.method_51431(textRenderer, stack, ix + 1, iy + 1);
            }
        }

        // These four 2-pixel strips are drawn after the items so the outline stays visible on top
        // of them.
        context.method_25294(originX, highlightY, originX + gridW, highlightY + 2, COLOR_HL);
        context.method_25294(originX, highlightY + CELL - 2, originX + gridW, highlightY + CELL, COLOR_HL);
        context.method_25294(originX, highlightY, originX + 2, highlightY + CELL, COLOR_HL);
        context.method_25294(originX + gridW - 2, highlightY, originX + gridW, highlightY + CELL, COLOR_HL);
    }

    private static String rowLabel(int view) {
        return switch (view) {
            case 0 -> "Row 1";
            case 1 -> "Row 2";
            case 2 -> "Row 3";
            // Any value other than 0 to 2, including 3, gets the hotbar label.
            default -> "Hotbar";
        };
    }

    /**
     * Maps a display cell to the slot currently holding that row's items: a lifted
     * row lives in the hotbar slots, and the real hotbar lives in the lifted row's
     * slots. View 3 is the real hotbar; main inventory rows start at slot 9.
     */
    private static class_1799 logicalItem(class_1661 inv, int currentView, int displayRow, int col) {
        if (currentView == 3) {
            return displayRow == 3
                    ? inv.method_5438(col)
                    : inv.method_5438(COLS + displayRow * COLS + col);
        }

        int lifted = currentView;

        // For view 1, display row 1 reads hotbar slots 0 to 8, display row 3 reads slots 18 to 26,
        // and display row 2 reads its own slots 27 to 35.
        if (displayRow == lifted) {
            return inv.method_5438(col);
        }
        if (displayRow == 3) {
            return inv.method_5438(COLS + lifted * COLS + col);
        }
        return inv.method_5438(COLS + displayRow * COLS + col);
    }
}
