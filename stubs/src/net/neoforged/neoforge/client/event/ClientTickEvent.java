// Stand-in for NeoForge's (the loader's) client tick events.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Events about the client's ticks. */
public abstract class ClientTickEvent extends Event {

    /** Posted at the end of every tick. */
    public static class Post extends ClientTickEvent {
    }
}
