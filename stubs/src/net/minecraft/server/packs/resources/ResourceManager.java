// Stand-in for the game's (Minecraft's) resource manager: reads assets from the class path.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/** Opens the game's and the mods' assets. */
public class ResourceManager {

    /**
     * Opens {@code assets/<namespace>/<path>}.
     *
     * @param id the resource
     * @return its bytes
     * @throws IOException when there is no such resource
     */
    public InputStream open(final ResourceLocation id) throws IOException {
        final String name = "assets/" + id.namespace() + "/" + id.path();
        final InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }
}
