// Stand-in for Iris's (the shader mod's) config: the pack and the on/off switch, kept in a
// properties file under the keys shaderPack and enableShaders.
package net.irisshaders.iris.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

/** The shader settings. */
public class IrisConfig {

    private final Path file;
    private String shaderPackName;
    private boolean enableShaders = true;

    /**
     * Reads the settings from a file; a missing file leaves no pack and shaders on.
     *
     * @param file the properties file
     */
    public IrisConfig(final Path file) {
        this.file = file;
        if (Files.exists(file)) {
            final Properties properties = new Properties();
            try (InputStream in = Files.newInputStream(file)) {
                properties.load(in);
            } catch (final IOException e) {
                throw new UncheckedIOException(e);
            }
            final String pack = properties.getProperty("shaderPack", "").trim();
            this.shaderPackName = pack.isEmpty() ? null : pack;
            this.enableShaders = Boolean.parseBoolean(properties.getProperty("enableShaders", "true"));
        }
    }

    /** The selected pack, if any. */
    public Optional<String> getShaderPackName() {
        return Optional.ofNullable(this.shaderPackName);
    }

    /** Selects a pack. */
    public void setShaderPackName(final String name) {
        this.shaderPackName = name;
    }

    /** Whether shaders are on. */
    public boolean areShadersEnabled() {
        return this.enableShaders;
    }

    /** Turns shaders on or off. */
    public void setShadersEnabled(final boolean enabled) {
        this.enableShaders = enabled;
    }

    /** Writes the settings to the file. */
    public void save() throws IOException {
        final Properties properties = new Properties();
        if (this.shaderPackName != null) {
            properties.setProperty("shaderPack", this.shaderPackName);
        }
        properties.setProperty("enableShaders", Boolean.toString(this.enableShaders));
        Files.createDirectories(this.file.getParent());
        try (OutputStream out = Files.newOutputStream(this.file)) {
            properties.store(out, "Iris settings");
        }
    }
}
