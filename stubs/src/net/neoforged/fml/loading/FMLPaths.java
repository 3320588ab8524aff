// Stand-in for NeoForge's (the loader's) well-known folders.
package net.neoforged.fml.loading;

import java.nio.file.Path;

/** Folders of the game. */
public enum FMLPaths {
    /** The {@code config} folder inside the game folder. */
    CONFIGDIR;

    private static Path gameDir;

    /** Records the game folder; the loader calls it before constructing any mod. */
    public static void setGameDir(final Path dir) {
        gameDir = dir;
    }

    /** The folder. */
    public Path get() {
        return gameDir.resolve("config");
    }
}
