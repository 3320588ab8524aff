package com.zendarex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod's own config, stored as `zendarex.json` in the mod's config folder.
 *
 * The two button labels are plain text here rather than translation keys.
 */
public class ZendaRexConfig {

    /** Gson instance with pretty printing, so the file stays readable and hand-editable. */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    /** File name inside the mod's config folder. */
    private static final String FILE = "zendarex.json";

    /** Whether the prompt is shown at all. */
    public boolean enabled = true;

    /**
     * The shader pack file name to offer, as it appears in `shaderpacks`, or a prefix of it.
     * Empty uses whichever pack Iris already had selected.
     */
    public String shaderPack = "";

    /** Label of the left (shaders off) button. */
    public String offLabel = "Shaders Off";

    /** Label of the right (shaders on) button. */
    public String onLabel = "Shaders On";

    /**
     * Loads the config, creating it with defaults when missing.
     *
     * A broken file is logged and defaults are used instead.
     *
     * @param dir the mod's config folder
     * @return the loaded config, never {@code null}
     */
    public static ZendaRexConfig load(final Path dir) {
        final Path file = file(dir);
        ZendaRexConfig config = null;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson builds the object with the no-argument constructor, so fields missing from
                // the file keep the defaults above. An empty file yields null, which is handled
                // below.
                config = GSON.fromJson(reader, ZendaRexConfig.class);
            } catch (final IOException | JsonParseException e) {
                ZendaRex.LOGGER.error("[Shader Startup] Could not read {}, using defaults", file, e);
                // Returns before saving, so a broken file is left as it is for the user to fix.
                return new ZendaRexConfig();
            }
        }
        if (config == null) {
            config = new ZendaRexConfig();
        }
        // Write it back so a missing file or missing fields get their defaults on disk.
        config.save(dir);
        return config;
    }

    /**
     * Writes the config to disk.
     *
     * @param dir the mod's config folder
     */
    public void save(final Path dir) {
        final Path file = file(dir);
        try {
            // Creates the folder first, since load may be the first thing to touch it.
            Files.createDirectories(dir);
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (final IOException e) {
            ZendaRex.LOGGER.error("[Shader Startup] Could not write {}", file, e);
        }
    }

    private static Path file(final Path dir) {
        return dir.resolve(FILE);
    }
}
