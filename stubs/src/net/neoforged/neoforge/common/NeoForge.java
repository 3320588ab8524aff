// Stand-in for NeoForge's (the loader's) main class: its game event bus, the real one.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/** Holds the game's event bus. */
public final class NeoForge {

    /** The bus of the game's events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    private NeoForge() {
    }
}
