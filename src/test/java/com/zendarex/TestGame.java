package com.zendarex;

import com.zendarex.neoforge.ZendaRexNeoForge;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

/** Starts the mod in a game folder of the test's, as the loader and the game do. */
final class TestGame {

    private TestGame() {
    }

    /** Constructs the mod with these other mods loaded, then starts the game. */
    static Minecraft start(final Path gameDir, final String... mods) {
        FMLPaths.setGameDir(gameDir);
        ModList.load(List.of(mods));
        new ZendaRexNeoForge();
        return new Minecraft(gameDir.toFile());
    }

    /** Starts the game and opens its first screen, as the game does once it has loaded. */
    static Screen openFirstScreen(final Path gameDir, final String... mods) {
        final Minecraft minecraft = start(gameDir, mods);
        minecraft.setScreen(null);
        return minecraft.screen;
    }

    /** Installs a shader pack folder. */
    static void installPack(final Path gameDir, final String name) throws IOException {
        Files.createDirectories(gameDir.resolve("shaderpacks").resolve(name).resolve("shaders"));
    }

    /** Clicks the open screen's button with this label. */
    static void click(final Minecraft minecraft, final String label) {
        final Button button = minecraft.screen.children().stream()
                .filter(widget -> widget.getMessage().getString().equals(label))
                .findFirst().orElseThrow();
        minecraft.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }
}
