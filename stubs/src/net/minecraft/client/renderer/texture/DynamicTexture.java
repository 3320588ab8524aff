// Stand-in for the game's (Minecraft's) texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture holding an image. */
public class DynamicTexture {

    private final NativeImage pixels;
    private boolean blur;

    /**
     * A texture of the image.
     *
     * @param pixels the image
     */
    public DynamicTexture(final NativeImage pixels) {
        this.pixels = pixels;
    }

    /**
     * Chooses how the texture is scaled.
     *
     * @param blur   {@code true} for linear filtering, {@code false} for nearest pixels
     * @param mipmap ignored: nothing is mipmapped here
     */
    public void setFilter(final boolean blur, final boolean mipmap) {
        this.blur = blur;
    }

    /** The image. */
    public NativeImage getPixels() {
        return this.pixels;
    }

    /** Whether the texture is scaled with linear filtering. */
    public boolean isBlur() {
        return this.blur;
    }
}
