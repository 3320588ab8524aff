// Stand-in for Iris, the shader mod: keeps its config and reports what a reload turns on. There is
// no renderer here to apply shaders to.
package net.irisshaders.iris;

import net.irisshaders.iris.config.IrisConfig;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The shader mod. */
public final class Iris {

    private static final Logger LOGGER = LoggerFactory.getLogger("Iris");

    private static IrisConfig irisConfig;

    private Iris() {
    }

    /** The config, read from {@code config/iris.properties} on first use. */
    public static IrisConfig getIrisConfig() {
        if (irisConfig == null) {
            irisConfig = new IrisConfig(FMLPaths.CONFIGDIR.get().resolve("iris.properties"));
        }
        return irisConfig;
    }

    /** Applies the config. */
    public static void reload() {
        final IrisConfig config = getIrisConfig();
        if (config.areShadersEnabled() && config.getShaderPackName().isPresent()) {
            LOGGER.info("[Iris] Shaders on with pack {}", config.getShaderPackName().get());
        } else {
            LOGGER.info("[Iris] Shaders off");
        }
    }
}
