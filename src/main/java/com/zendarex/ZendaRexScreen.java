package com.zendarex;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

/**
 * The prompt that replaces the title screen: the preview image, left half shaders off, right half
 * on, with one button beneath each half.
 *
 * Hovering a button dims the other half of the image. The background is the title screen's
 * panorama with a dark backdrop on top (see {@link BackdropScreen}). The image and buttons fade in
 * when the screen first renders.
 */
public class ZendaRexScreen extends BackdropScreen {

    /** Space between the image and the buttons. */
    private static final int IMAGE_TO_BUTTONS = 12;

    private static final int BUTTON_GAP = 8;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int SCREEN_MARGIN = 16;

    /** The image gets this much of the screen width at most. */
    private static final float IMAGE_WIDTH_FRACTION = 0.6F;
    /**
     * Caps the image on wide screens. A 960-wide GUI gives 576 from the fraction, cut to 384.
     */
    private static final int MAX_IMAGE_WIDTH = 384;

    /** Length of the opening fade-in. */
    private static final long FADE_IN_MS = 450L;

    /** How fast a button's hover state moves towards its target, per second. */
    private static final float HOVER_SPEED = 8.0F;

    /**
     * ARGB colours; the top byte is alpha.
     */
    private static final int OVERLAY_COLOR = 0x80000000;
    private static final int VIGNETTE_COLOR = 0x70000000;
    private static final int SHADOW_COLOR = 0xFF000000;
    private static final int IMAGE_SHADOW_COLOR = 0x50000000;
    private static final int IMAGE_BORDER_COLOR = 0x60FFFFFF;
    private static final int DIM_COLOR = 0xA0000000;

    private final Screen parent;
    private final ZendaRexConfig config;

    private PreviewImages.Image offImage;
    private PreviewImages.Image onImage;
    private ChoiceButton offButton;
    private ChoiceButton onButton;
    private int imageX;
    private int imageY;
    private int imageWidth;
    private int imageHeight;

    /** When the screen first rendered, for the fade-in. -1 until the first frame. */
    private long openedAt = -1L;

    public ZendaRexScreen(final Screen parent) {
        super(Component.literal("Enable shaders?"));
        this.parent = parent;
        // The config is read once per screen, so label edits apply to the next prompt.
        this.config = ZendaRex.config();
    }

    @Override
    protected void init() {
        // init runs again on resize, so the images are only loaded once.
        if (this.offImage == null) {
            this.offImage = PreviewImages.load(this.minecraft, PreviewImages.OFF);
            this.onImage = PreviewImages.load(this.minecraft, PreviewImages.ON);
        }
        // Without an image, lay the screen out for a 16:9 picture.
        final float aspect = this.offImage != null ? (float) this.offImage.height() / this.offImage.width() : 0.5625F;

        // Example: a 480-wide GUI gives round(288) = 288, under the cap.
        this.imageWidth = Math.min(Math.round(this.width * IMAGE_WIDTH_FRACTION), MAX_IMAGE_WIDTH);
        this.imageHeight = Math.round(this.imageWidth * aspect);
        // The image and the buttons below it are centred together, shrinking the image to fit.
        final int belowImage = IMAGE_TO_BUTTONS + BUTTON_HEIGHT;
        // Example: a 240-high GUI leaves 240 - 32 - 32 = 176 for the image.
        final int maxImageHeight = this.height - belowImage - 2 * SCREEN_MARGIN;
        if (this.imageHeight > maxImageHeight) {
            // Never shorter than a button, even on a screen too short to fit. The width follows
            // from the aspect so the picture keeps its proportions.
            this.imageHeight = Math.max(maxImageHeight, BUTTON_HEIGHT);
            this.imageWidth = Math.round(this.imageHeight / aspect);
        }
        this.imageX = (this.width - this.imageWidth) / 2;
        // Clamped to the margin so a layout taller than the screen starts at the top rather than
        // above it.
        this.imageY = Math.max((this.height - this.imageHeight - belowImage) / 2, SCREEN_MARGIN);

        final int buttonY = this.imageY + this.imageHeight + IMAGE_TO_BUTTONS;
        // Each button is centred under its own half of the image.
        final int half = this.imageWidth / 2;
        // Narrows the buttons on a small image so a gap remains between them. A 150-wide image
        // gives half 75 and buttons 71 wide.
        final int buttonWidth = Math.min(BUTTON_WIDTH, half - BUTTON_GAP / 2);
        this.offButton = this.addRenderableWidget(new ChoiceButton(
                this.imageX + (half - buttonWidth) / 2, buttonY, buttonWidth, BUTTON_HEIGHT,
                Component.literal(this.config.offLabel),
                button -> this.choose(false)));
        this.onButton = this.addRenderableWidget(new ChoiceButton(
                this.imageX + half + (this.imageWidth - half - buttonWidth) / 2, buttonY, buttonWidth, BUTTON_HEIGHT,
                Component.literal(this.config.onLabel),
                button -> this.choose(true)));
    }

