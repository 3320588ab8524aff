// Stand-in for the game's (Minecraft's) render state. java.awt always blends by alpha, so the
// blend switches have nothing to change here.
package com.mojang.blaze3d.systems;

/** Global render state. */
public final class RenderSystem {

    private RenderSystem() {
    }

    /** Turns blending on. */
    public static void enableBlend() {
    }

    /** Selects the usual alpha blending. */
    public static void defaultBlendFunc() {
    }

    /** Turns blending off. */
    public static void disableBlend() {
    }
}
