// Stand-in for the game's (Minecraft's) button widget. There is no keyboard focus here, so only
// the mouse hovers it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A clickable button; subclasses draw it. */
public abstract class Button {

    /** The narration that reads out the label. */
    protected static final CreateNarration DEFAULT_NARRATION = message -> message;

    /** The opacity it is drawn with, 0..1. */
    protected float alpha = 1.0F;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private final OnPress onPress;
    private boolean hovered;

    /**
     * A button at x, y of the given size.
     *
     * @param message         its label
     * @param onPress         what a click on it does
     * @param createNarration what a screen reader says of it; unused here
     */
    protected Button(final int x, final int y, final int width, final int height, final Component message,
                     final OnPress onPress, final CreateNarration createNarration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    /** Sets the opacity, 0..1. */
    public void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    /** The left edge. */
    public int getX() {
        return this.x;
    }

    /** The top edge. */
    public int getY() {
        return this.y;
    }

    /** The width. */
    public int getWidth() {
        return this.width;
    }

    /** The height. */
    public int getHeight() {
        return this.height;
    }

    /** The label. */
    public Component getMessage() {
        return this.message;
    }

    /** Whether the mouse was over it when it was last drawn. */
    public boolean isHoveredOrFocused() {
        return this.hovered;
    }

    /** Notes whether the mouse is over it, then draws it. */
    public void render(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        this.hovered = this.isMouseOver(mouseX, mouseY);
        this.renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws the button. */
    protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Presses the button on a left click inside it.
     *
     * @return whether the click was taken
     */
    public boolean mouseClicked(final double mouseX, final double mouseY, final int button) {
        if (button != 0 || !this.isMouseOver(mouseX, mouseY)) {
            return false;
        }
        this.onPress.onPress(this);
        return true;
    }

    private boolean isMouseOver(final double mouseX, final double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    /** What a click does. */
    @FunctionalInterface
    public interface OnPress {
        /** Called with the clicked button. */
        void onPress(Button button);
    }

    /** What a screen reader says of a button. */
    @FunctionalInterface
    public interface CreateNarration {
        /** The narration for a label. */
        Component createNarrationMessage(Component message);
    }
}
