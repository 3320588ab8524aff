// Stand-in for the game's (Minecraft's) math helpers.
package net.minecraft.util;

/** Math helpers. */
public final class Mth {

    private Mth() {
    }

    /** The value, limited to min..max. */
    public static float clamp(final float value, final float min, final float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The value delta of the way from start to end. */
    public static float lerp(final float delta, final float start, final float end) {
        return start + delta * (end - start);
    }
}