    /**
     * Order: settings are applied and the choice recorded before returning. Opening the title
     * screen passes back through replaceScreen, which lets it through only once chosen is set.
     */
    private void choose(final boolean shaders) {
        ShaderToggle.apply(shaders, ZendaRex.shaderPack());
        ZendaRex.markSelected();
        this.minecraft.setScreen(this.parent);
    }

    @Override
    public void render(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        // The clock starts on the first frame, not in init, so load time does not eat into the
        // fade and a resize does not restart it.
        if (this.openedAt < 0L) {
            this.openedAt = Util.getMillis();
        }
        final float progress = Mth.clamp((Util.getMillis() - this.openedAt) / (float) FADE_IN_MS, 0.0F, 1.0F);
        // Cubic ease-out.
        final float fade = 1.0F - (1.0F - progress) * (1.0F - progress) * (1.0F - progress);
        this.offButton.setAlpha(fade);
        this.onButton.setAlpha(fade);
        // Buttons pick up the alpha set just above; the preview is drawn after super.render so it
        // sits on the backdrop.
        super.render(graphics, mouseX, mouseY, partialTick);
        drawComparison(graphics, fade);
    }

    /** The dark overlay with a vignette at the top and bottom. */
    @Override
    protected void renderBackdrop(final GuiGraphics graphics) {
        graphics.fill(0, 0, this.width, this.height, OVERLAY_COLOR);
        // The top third fades from the vignette to clear; the bottom third mirrors it.
        graphics.fillGradient(0, 0, this.width, this.height / 3, VIGNETTE_COLOR, 0);
        graphics.fillGradient(0, this.height - this.height / 3, this.width, this.height, 0, VIGNETTE_COLOR);
    }

    /** Draws the two-halved preview with its shadow, border and hover dims. */
    private void drawComparison(final GuiGraphics graphics, final float fade) {
        final int x = this.imageX;
        final int y = this.imageY;
        final int right = x + this.imageWidth;
        final int bottom = y + this.imageHeight;

        // The shadow extends 3 px to each side, 2 above and 4 below, so it reads as dropped
        // downward.
        graphics.fill(x - 3, y - 2, right + 3, bottom + 4, withAlpha(IMAGE_SHADOW_COLOR, fade));
        graphics.fill(x - 1, y - 1, right + 1, bottom + 1, withAlpha(IMAGE_BORDER_COLOR, fade));

        // Left half of the "off" image next to the right half of the "on" image.
        final int half = this.imageWidth / 2;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The tint carries the fade alpha into the blits. It is reset to opaque white afterwards
        // so later drawing is unaffected.
        graphics.setColor(1.0F, 1.0F, 1.0F, fade);
        if (this.offImage != null) {
            // Samples only the source's left half, from u 0 to width / 2, stretched into half the
            // on-screen width.
            graphics.blit(this.offImage.id(), x, y, half, this.imageHeight,
                    0.0F, 0.0F, this.offImage.width() / 2, this.offImage.height(),
                    this.offImage.width(), this.offImage.height());
        }
        if (this.onImage != null) {
            // Rounded down, so on an odd-width image the right half takes the extra column.
            final int u = this.onImage.width() / 2;
            graphics.blit(this.onImage.id(), x + half, y, this.imageWidth - half, this.imageHeight,
                    u, 0.0F, this.onImage.width() - u, this.onImage.height(),
                    this.onImage.width(), this.onImage.height());
        }
        graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();

        // Hovering a button dims the other half of the image.
        final float rightDim = this.offButton.hover();
        final float leftDim = this.onButton.hover();
        if (leftDim > 0.0F) {
            graphics.fill(x, y, x + half, bottom, withAlpha(DIM_COLOR, leftDim * fade));
        }
        if (rightDim > 0.0F) {
            graphics.fill(x + half, y, right, bottom, withAlpha(DIM_COLOR, rightDim * fade));
        }

    }

    /** Scales the alpha byte of an ARGB colour. */
    private static int withAlpha(final int color, final float alpha) {
        // Example: alpha 0x80 at 0.5 gives round(64) = 0x40; the colour bytes are kept.
        final int a = Math.round((color >>> 24) * Mth.clamp(alpha, 0.0F, 1.0F));
        return (a << 24) | (color & 0x00FFFFFF);
    }

