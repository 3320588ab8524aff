// Stand-in for the game's (Minecraft's) screen: a background, buttons, and the mouse and Escape.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** A full-window menu. */
public abstract class Screen {

    /** The key code of Escape. */
    public static final int KEY_ESCAPE = 256;

    /** The title. */
    protected final Component title;
    /** The game, set by {@link #init(Minecraft, int, int)}. */
    protected Minecraft minecraft;
    /** The size in GUI pixels. */
    public int width;
    public int height;

    private final List<Button> widgets = new ArrayList<>();

    protected Screen(final Component title) {
        this.title = title;
    }

    /** Lays the screen out anew for the given size in GUI pixels, dropping its old widgets. */
    public final void init(final Minecraft minecraft, final int width, final int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.widgets.clear();
        this.init();
    }

    /** Adds the widgets. */
    protected void init() {
    }

    /** Adds a widget that is drawn and clicked with the screen. */
    protected <T extends Button> T addRenderableWidget(final T widget) {
        this.widgets.add(widget);
        return widget;
    }

    /** The widgets. */
    public List<Button> children() {
        return Collections.unmodifiableList(this.widgets);
    }

    /** Draws the background, then the widgets. */
    public void render(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        this.renderBackground(graphics, mouseX, mouseY, partialTick);
        for (final Button widget : this.widgets) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** Draws the background. */
    public void renderBackground(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        this.renderPanorama(graphics, partialTick);
    }

    /** Draws the title menu's background: here a plain sky. */
    protected void renderPanorama(final GuiGraphics graphics, final float partialTick) {
        graphics.fillGradient(0, 0, this.width, this.height, 0xFF6A9BD8, 0xFF35507A);
    }

    /** Called when another screen replaces this one. */
    public void removed() {
    }

    /** Whether Escape closes the screen. */
    public boolean shouldCloseOnEsc() {
        return true;
    }

    /** Closes the screen, back to the title screen. */
    public void onClose() {
        this.minecraft.setScreen(null);
    }

    /**
     * Hands a click to the widget under the mouse.
     *
     * @return whether a widget took it
     */
    public boolean mouseClicked(final double mouseX, final double mouseY, final int button) {
        for (final Button widget : this.widgets) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the screen on Escape when {@link #shouldCloseOnEsc()} allows it.
     *
     * @return whether the key was taken
     */
    public boolean keyPressed(final int keyCode, final int scanCode, final int modifiers) {
        if (keyCode == KEY_ESCAPE && this.shouldCloseOnEsc()) {
            this.onClose();
            return true;
        }
        return false;
    }
}
