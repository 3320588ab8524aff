package com.zendarex;

import com.mojang.logging.LogUtils;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.slf4j.Logger;

/**
 * Shared, loader-agnostic state and decisions: the config, the shader pack and whether the prompt
 * is shown.
 *
 * A loader entrypoint calls {@link #init(Platform)} once and asks {@link #replaceScreen(Screen)}
 * whenever a screen opens.
 */
public final class ZendaRex {

    /** The mod id. */
    public static final String MOD_ID = "zendarex";

    public static final Logger LOGGER = LogUtils.getLogger();

    /** How often the prompt may be shown in one session before it gives up. */
    private static final int MAX_PROMPTS = 10;

    /**
     * Set by init; dir and config stay null until then, so every other method assumes init has
     * run.
     */
    private static Path dir;
    private static ZendaRexConfig config;
    private static String shaderPack;

    /** Whether the prompt should be shown, decided once, the first time the title screen opens. */
    private static boolean checked;
    private static boolean show;

    /** Whether the player has already made their choice this session. */
    private static boolean chosen;

    /** How many times the prompt has been shown. */
    private static int prompts;

    private ZendaRex() {
    }

    /**
     * Loads the config, writes the default images and records whether Iris or Oculus is installed.
     *
     * @param platform the loader hooks
     */
    public static void init(final Platform platform) {
        dir = platform.configDir().resolve("ZendaRex");
        config = ZendaRexConfig.load(dir);
        PreviewImages.writeDefaults(dir.resolve("image"));

        ShaderToggle.setShaderModLoaded(platform.isModLoaded("iris") || platform.isModLoaded("oculus"));
    }

    /** The mod's config folder, where `zendarex.json` lives along with the `image` folder. */
    public static Path dir() {
        return dir;
    }

    /** The loaded config. */
    public static ZendaRexConfig config() {
        return config;
    }

    /** The shader pack the prompt offers, as found in `shaderpacks`. */
    public static String shaderPack() {
        return shaderPack;
    }

    /**
     * Decides whether the screen about to open is replaced by the prompt, and returns it when it is.
     *
     * Only the title screen is replaced, only while no choice has been made yet, and only when Iris
     * or Oculus and at least one shader pack are installed.
     *
     * @param screen the screen about to open
     * @return the prompt, or {@code null} to open {@code screen} normally
     */
    public static Screen replaceScreen(final Screen screen) {
        // Once a choice is made, every title screen opens normally for the rest of the session.
        if (chosen || !(screen instanceof TitleScreen)) {
            return null;
        }

        // The check reads files and scans shaderpacks, so it runs once per session; later title
        // screens reuse the result.
        if (!checked) {
            checked = true;
            show = shouldShow();
        }
        if (!show) {
            return null;
        }

        // Counts each replacement. If the title screen keeps reopening without a choice, the
        // eleventh attempt gives up and the plain title screen stays for the session.
        prompts++;
        if (prompts > MAX_PROMPTS) {
            show = false;
            LOGGER.warn("[Shader Startup] The main menu keeps replacing the shader prompt, skipping it");
            return null;
        }
        if (prompts > 1) {
            LOGGER.info("[Shader Startup] The main menu opened again, showing the shader prompt again");
        }
        return new ZendaRexScreen(screen);
    }

    private static boolean shouldShow() {
        // A saved alreadySelected suppresses the prompt on every later start, whatever the config
        // says.
        if (!config.enabled || StartupState.load(stateFile()).alreadySelected) {
            return false;
        }
        if (!ShaderToggle.isAvailable()) {
            LOGGER.info("[Shader Startup] Iris or Oculus is not installed, skipping the shader prompt");
            return false;
        }

        final Path folder = Minecraft.getInstance().gameDirectory.toPath().resolve("shaderpacks");
        final String configured = config.shaderPack == null ? "" : config.shaderPack.trim();
        // The offered pack is fixed here for the whole session; it stays null whenever an earlier
        // check returns false.
        shaderPack = ShaderPacks.find(folder, configured, ShaderToggle.selectedPack());
        if (shaderPack == null) {
            LOGGER.warn("[Shader Startup] No shader packs in shaderpacks, skipping the shader prompt");
            return false;
        }
        LOGGER.info("[Shader Startup] Offering shader pack {}", shaderPack);
        return true;
    }

    /**
     * Records that the player already chose, for this session and for future game starts.
     */
    public static void markSelected() {
        // chosen is set before the state is saved, so this session stops prompting regardless of
        // how the save goes.
        chosen = true;
        final StartupState state = new StartupState();
        state.alreadySelected = true;
        state.save(stateFile());
    }

    private static Path stateFile() {
        // Stored under the game folder, not in the mod's config folder.
        return Minecraft.getInstance().gameDirectory.toPath().resolve("startup").resolve("startupstate.json");
    }
}
