/*
 * Builds fresh server levels, places zombies, steps a level tick by tick, and loads a config from
 * given lines into the mod's global config for tests.
 */
package dev.gardetec.mobawareness;

import dev.gardetec.jconfiglib.ConfigLoader;
import dev.gardetec.mobawareness.config.ModConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class TestWorld {
    /**
     * Counts the levels made, so each gets its own key (test:level0, test:level1 and so on), which
     * keepsDimensionsApart relies on.
     */
    private static int levels;

    private TestWorld() {
    }

    public static class_3218 level() {
        return new class_3218(new MinecraftServer(), new class_5321<>(class_2960.method_60655("test", "level" + levels++)), 64);
    }

    public static class_1588 zombie(class_1937 level, double x, double z) {
        class_1588 zombie = new class_1588(class_1299.ZOMBIE, level);
        zombie.setPos(x, 0, z);
        return zombie;
    }

    public static void tick(class_1937 level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    public static ModConfig config(String... lines) throws IOException {
        Path file = Files.createTempFile("mobawareness", ".properties");
        file.toFile().deleteOnExit();
        Files.write(file, List.of(lines));
        // Also sets MobAwarenessMod.modConfig so code reading the global config sees these values;
        // with no lines the temp file is empty and every field keeps its default.
        MobAwarenessMod.modConfig = new ConfigLoader<>(ModConfig.class, file).loadConfig();
        return MobAwarenessMod.modConfig;
    }
}
