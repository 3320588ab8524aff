package com.zendarex;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

/**
 * Turns Iris/Oculus shaders on and off through reflection, so the mod compiles against neither
 * optional dependency and works without either of them.
 *
 * Any reflection failure is logged or ignored rather than crashing the game.
 */
public final class ShaderToggle {

    /** Iris's main class, under either of its package names. */
    private static final String[] IRIS_CLASSES = {
            "net.irisshaders.iris.Iris",
            "net.coderbot.iris.Iris"
    };

    /** The Iris and Oculus config files, read in this order. */
    private static final String[] CONFIG_FILES = {"iris.properties", "oculus.properties"};

    /** Whether Iris or Oculus is in the mod list. */
    private static boolean shaderModLoaded;

    private ShaderToggle() {
    }

    /**
     * Records whether Iris or Oculus is installed.
     *
     * @param present whether either mod is loaded
     */
    static void setShaderModLoaded(final boolean present) {
        shaderModLoaded = present;
    }

    /**
     * Whether the shader toggle can work at all in this environment.
     *
     * @return {@code true} when Iris or Oculus is loaded and its main class can be found
     */
    public static boolean isAvailable() {
        // Both are required: the mod list alone is not enough if neither known class name
        // resolves.
        return shaderModLoaded && irisClass() != null;
    }

    private static Class<?> irisClass() {
        for (final String name : IRIS_CLASSES) {
            try {
                // initialize is false, so only existence is checked and Iris's static setup is not
                // run here. The first name that resolves wins, and a LinkageError is treated like
                // a missing class.
                return Class.forName(name, false, ShaderToggle.class.getClassLoader());
            } catch (final ClassNotFoundException | LinkageError e) {
                // try the next name
            }
        }
        return null;
    }

    /**
     * The shader pack Iris has selected: the one in its loaded config, or else the one in its
     * config file.
     *
     * @return the pack name, or {@code null} when none is known
     */
    static String selectedPack() {
        final String loaded = loadedPack();
        // A blank loaded name counts as none and falls through to the files.
        return loaded != null && !loaded.isBlank() ? loaded : savedPack();
    }

    /**
     * The pack currently selected in Iris's loaded config.
     *
     * @return the shader pack name, or {@code null} when Iris is absent, holds none, or cannot be asked
     */
    private static String loadedPack() {
        final Class<?> iris = irisClass();
        if (iris == null) {
            return null;
        }
        try {
            // Methods are looked up by name on the runtime classes, so either package name works.
            final Object config = iris.getMethod("getIrisConfig").invoke(null);
            Object name = config.getClass().getMethod("getShaderPackName").invoke(config);
            // The name may come back plain or wrapped in an Optional; anything other than a String
            // gives null.
            if (name instanceof Optional<?> optional) {
                name = optional.orElse(null);
            }
            return name instanceof String pack ? pack : null;
        } catch (final ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The `shaderPack` entry in iris.properties or oculus.properties, next to the mod's config folder.
     *
     * Files that cannot be read are skipped silently.
     *
     * @return the pack name, or {@code null} when no file names one
     */
    private static String savedPack() {
        // Iris's files sit beside the ZendaRex folder in the loader's config directory, so
        // init must have run.
        final Path configDir = ZendaRex.dir().getParent();
        for (final String file : CONFIG_FILES) {
            final Path path = configDir.resolve(file);
            if (!Files.isRegularFile(path)) {
                continue;
            }
            final Properties properties = new Properties();
            try (InputStream in = Files.newInputStream(path)) {
                properties.load(in);
            } catch (final IOException | IllegalArgumentException e) {
                continue;
            }
            final String pack = properties.getProperty("shaderPack");
            if (pack != null && !pack.isBlank()) {
                return pack.trim();
            }
        }
        return null;
    }

    /**
     * Applies the player's choice through Iris's config: selects the pack when enabling, sets
     * shaders on or off, saves the config and reloads Iris.
     *
     * Does nothing when Iris is not present; reflection failures are logged.
     *
     * @param enabled    whether shaders should be on
     * @param shaderPack the pack to use when enabling
     */
    public static void apply(final boolean enabled, final String shaderPack) {
        final Class<?> iris = irisClass();
        if (iris == null) {
            return;
        }
        try {
            final Object config = iris.getMethod("getIrisConfig").invoke(null);
            final Class<?> configClass = config.getClass();
            if (enabled) {
                // The pack changes only when enabling, so turning shaders off keeps whatever pack
                // Iris had.
                configClass.getMethod("setShaderPackName", String.class).invoke(config, shaderPack);
            }
            // Set, then save, then reload, so the change is on disk before Iris reloads.
            configClass.getMethod("setShadersEnabled", boolean.class).invoke(config, enabled);
            configClass.getMethod("save").invoke(config);
            iris.getMethod("reload").invoke(null);
            ZendaRex.LOGGER.info("[Shader Startup] Shaders turned {}{}",
                    enabled ? "on with " : "off", enabled ? shaderPack : "");
        } catch (final ReflectiveOperationException | RuntimeException e) {
            ZendaRex.LOGGER.error("[Shader Startup] Could not change the shader settings", e);
        }
    }
}
