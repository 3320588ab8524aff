package com.zendarex;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Loads the two preview images: the left half of the "off" image and the right half of the "on"
 * image are shown side by side.
 *
 * Each image is read from the `image` folder inside the mod's config folder first (a PNG), and falls
 * back to the bundled default. The images are released again when the screen closes.
 */
public final class PreviewImages {

    /** The names of the two preview images. */
    public static final String OFF = "off";
    public static final String ON = "on";

    /**
     * A loaded image: the registered texture and its pixel size.
     *
     * @param id     the registered texture
     * @param width  the image's width in pixels
     * @param height the image's height in pixels
     */
    public record Image(ResourceLocation id, int width, int height) { }

    private PreviewImages() {
    }

    /** A resource location in the mod's namespace. */
    private static ResourceLocation id(final String path) {
        // tryParse gives null rather than throwing on an invalid path, so names built here must
        // stay valid resource paths.
        return ResourceLocation.tryParse(ZendaRex.MOD_ID + ":" + path);
    }

    /** Class-path location of the bundled default for one of the two images. */
    private static String bundledPath(final String name) {
        // Must match the location built in load. The bundled default is read through the class
        // loader here and through the resource manager there.
        return "assets/" + ZendaRex.MOD_ID + "/textures/gui/" + name + ".png";
    }

    /**
     * Writes the bundled default images into the `image` folder, so the user has something to replace.
     *
     * Only written when absent, so an image already there is never overwritten.
     *
     * @param imagesDir the `image` folder
     */
    static void writeDefaults(final Path imagesDir) {
        try {
            Files.createDirectories(imagesDir);
            for (final String name : new String[]{OFF, ON}) {
                final Path target = imagesDir.resolve(name + ".png");
                // Existing files are skipped, so a user's replacement survives every game start.
                if (Files.exists(target)) {
                    continue;
                }
                try (final InputStream in = PreviewImages.class.getClassLoader().getResourceAsStream(bundledPath(name))) {
                    // A missing bundled resource is skipped silently; load reports it later if the
                    // image is needed.
                    if (in != null) {
                        Files.copy(in, target);
                    }
                }
            }
        } catch (final IOException e) {
            // An I/O failure stops the remaining image as well, but it is only logged and startup
            // carries on.
            ZendaRex.LOGGER.error("[Shader Startup] Could not write the default preview images", e);
        }
    }

    /**
     * Loads one of the two images and registers it with the texture manager.
     *
     * @param minecraft the game, for the texture manager and the resource manager
     * @param name      {@link #OFF} or {@link #ON}
     * @return the image, or {@code null} if neither the user's file nor the bundled default could be read
     */
    public static Image load(final Minecraft minecraft, final String name) {
        NativeImage image = null;

        final Path file = ZendaRex.dir().resolve("image").resolve(name + ".png");
        // The user's file wins. If it cannot be decoded, image stays null and the bundled copy is
        // tried instead.
        if (Files.exists(file)) {
            try (final InputStream in = Files.newInputStream(file)) {
                image = NativeImage.read(in);
            } catch (final IOException e) {
                ZendaRex.LOGGER.error("[Shader Startup] Could not read {} (it must be a PNG), using the default image", file, e);
            }
        }

        if (image == null) {
            final ResourceLocation bundled = id("textures/gui/" + name + ".png");
            try (final InputStream in = minecraft.getResourceManager().open(bundled)) {
                image = NativeImage.read(in);
            } catch (final IOException e) {
                ZendaRex.LOGGER.error("[Shader Startup] Could not read the bundled {} image", name, e);
                // A null result lets the screen still lay out and draw, without this half.
                return null;
            }
        }

        // The id depends only on the name, so release with this id frees what was registered here.
        final ResourceLocation id = id("preview/" + name);
        final DynamicTexture texture = new DynamicTexture(image);
        minecraft.getTextureManager().register(id, texture);
        // Linear filtering, so a scaled image does not look blocky.
        texture.setFilter(true, false);
        return new Image(id, image.getWidth(), image.getHeight());
    }

    /**
     * Releases an image's texture.
     *
     * @param minecraft the game
     * @param image     the image, or {@code null} to do nothing
     */
    public static void release(final Minecraft minecraft, final Image image) {
        // Tolerates the null returned by a failed load.
        if (image != null) {
            minecraft.getTextureManager().release(image.id());
        }
    }
}
