/*
 * Registers a client-only entry point that gives ZendaRex a Platform backed by the loader's config
 * directory and mod list, then feeds screen changes to ZendaRex.replaceScreen along two paths.
 * While a screen is opening, a non-null result replaces the screen about to open. At the end of
 * each client tick, the screen already showing is checked again and a non-null result is set
 * directly.
 */
package com.zendarex.neoforge;

import com.zendarex.Platform;
import com.zendarex.ZendaRex;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "zendarex", dist = Dist.CLIENT)
public class ZendaRexNeoForge {
	public ZendaRexNeoForge() {
		ZendaRex.init(new Platform() {
			@Override
			public Path configDir() {
				return FMLPaths.CONFIGDIR.get();
			}

			@Override
			public boolean isModLoaded(String modId) {
				return ModList.get().isLoaded(modId);
			}
		});

		// LOWEST: run after the other opening-event listeners, so the
		// replacement is decided on the screen they leave behind.
		NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, ScreenEvent.Opening.class, ZendaRexNeoForge::onScreenOpening);
		NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, ZendaRexNeoForge::onClientTick);
	}

	private static void onScreenOpening(ScreenEvent.Opening event) {
		Screen replacement = ZendaRex.replaceScreen(event.getNewScreen());

		// A null result leaves the opening screen as it was.
		if (replacement != null) {
			event.setNewScreen(replacement);
		}
	}

	/**
	 * Runs after every client tick, so the screen already showing is rechecked even when no
	 * opening event has fired.
	 */
	private static void onClientTick(ClientTickEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		Screen replacement = ZendaRex.replaceScreen(minecraft.screen);

		if (replacement != null) {
			minecraft.setScreen(replacement);
		}
	}
}
