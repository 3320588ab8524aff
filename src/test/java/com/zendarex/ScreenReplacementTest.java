/*
 * Checks both routes by which the prompt replaces a title screen, and its cap. The opening event
 * acts when a screen is set, and the client tick acts when a title screen is assigned directly.
 * The eleventh title screen is left alone.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenReplacementTest {

    @Test
    void replacesTheTitleScreenThroughTheEventAndTheTickUntilTenPrompts(@TempDir final Path game) throws IOException {
        TestGame.installPack(game, "Pack");
        final Minecraft minecraft = TestGame.start(game, "iris");

        minecraft.setScreen(null);
        assertInstanceOf(ZendaRexScreen.class, minecraft.screen);

        // A title screen that opened without the event is caught by the tick.
        minecraft.screen = new TitleScreen();
        minecraft.tick();
        assertInstanceOf(ZendaRexScreen.class, minecraft.screen);

        // Prompts one and two came from the event and the tick, so this loop opens prompts three
        // to ten.
        for (int prompt = 3; prompt <= 10; prompt++) {
            minecraft.setScreen(new TitleScreen());
            assertInstanceOf(ZendaRexScreen.class, minecraft.screen);
        }
        minecraft.setScreen(new TitleScreen());
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        minecraft.tick();
        assertInstanceOf(TitleScreen.class, minecraft.screen);
    }
}
