/*
 * Checks ShaderPacks.find. Folders holding a shaders directory count as packs, and so do zips with
 * shaders at the root or one folder down. The wanted name is matched exactly, then by
 * case-insensitive prefix, then the fallback name is tried, and last the first pack in name order.
 */
package com.zendarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShaderPacksTest {

    /**
     * Writes a zip with this single empty entry, so only the entry's path can make it a pack.
     */
    private static void zip(final Path file, final String entry) throws IOException {
        try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entry));
        }
    }

    @Test
    void countsFoldersAndZipsHoldingShaders(@TempDir final Path packs) throws IOException {
        Files.createDirectories(packs.resolve("Alpha/shaders"));
        Files.createDirectories(packs.resolve("Beta/textures"));
        zip(packs.resolve("Root.zip"), "shaders/final.fsh");
        // The upper-case .ZIP extension and a shaders folder one level down still count.
        zip(packs.resolve("Nested.ZIP"), "Nested/shaders/final.fsh");
        zip(packs.resolve("Plain.zip"), "readme.txt");
        Files.writeString(packs.resolve("Corrupt.zip"), "not a zip");

        assertEquals("Root.zip", ShaderPacks.find(packs, "Root.zip", null));
        assertEquals("Nested.ZIP", ShaderPacks.find(packs, "Nested.ZIP", null));
        // What is no pack falls back to the first pack.
        assertEquals("Alpha", ShaderPacks.find(packs, "Beta", null));
        assertEquals("Alpha", ShaderPacks.find(packs, "Plain.zip", null));
        assertEquals("Alpha", ShaderPacks.find(packs, "Corrupt.zip", null));
    }

    @Test
    void prefersTheExactNameThenAPrefixThenIrisThenTheFirstPack(@TempDir final Path packs) throws IOException {
        for (final String pack : new String[]{"Sildurs", "bsl_v9", "BSL_v8", "Complementary"}) {
            Files.createDirectories(packs.resolve(pack).resolve("shaders"));
        }

        assertEquals("bsl_v9", ShaderPacks.find(packs, "bsl_v9", null));
        // bsl is a case-insensitive prefix of both bsl_v9 and BSL_v8; BSL_v8 comes first in name
        // order, and any prefix match beats the fallback Sildurs.
        assertEquals("BSL_v8", ShaderPacks.find(packs, "bsl", "Sildurs"));
        assertEquals("Complementary", ShaderPacks.find(packs, "COMPL", null));
        assertEquals("Sildurs", ShaderPacks.find(packs, "Missing", "Sildurs"));
        // An empty name and a fallback that names no installed pack leave the first pack.
        assertEquals("BSL_v8", ShaderPacks.find(packs, "", "Removed"));
        // A folder that does not exist has no packs, so find returns null.
        assertNull(ShaderPacks.find(packs.resolve("none"), "", null));
    }
}
