package net.minecraft;

import java.awt.Font;

// Stand-in for Minecraft's TextRenderer: the font text is drawn in.
public class class_327 {
    final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 9);
}
