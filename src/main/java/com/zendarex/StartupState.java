package com.zendarex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Persistent state: whether a shader choice has already been made.
 * Stored as JSON in its own file.
 */
public class StartupState {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public boolean alreadySelected = false;

	/** Reads the state, or returns a fresh one if missing/corrupt. */
	public static StartupState load(Path file) {
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				StartupState state = GSON.fromJson(reader, StartupState.class);
				// Gson yields null for an empty file; that case, like a missing or unreadable one,
				// falls back to a fresh state with nothing selected.
				if (state != null) {
					return state;
				}
			} catch (IOException | JsonParseException e) {
				ZendaRex.LOGGER.error("[Shader Startup] Could not read {}", file, e);
			}
		}

		return new StartupState();
	}

	public void save(Path file) {
		try {
			// Creates the config directory on first save so that writing the file cannot fail
			// because its parent is missing.
			Files.createDirectories(file.getParent());

			try (Writer writer = Files.newBufferedWriter(file)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			ZendaRex.LOGGER.error("[Shader Startup] Could not write {}", file, e);
		}
	}
}
