package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// Stand-in for Minecraft's DrawContext: paints rectangles, text and items into an image.
public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        // Reversed corners draw nothing here, because fillRect ignores a negative size.
        // Minecraft's fill swaps the corners first.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
    }

    /** An item is a square in a colour of its own. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.count() > 0) {
            method_25294(x, y, x + 16, y + 16, stack.item().hashCode() | 0xFF000000);
        }
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.count() > 1) {
            String count = String.valueOf(stack.count());
            method_25303(textRenderer, count, x + 17 - graphics.getFontMetrics(textRenderer.font).stringWidth(count), y + 8, 0xFFFFFFFF);
        }
    }

    public int method_51421() {
        return image.getWidth();
    }
}
