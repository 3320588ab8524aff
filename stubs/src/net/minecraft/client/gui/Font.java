// Stand-in for the game's (Minecraft's) font: a small java.awt font, 8 GUI pixels high.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.util.FormattedCharSequence;

/** The GUI font. */
public class Font {

    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    /** The width of a text in GUI pixels. */
    public int width(final FormattedCharSequence text) {
        return (int) Math.ceil(this.awtFont.getStringBounds(text.text(), CONTEXT).getWidth());
    }
}
