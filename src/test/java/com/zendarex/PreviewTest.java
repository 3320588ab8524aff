/*
 * Renders the prompt into a java.awt image and samples two pixels on row 100 to check its preview.
 * The left half comes from off.png and the right half from on.png. Hovering the off button dims
 * only the on half, and a click releases the registered preview texture. An undecodable image
 * gives way to the bundled one.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PreviewTest {

    /** Renders the open screen with the mouse at x, y and returns the colours at y 100. */
    private static int[] render(final Minecraft minecraft, final int mouseX, final int mouseY) {
        // The frame is sized to the open screen, so each sampled coordinate is a GUI pixel.
        final BufferedImage frame = new BufferedImage(minecraft.screen.width, minecraft.screen.height, BufferedImage.TYPE_INT_ARGB);
        minecraft.screen.render(new GuiGraphics(minecraft, frame.createGraphics()), mouseX, mouseY, 0.0F);
        // The image is centred: x 190 lies in its left half, x 240 in its right half.
        return new int[]{frame.getRGB(190, 100), frame.getRGB(240, 100)};
    }

    /** Writes a 64x36 PNG whose left and right halves have these colours. */
    private static void writeHalves(final Path file, final Color left, final Color right) throws IOException {
        // Splitting at x 32 gives each half one solid colour, so a sample anywhere inside a half
        // reads exactly that colour when drawn opaque.
        final BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        final Graphics2D painter = image.createGraphics();
        painter.setColor(left);
        painter.fillRect(0, 0, 32, 36);
        painter.setColor(right);
        painter.fillRect(32, 0, 32, 36);
        ImageIO.write(image, "png", file.toFile());
    }

    /** Renders the open screen twice, past its fade-in, and returns the colours at y 100. */
    private static int[] renderFadedIn(final Minecraft minecraft) throws InterruptedException {
        // The first render starts the fade-in; the second, 500 ms later, should draw at full
        // opacity, which the exact colour matches below depend on.
        render(minecraft, 0, 0);
        Thread.sleep(500L);
        return render(minecraft, 0, 0);
    }

    @Test
    void showsTheLeftOfTheOffImageBesideTheRightOfTheOnImageAndDimsOnHover(@TempDir final Path game) throws Exception {
        final Path images = game.resolve("config/ZendaRex/image");
        Files.createDirectories(images);
        writeHalves(images.resolve("off.png"), Color.RED, Color.GREEN);
        writeHalves(images.resolve("on.png"), Color.BLUE, Color.YELLOW);
        TestGame.installPack(game, "Pack");
        final Minecraft minecraft = TestGame.start(game, "iris");
        minecraft.setScreen(null);

        final int[] shown = renderFadedIn(minecraft);
        // Red is off.png's left half and yellow is on.png's right half, so each side is cut from
        // its matching image.
        assertArrayEquals(new int[]{Color.RED.getRGB(), Color.YELLOW.getRGB()}, shown);

        // Hovering "Shaders Off" dims the "on" half.
        final Button off = minecraft.screen.children().get(0);
        // Three renders 150 ms apart give the hover dimming time to progress before the sampled
        // frame; one pixel inside the button's corner counts as over it.
        for (int frame = 0; frame < 3; frame++) {
            render(minecraft, off.getX() + 1, off.getY() + 1);
            Thread.sleep(150L);
        }
        final int[] hovered = render(minecraft, off.getX() + 1, off.getY() + 1);
        assertEquals(shown[0], hovered[0]);
        assertNotEquals(shown[1], hovered[1]);

        final ResourceLocation onTexture = ResourceLocation.tryParse("zendarex:preview/on");
        assertNotNull(minecraft.getTextureManager().getTexture(onTexture));
        // The click must free the preview texture, so the texture manager then returns null for
        // it.
        minecraft.screen.mouseClicked(off.getX() + 1, off.getY() + 1, 0);
        assertNull(minecraft.getTextureManager().getTexture(onTexture));

        // A broken image falls back to the bundled one.
        Files.writeString(images.resolve("off.png"), "broken");
        minecraft.setScreen(new ZendaRexScreen(new TitleScreen()));
        final int bundledOff = ImageIO.read(PreviewTest.class.getResource("/assets/zendarex/textures/gui/off.png")).getRGB(0, 0);
        assertEquals(bundledOff, renderFadedIn(minecraft)[0]);
    }
}
