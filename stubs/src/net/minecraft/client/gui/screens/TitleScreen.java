// Stand-in for the game's (Minecraft's) title screen: the plain background and a title line.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** The main menu. */
public class TitleScreen extends Screen {

    /** The main menu. */
    public TitleScreen() {
        super(Component.literal("Minecraft 1.21.1 (stand-in)"));
    }

    /** Draws the background and the title. */
    @Override
    public void render(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        final FormattedCharSequence text = this.title.getVisualOrderText();
        graphics.drawString(this.minecraft.font, text, (this.width - this.minecraft.font.width(text)) / 2, this.height / 4, 0xFFFFFFFF, true);
    }
}
