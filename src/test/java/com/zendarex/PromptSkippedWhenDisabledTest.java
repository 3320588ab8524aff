/*
 * Checks that a config with enabled false keeps the plain title screen as the first screen,
 * although iris is loaded and a pack folder is installed.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PromptSkippedWhenDisabledTest {

    @Test
    void keepsTheTitleScreen(@TempDir final Path game) throws IOException {
        TestGame.installPack(game, "Pack");
        Files.createDirectories(game.resolve("config/ZendaRex"));
        Files.writeString(game.resolve("config/ZendaRex/zendarex.json"), "{\"enabled\": false}");
        assertInstanceOf(TitleScreen.class, TestGame.openFirstScreen(game, "iris"));
    }
}
