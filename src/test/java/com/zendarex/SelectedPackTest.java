/*
 * Checks the order in which ShaderToggle.selectedPack looks for a pack: Iris's loaded config
 * first, then config/iris.properties, then config/oculus.properties.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.irisshaders.iris.Iris;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectedPackTest {

    @Test
    void takesIrisLoadedPackThenIrisPropertiesThenOculusProperties(@TempDir final Path game) throws IOException {
        TestGame.start(game, "iris");
        final Path config = game.resolve("config");
        Files.writeString(config.resolve("oculus.properties"), "shaderPack=FromOculus\n");
        assertEquals("FromOculus", ShaderToggle.selectedPack());

        // A value that is blank after trimming counts as no pack, so the oculus file still
        // decides.
        Files.writeString(config.resolve("iris.properties"), "shaderPack = \n");
        assertEquals("FromOculus", ShaderToggle.selectedPack());
        Files.writeString(config.resolve("iris.properties"), "shaderPack=FromIris\n");
        assertEquals("FromIris", ShaderToggle.selectedPack());

        // A name set on the in-memory config wins over both files without being saved to them.
        Iris.getIrisConfig().setShaderPackName("Loaded");
        assertEquals("Loaded", ShaderToggle.selectedPack());
    }
}