    /** Linear interpolation between two ARGB colours. */
    private static int lerpColor(final float t, final int from, final int to) {
        // The unsigned shift keeps alpha 0..255 for colours with the top bit set; the other
        // channels are masked instead.
        final int a = Math.round(Mth.lerp(t, from >>> 24, to >>> 24));
        final int r = Math.round(Mth.lerp(t, (from >> 16) & 0xFF, (to >> 16) & 0xFF));
        final int g = Math.round(Mth.lerp(t, (from >> 8) & 0xFF, (to >> 8) & 0xFF));
        final int b = Math.round(Mth.lerp(t, from & 0xFF, to & 0xFF));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** Releases the preview textures. */
    @Override
    public void removed() {
        // Runs when the screen is replaced. Clearing the fields means a later init on this
        // instance loads the images again.
        PreviewImages.release(this.minecraft, this.offImage);
        PreviewImages.release(this.minecraft, this.onImage);
        this.offImage = null;
        this.onImage = null;
    }

    /** Escape does not close the prompt; a choice has to be made. */
    @Override
    public boolean shouldCloseOnEsc() {
        return false;
    }

    /**
     * One of the two choice buttons. Its fill, border and label colours ease between idle and hover,
     * and the label's shadow fades out while hovered.
     */
    private static final class ChoiceButton extends Button {
        /** Idle and hovered geometry colours. */
        private static final int FILL = 0x90101016;
        private static final int FILL_HOVER = 0xD0FFFFFF;
        private static final int BORDER = 0x50FFFFFF;
        private static final int BORDER_HOVER = 0xFFFFFFFF;
        /** Idle and hovered text colours. */
        private static final int TEXT = 0xFFE6E6EE;
        private static final int TEXT_HOVER = 0xFF101016;

        /** 0..1, moving towards 1 while hovered. */
        private float hover;
        /**
         * 0 marks the first frame, where no time has passed yet.
         */
        private long lastFrame;

        private ChoiceButton(final int x, final int y, final int width, final int height,
                             final Component message, final OnPress onPress) {
            super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        }

        /** The hover state, 0..1. */
        float hover() {
            return this.hover;
        }

        @Override
        public void renderWidget(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
            // Time since the last frame, capped so a stall does not jump the animation.
            final long now = Util.getMillis();
            // Example: a 500 ms stall counts as 100 ms, moving hover by at most 0.8.
            final float delta = this.lastFrame == 0L ? 0.0F : Math.min((now - this.lastFrame) / 1000.0F, 0.1F);
            this.lastFrame = now;
            // Focus counts as hover, so keyboard navigation shows the same state and dims the same
            // half.
            final float target = this.isHoveredOrFocused() ? 1.0F : 0.0F;
            // Steps towards the target without overshooting. A full 0-to-1 change takes 125 ms at
            // speed 8.
            this.hover = target > this.hover
                    ? Math.min(target, this.hover + delta * HOVER_SPEED)
                    : Math.max(target, this.hover - delta * HOVER_SPEED);
            // Smoothstep.
            final float eased = this.hover * this.hover * (3.0F - 2.0F * this.hover);

            final int right = this.getX() + this.getWidth();
            final int bottom = this.getY() + this.getHeight();
            graphics.fill(this.getX(), this.getY(), right, bottom,
                    withAlpha(lerpColor(eased, FILL, FILL_HOVER), this.alpha));
            graphics.renderOutline(this.getX(), this.getY(), this.getWidth(), this.getHeight(),
                    withAlpha(lerpColor(eased, BORDER, BORDER_HOVER), this.alpha));

            final Font font = Minecraft.getInstance().font;
            final FormattedCharSequence text = this.getMessage().getVisualOrderText();
            final int textX = this.getX() + (this.getWidth() - font.width(text)) / 2;
            // Centres an 8-pixel-high label inside the button.
            final int textY = this.getY() + (this.getHeight() - 8) / 2;
            final int color = lerpColor(eased, TEXT, TEXT_HOVER);
            // The shadow is drawn by hand so it can fade out as the button is hovered; nearly
            // transparent text is skipped.
            final float shadow = this.alpha * (1.0F - Math.min(eased * 2.0F, 1.0F));
            if (shadow * 255.0F >= 5.0F) {
                graphics.drawString(font, text, textX + 1, textY + 1, withAlpha(SHADOW_COLOR, shadow), false);
            }
            if (this.alpha * 255.0F >= 5.0F) {
                graphics.drawString(font, text, textX, textY, withAlpha(color, this.alpha), false);
            }
        }
    }
}
