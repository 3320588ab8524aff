// Stand-in for the game's (Minecraft's) texture registry.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The registered textures by id. */
public class TextureManager {

    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    /** Registers a texture under an id, replacing any before it. */
    public void register(final ResourceLocation id, final DynamicTexture texture) {
        this.textures.put(id, texture);
    }

    /** Frees the texture registered under an id. */
    public void release(final ResourceLocation id) {
        this.textures.remove(id);
    }

    /**
     * The texture registered under an id.
     *
     * @return the texture, or {@code null} when none is registered
     */
    public DynamicTexture getTexture(final ResourceLocation id) {
        return this.textures.get(id);
    }
}
