// Stand-in for NeoForge's (the loader's) screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

/** Events about screens. */
public abstract class ScreenEvent extends Event {

    /** Posted before a screen opens; listeners may swap it. */
    public static class Opening extends ScreenEvent {

        private Screen newScreen;

        /** The event for the screen about to open. */
        public Opening(final Screen newScreen) {
            this.newScreen = newScreen;
        }

        /** The screen that will open. */
        public Screen getNewScreen() {
            return this.newScreen;
        }

        /** Opens another screen instead. */
        public void setNewScreen(final Screen newScreen) {
            this.newScreen = newScreen;
        }
    }
}
