// Stand-in for the game's (Minecraft's) image class: a decoded PNG held as a java.awt image.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** A decoded image. */
public final class NativeImage {

    private final BufferedImage pixels;

    private NativeImage(final BufferedImage pixels) {
        this.pixels = pixels;
    }

    /**
     * Decodes an image.
     *
     * @param in the PNG's bytes
     * @return the image
     * @throws IOException when the bytes cannot be read or are no image
     */
    public static NativeImage read(final InputStream in) throws IOException {
        final BufferedImage pixels = ImageIO.read(in);
        if (pixels == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(pixels);
    }

    /** The width in pixels. */
    public int getWidth() {
        return this.pixels.getWidth();
    }

    /** The height in pixels. */
    public int getHeight() {
        return this.pixels.getHeight();
    }

    /** The pixels, for drawing. */
    public BufferedImage pixels() {
        return this.pixels;
    }
}
