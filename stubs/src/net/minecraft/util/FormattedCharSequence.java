// Stand-in for the game's (Minecraft's) text laid out for drawing.
package net.minecraft.util;

/** Text ready to draw. */
@FunctionalInterface
public interface FormattedCharSequence {

    /** The characters to draw. */
    String text();
}
