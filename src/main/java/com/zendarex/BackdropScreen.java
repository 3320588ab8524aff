package com.zendarex;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A screen whose background is the title menu's panorama with a custom
 * {@link #renderBackdrop backdrop} drawn on top of it.
 */
public abstract class BackdropScreen extends Screen {

    protected BackdropScreen(final Component title) {
        super(title);
    }

    /**
     * Draws the backdrop over whatever is already on screen.
     */
    protected abstract void renderBackdrop(GuiGraphics graphics);

    /** Draws the title menu's panorama, then the backdrop over it. */
    @Override
    public void renderBackground(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        // Order matters: the panorama goes first so the backdrop lands on top of it. Subclasses
        // supply only the backdrop.
        this.renderPanorama(graphics, partialTick);
        this.renderBackdrop(graphics);
    }
}
