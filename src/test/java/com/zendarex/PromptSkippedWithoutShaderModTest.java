/*
 * Checks that an installed pack alone is not enough: with only sodium loaded, neither iris nor
 * oculus is present and the first screen stays the title screen.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PromptSkippedWithoutShaderModTest {

    @Test
    void keepsTheTitleScreen(@TempDir final Path game) throws IOException {
        TestGame.installPack(game, "Pack");
        assertInstanceOf(TitleScreen.class, TestGame.openFirstScreen(game, "sodium"));
    }
}
