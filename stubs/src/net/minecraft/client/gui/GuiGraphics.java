// Stand-in for the game's (Minecraft's) GUI drawing: draws in GUI pixels on a java.awt Graphics2D.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

/** Draws rectangles, textures and text. Colours are ARGB. */
public class GuiGraphics {

    private final Minecraft minecraft;
    private final Graphics2D graphics;
    /** The alpha of {@link #setColor}, which tints the blits. */
    private float alpha = 1.0F;

    /**
     * Draws on the given graphics, scaled to GUI pixels.
     *
     * @param minecraft the game, for its textures
     * @param graphics  where to draw
     */
    public GuiGraphics(final Minecraft minecraft, final Graphics2D graphics) {
        this.minecraft = minecraft;
        this.graphics = graphics;
    }

    /** Fills a rectangle from its top left to its bottom right corner (exclusive). */
    public void fill(final int minX, final int minY, final int maxX, final int maxY, final int color) {
        this.graphics.setPaint(new Color(color, true));
        this.graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
    }

    /** Fills a rectangle with a vertical gradient from the top colour to the bottom one. */
    public void fillGradient(final int minX, final int minY, final int maxX, final int maxY, final int colorFrom, final int colorTo) {
        this.graphics.setPaint(new GradientPaint(0, minY, new Color(colorFrom, true), 0, maxY, new Color(colorTo, true)));
        this.graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
    }

    /** Draws a one-pixel frame just inside a rectangle. */
    public void renderOutline(final int x, final int y, final int width, final int height, final int color) {
        this.fill(x, y, x + width, y + 1, color);
        this.fill(x, y + height - 1, x + width, y + height, color);
        this.fill(x, y + 1, x + 1, y + height - 1, color);
        this.fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** Sets the tint of the blits that follow; only its alpha is used here. */
    public void setColor(final float red, final float green, final float blue, final float alpha) {
        this.alpha = alpha;
    }

    /**
     * Draws the region u, v, uWidth, vHeight of a registered texture, given in the units of
     * textureWidth by textureHeight, stretched into the rectangle x, y, width, height.
     */
    public void blit(final ResourceLocation texture, final int x, final int y, final int width, final int height,
                     final float u, final float v, final int uWidth, final int vHeight,
                     final int textureWidth, final int textureHeight) {
        final DynamicTexture registered = this.minecraft.getTextureManager().getTexture(texture);
        if (registered == null) {
            return;
        }
        final BufferedImage image = registered.getPixels().pixels();
        final float scaleU = image.getWidth() / (float) textureWidth;
        final float scaleV = image.getHeight() / (float) textureHeight;
        final Composite composite = this.graphics.getComposite();
        this.graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Mth.clamp(this.alpha, 0.0F, 1.0F)));
        this.graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, registered.isBlur()
                ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        this.graphics.drawImage(image, x, y, x + width, y + height,
                Math.round(u * scaleU), Math.round(v * scaleV),
                Math.round((u + uWidth) * scaleU), Math.round((v + vHeight) * scaleV), null);
        this.graphics.setComposite(composite);
    }

    /**
     * Draws a line of text with its top left corner at x, y; as in the game, a colour whose alpha
     * is below 4 is drawn opaque.
     *
     * @return the x just after the text
     */
    public int drawString(final Font font, final FormattedCharSequence text, final int x, final int y, final int color, final boolean shadow) {
        final int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        this.graphics.setFont(font.awtFont);
        this.graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (shadow) {
            this.graphics.setPaint(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            this.graphics.drawString(text.text(), x + 1, y + 8);
        }
        this.graphics.setPaint(new Color(argb, true));
        this.graphics.drawString(text.text(), x, y + 7);
        return x + font.width(text) + (shadow ? 1 : 0);
    }
}
