// Stand-in for the game's (Minecraft's) utility class.
package net.minecraft;

/** Small helpers. */
public final class Util {

    private Util() {
    }

    /** A millisecond clock for animations. */
    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }
}
