package com.zendarex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds the installed shader packs.
 *
 * Shader packs are plain folders or ZIPs inside the game's `shaderpacks` folder, so this lists the
 * folder and keeps the entries that contain a `shaders` folder, skipping anything else.
 */
final class ShaderPacks {

    private ShaderPacks() {
    }

    /**
     * Finds the shader pack the prompt should offer, matching the configured name exactly and then
     * case-insensitively by prefix.
     *
     * A configured pack that isn't installed falls back to Iris's saved choice, then to the first
     * pack alphabetically.
     *
     * @param folder     the `shaderpacks` folder
     * @param configured the configured pack name, or empty
     * @param irisSelected Iris's own pack choice, or {@code null}
     * @return a shader pack file name, or {@code null} when the folder is empty or missing
     */
    static String find(final Path folder, final String configured, final String irisSelected) {
        final List<String> packs = list(folder);

        // configured must not be null. Empty skips straight to Iris's choice.
        if (!configured.isEmpty()) {
            if (packs.contains(configured)) {
                return configured;
            }
            // The prefix match takes the first hit in sorted order. "bsl" picks the alphabetically
            // first of several packs starting with it.
            final String prefix = configured.toLowerCase(Locale.ROOT);
            for (final String pack : packs) {
                if (pack.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    return pack;
                }
            }
            ZendaRex.LOGGER.warn("[Shader Startup] Shader pack {} not found in shaderpacks, using another one", configured);
        }

        // Iris's choice is used only if that exact file name is still installed.
        if (irisSelected != null && packs.contains(irisSelected)) {
            return irisSelected;
        }
        return packs.isEmpty() ? null : packs.get(0);
    }

    private static List<String> list(final Path folder) {
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (final Stream<Path> files = Files.list(folder)) {
            // Sorted case-insensitively, so "first pack" and prefix matches do not depend on the
            // file system's listing order.
            return files
                    .filter(ShaderPacks::isShaderPack)
                    .map(path -> path.getFileName().toString())
                    .sorted(Comparator.comparing(name -> name.toLowerCase(Locale.ROOT)))
                    .toList();
        } catch (final IOException e) {
            ZendaRex.LOGGER.error("[Shader Startup] Could not read {}", folder, e);
            return List.of();
        }
    }

    private static boolean isShaderPack(final Path path) {
        if (Files.isDirectory(path)) {
            // A folder counts only when a shaders folder sits directly inside it.
            return Files.isDirectory(path.resolve("shaders"));
        }

        if (!path.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".zip")) {
            return false;
        }
        try (final ZipFile zip = new ZipFile(path.toFile())) {
            final Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                final String name = entries.nextElement().getName();
                // Accepts shaders/ at the root or below a top folder, such as a pack zipped inside
                // its own folder.
                if (name.startsWith("shaders/") || name.contains("/shaders/")) {
                    return true;
                }
            }
        } catch (final IOException e) {
            // An unreadable or corrupt ZIP is left out instead of aborting the whole listing.
            ZendaRex.LOGGER.warn("[Shader Startup] Could not read {}, skipping it", path, e);
        }
        return false;
    }
}
