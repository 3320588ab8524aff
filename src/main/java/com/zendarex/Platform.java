package com.zendarex;

import java.nio.file.Path;

/**
 * The things this mod needs from the loader itself.
 */
public interface Platform {

    /** The loader's config directory. */
    Path configDir();

    /**
     * Whether another mod is present at all.
     *
     * @param modId the mod's id
     * @return {@code true} if the mod is loaded
     */
    boolean isModLoaded(String modId);
}
