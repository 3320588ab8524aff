// Stand-in for the game's launcher, doing the host's part around the mod: as the loader, it
// constructs the @Mod classes it finds beside a META-INF/neoforge.mods.toml; as the game, it opens
// an 854x480 window on the title screen, ticks 20 times a second, renders every frame and hands
// the mouse and Escape to the open screen. Closing the window ends it.
package net.minecraft.client.main;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

/** Starts the game. */
public final class Main {

    private static final long TICK_NANOS = 50_000_000L;

    private Main() {
    }

    /**
     * Starts the game.
     *
     * @param args the game folder (default {@code run}), then the ids of the other loaded mods
     * @throws Exception when a mod cannot be found or constructed
     */
    public static void main(final String[] args) throws Exception {
        // The game folder comes from the first positional argument here, unlike the game, which
        // reads it from a named --gameDir option among its other launch options.
        final Path gameDir = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath();
        final Set<String> ids = new HashSet<>(Arrays.asList(args).subList(Math.min(args.length, 1), args.length));
        final List<Class<?>> mods = findMods();
        // Mod ids here come from each @Mod annotation's value, unlike NeoForge, which reads them
        // from the mods' metadata files.
        mods.forEach(mod -> ids.add(mod.getAnnotation(Mod.class).value()));
        FMLPaths.setGameDir(gameDir);
        ModList.load(ids);
        for (final Class<?> mod : mods) {
            // Only a public no-argument constructor is called here, unlike NeoForge, which can
            // also pass a mod its event bus, container or side as constructor arguments.
            mod.getConstructor().newInstance();
        }

        final Minecraft minecraft = new Minecraft(gameDir.toFile());
        final Queue<Runnable> input = new ConcurrentLinkedQueue<>();
        final int[] mouse = new int[2];
        final Canvas canvas = new Canvas();
        canvas.setPreferredSize(new Dimension(Minecraft.WINDOW_WIDTH, Minecraft.WINDOW_HEIGHT));
        canvas.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(final MouseEvent event) {
                input.add(() -> {
                    mouse[0] = event.getX() / Minecraft.GUI_SCALE;
                    mouse[1] = event.getY() / Minecraft.GUI_SCALE;
                });
            }
        });
        canvas.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent event) {
                if (event.getButton() == MouseEvent.BUTTON1) {
                    input.add(() -> minecraft.screen.mouseClicked(event.getX() / (double) Minecraft.GUI_SCALE,
                            event.getY() / (double) Minecraft.GUI_SCALE, 0));
                }
            }
        });
        canvas.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    input.add(() -> minecraft.screen.keyPressed(Screen.KEY_ESCAPE, 0, 0));
                }
            }
        });
        final Frame frame = new Frame("Minecraft 1.21.1 (stand-in)");
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent event) {
                frame.dispose();
            }
        });
        frame.add(canvas);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
        canvas.requestFocus();
        canvas.createBufferStrategy(2);
        final BufferStrategy strategy = canvas.getBufferStrategy();

        minecraft.setScreen(null);
        long nextTick = System.nanoTime() + TICK_NANOS;
        while (frame.isDisplayable()) {
            for (Runnable event = input.poll(); event != null; event = input.poll()) {
                event.run();
            }
            for (; System.nanoTime() >= nextTick; nextTick += TICK_NANOS) {
                minecraft.tick();
            }
            final Graphics2D graphics = (Graphics2D) strategy.getDrawGraphics();
            graphics.scale(Minecraft.GUI_SCALE, Minecraft.GUI_SCALE);
            final float partialTick = 1.0F - (nextTick - System.nanoTime()) / (float) TICK_NANOS;
            minecraft.screen.render(new GuiGraphics(minecraft, graphics), mouse[0], mouse[1], partialTick);
            graphics.dispose();
            strategy.show();
            Thread.sleep(16L);
        }
        System.exit(0);
    }

    /** The client's @Mod classes in every class path entry that holds a META-INF/neoforge.mods.toml. */
    private static List<Class<?>> findMods() throws Exception {
        final ClassLoader loader = Thread.currentThread().getContextClassLoader();
        final List<Class<?>> mods = new ArrayList<>();
        for (final URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            final URI uri = url.toURI();
            final Path root = "jar".equals(uri.getScheme())
                    ? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                    : Path.of(uri).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (final Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    final String path = root.relativize(file).toString();
                    final Class<?> type = Class.forName(path.substring(0, path.length() - ".class".length()).replace('/', '.'), false, loader);
                    final Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                        mods.add(type);
                    }
                }
            }
        }
        return mods;
    }
}
