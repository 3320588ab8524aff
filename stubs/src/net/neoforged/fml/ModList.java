// Stand-in for NeoForge's (the loader's) list of loaded mods.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

/** The mods the loader loaded. */
public final class ModList {

    private static ModList instance;

    private final Set<String> ids;

    private ModList(final Set<String> ids) {
        this.ids = ids;
    }

    /** Records the loaded mods' ids; the loader calls it before constructing any mod. */
    public static void load(final Collection<String> ids) {
        instance = new ModList(Set.copyOf(ids));
    }

    /** The list. */
    public static ModList get() {
        return instance;
    }

    /** Whether the mod with this id is loaded. */
    public boolean isLoaded(final String modId) {
        return this.ids.contains(modId);
    }
}
