// Stand-in for the game (Minecraft's client): what the mod reads of it, and what opening a screen
// and a tick do in the game. The window, the loop and the input are in client.main.Main.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The running game. */
public class Minecraft {

    /** The window's size in pixels. */
    public static final int WINDOW_WIDTH = 854;
    public static final int WINDOW_HEIGHT = 480;
    /** Window pixels per GUI pixel. */
    public static final int GUI_SCALE = 2;

    private static Minecraft instance;

    /** The game folder. */
    public final File gameDirectory;
    /** The open screen. */
    public Screen screen;
    /** The GUI font. */
    public final Font font = new Font();

    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager();

    /**
     * Starts the game; it becomes {@link #getInstance()}.
     *
     * @param gameDirectory the game folder
     */
    public Minecraft(final File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    /** The running game. */
    public static Minecraft getInstance() {
        return instance;
    }

    /** The assets. */
    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    /** The registered textures. */
    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    /**
     * Opens a screen, after the listeners of {@link ScreenEvent.Opening} have had their say.
     *
     * @param screen the screen, or {@code null} for the title screen, since there is never a world
     */
    public void setScreen(final Screen screen) {
        final Screen next = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen == null ? new TitleScreen() : screen)).getNewScreen();
        if (this.screen != null && this.screen != next) {
            this.screen.removed();
        }
        this.screen = next;
        next.init(this, WINDOW_WIDTH / GUI_SCALE, WINDOW_HEIGHT / GUI_SCALE);
    }

    /** Ends a game tick. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
