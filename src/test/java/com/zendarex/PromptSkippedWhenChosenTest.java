/*
 * Checks that a state file recording alreadySelected true keeps the first screen a plain title
 * screen, even with iris loaded and a pack installed, so the choice is asked only once.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PromptSkippedWhenChosenTest {

    @Test
    void keepsTheTitleScreen(@TempDir final Path game) throws IOException {
        TestGame.installPack(game, "Pack");
        Files.createDirectories(game.resolve("startup"));
        Files.writeString(game.resolve("startup/startupstate.json"), "{\"alreadySelected\": true}");
        assertInstanceOf(TitleScreen.class, TestGame.openFirstScreen(game, "iris"));
    }
}
