/*
 * Central startup point: init builds a ConfigLoader for config/mobawareness.properties and keeps
 * the loaded ModConfig in a public static field, so anything that reads modConfig before init runs
 * gets null.
 */
package dev.gardetec.mobawareness;

import dev.gardetec.jconfiglib.ConfigLoader;
import dev.gardetec.mobawareness.config.ModConfig;

import java.nio.file.Path;
import java.util.logging.Logger;

public final class MobAwarenessMod {
    public static final Logger LOGGER = Logger.getLogger("mobawareness");
    public static ConfigLoader<ModConfig> configLoader;
    public static ModConfig modConfig;

    private MobAwarenessMod() {
    }

    public static void init() {
        // The path is relative, so it resolves against the process working directory.
        Path configFile = Path.of("config", "mobawareness.properties");
        configLoader = new ConfigLoader<>(ModConfig.class, configFile);
        modConfig = configLoader.loadConfig();
        LOGGER.info("Mob Awareness config loaded from " + configFile.toAbsolutePath());
    }
}
