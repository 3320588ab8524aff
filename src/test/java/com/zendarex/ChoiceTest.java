/*
 * Drives both of the prompt's buttons in a game started with the oculus mod and one pack folder.
 * After each click it checks that the game is back on a title screen and that
 * config/iris.properties names the pack with shaders switched on or off.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChoiceTest {

    @Test
    void choosingAppliesTheChoiceRemembersItAndReturnsToTheTitleScreen(@TempDir final Path game) throws IOException {
        TestGame.installPack(game, "FolderPack");
        final Minecraft minecraft = TestGame.start(game, "oculus");
        final Path irisSettings = game.resolve("config/iris.properties");

        // Opening with null makes the game post a title screen through the opening event, so the
        // prompt is what gets opened and clicked.
        minecraft.setScreen(null);
        TestGame.click(minecraft, "Shaders On");
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        assertTrue(Files.readString(irisSettings).contains("shaderPack=FolderPack"));
        assertTrue(Files.readString(irisSettings).contains("enableShaders=true"));
        assertTrue(StartupState.load(game.resolve("startup/startupstate.json")).alreadySelected);
        // Once the choice is remembered, a fresh title screen followed by a tick must leave the
        // prompt closed.
        minecraft.setScreen(new TitleScreen());
        minecraft.tick();
        assertInstanceOf(TitleScreen.class, minecraft.screen);

        minecraft.setScreen(new ZendaRexScreen(new TitleScreen()));
        TestGame.click(minecraft, "Shaders Off");
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        assertTrue(Files.readString(irisSettings).contains("shaderPack=FolderPack"));
        assertTrue(Files.readString(irisSettings).contains("enableShaders=false"));
    }
}
