// Stand-in for NeoForge's (the loader's) side marker.
package net.neoforged.api.distmarker;

/** The side a mod runs on. */
public enum Dist {
    /** The game client. */
    CLIENT,
    /** A dedicated server. */
    DEDICATED_SERVER
}
