// Stand-in for the game's (Minecraft's) text component.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

/** A piece of text shown to the player. */
@FunctionalInterface
public interface Component {

    /** The plain text. */
    String getString();

    /**
     * Plain text.
     *
     * @param text the text
     * @return the component
     */
    static Component literal(final String text) {
        return () -> text;
    }

    /** The text, ready to draw. */
    default FormattedCharSequence getVisualOrderText() {
        return this::getString;
    }
}
