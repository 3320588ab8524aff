// Stand-in for the game's (Minecraft's) namespaced id.
package net.minecraft.resources;

/**
 * An id such as {@code zendarex:preview/off}.
 *
 * @param namespace the namespace, {@code minecraft} when the id names none
 * @param path      the path
 */
public record ResourceLocation(String namespace, String path) {

    /**
     * Parses an id.
     *
     * @param id {@code namespace:path} or a bare path
     * @return the id, or {@code null} when it holds characters an id may not
     */
    public static ResourceLocation tryParse(final String id) {
        final int colon = id.indexOf(':');
        final String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        final String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            return null;
        }
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
