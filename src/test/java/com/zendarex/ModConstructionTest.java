/*
 * Checks the files the mod writes when it is constructed, and how its JSON config is read. A
 * user's own image survives while the bundled one fills the gap. A partial config is completed on
 * disk, while an unparsable one keeps its text and yields defaults.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConstructionTest {

    @Test
    void writesTheConfigAndTheMissingDefaultImages(@TempDir final Path game) throws IOException {
        final Path images = game.resolve("config/ZendaRex/image");
        Files.createDirectories(images);
        // The existing off.png is the file the start must not overwrite; on.png is absent, so it
        // must be copied byte for byte from the bundled resources.
        Files.writeString(images.resolve("off.png"), "the user's own");

        TestGame.start(game, "iris");

        assertEquals("the user's own", Files.readString(images.resolve("off.png")));
        try (InputStream bundled = ModConstructionTest.class.getResourceAsStream("/assets/zendarex/textures/gui/on.png")) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(images.resolve("on.png")));
        }
        final String config = Files.readString(game.resolve("config/ZendaRex/zendarex.json"));
        assertTrue(config.contains("\"enabled\": true") && config.contains("\"onLabel\": \"Shaders On\""), config);
    }

    @Test
    void fillsInMissingFieldsAndLeavesABrokenFileAlone(@TempDir final Path dir) throws IOException {
        final Path file = dir.resolve("zendarex.json");
        // Only onLabel is given, so load must keep it and write the other fields' defaults back
        // into the file.
        Files.writeString(file, "{\"onLabel\": \"Pretty\"}");
        assertEquals("Pretty", ZendaRexConfig.load(dir).onLabel);
        assertTrue(Files.readString(file).contains("\"offLabel\": \"Shaders Off\""));

        // The truncated literal makes the JSON unparsable, so load falls back to enabled true and
        // must not rewrite the file.
        Files.writeString(file, "{\"enabled\": fals");
        final ZendaRexConfig config = ZendaRexConfig.load(dir);
        assertTrue(config.enabled);
        assertEquals("{\"enabled\": fals", Files.readString(file));
    }
}
