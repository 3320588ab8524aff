/*
 * Checks that with iris loaded but no shaderpacks folder at all, the first screen stays a plain
 * title screen.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PromptSkippedWithoutPacksTest {

    @Test
    void keepsTheTitleScreen(@TempDir final Path game) {
        assertInstanceOf(TitleScreen.class, TestGame.openFirstScreen(game, "iris"));
    }
}
