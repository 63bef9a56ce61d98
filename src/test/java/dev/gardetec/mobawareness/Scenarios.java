/*
 * Runs each mod job inside the launched game: JobsTest passes a job name, main calls the matching
 * static method, and the method builds a small world with TestWorld, drives player actions or
 * ticks, then asserts on recorded sounds, mob goals, positions or the config file. Jobs share the
 * config file and the live MobAwarenessMod.modConfig, so configure rewrites the file and reruns
 * init before any check that depends on it. Sound checks query the tracker with a half-block
 * radius at exact spots, and the actions stand at least three blocks apart, so each query can
 * match only one sound.
 */
package dev.gardetec.mobawareness;

import static dev.gardetec.mobawareness.TestWorld.level;
import static dev.gardetec.mobawareness.TestWorld.tick;
import static dev.gardetec.mobawareness.TestWorld.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.gardetec.jconfiglib.ConfigField;
import dev.gardetec.mobawareness.config.ModConfig;
import dev.gardetec.mobawareness.sound.PlayerSoundTracker;
import dev.gardetec.mobawareness.sound.PlayerSoundType;
import dev.gardetec.mobawareness.sound.SoundHit;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9334;

import com.terraformersmc.modmenu.api.ModMenuApi;
import host.loader.Launcher;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

/**
 * Jobs as the game runs them: started by the launcher, in its class loader, with the mixins woven.
 */
public class Scenarios {
    /**
     * Relative to the working directory; JobsTest deletes this same file before every job, so
     * start can check the file the mod writes when the game starts.
     */
    private static final Path CONFIG = Path.of("config", "mobawareness.properties");

    public static void main(String[] args) throws Throwable {
        try {
            // Looks up a static, parameterless method named by args[0]; getDeclaredMethod also
            // finds these package-private methods, and an unknown name throws
            // NoSuchMethodException.
            Scenarios.class.getDeclaredMethod(args[0]).invoke(null);
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the job throws, so the cause is rethrown to let an
            // assertion failure reach JUnit as itself.
            throw e.getCause();
        }
    }

    static void start() throws IOException {
        // Expects the default cooldown of 600 in the file written at startup, since no earlier
        // file survived.
        assertTrue(Files.readAllLines(CONFIG).contains("baseRaidCooldownTicks = 600"));
        configure("baseRaidCooldownTicks = 900");
        assertEquals(900, MobAwarenessMod.modConfig.getBaseRaidCooldownTicks());
    }

    static void goalsAtSpawn() throws IOException {
        class_3218 level = level();
        // A zombie gets the three mod goals at priorities 5, 6 and 7 in that order, while an
        // enderman gets none.
        assertEquals(List.of("AttractedToPlayerSoundGoal 5", "AttractedToArtificialLightGoal 6", "BaseRaidGoal 7"), goals(zombie(level, 0, 0)));
        assertEquals(List.of(), goals(new class_1588(class_1299.ENDERMAN, level)));
        // The file now holds only this line, so after init every other setting is back at its
        // default and only the raid goal is left out.
        configure("baseRaidEnabled = false");
        assertEquals(List.of("AttractedToPlayerSoundGoal 5", "AttractedToArtificialLightGoal 6"), goals(zombie(level, 0, 0)));
    }

    static void playerSounds() {
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        class_1588 zombie = zombie(level, 6, 6);
        level.setBlock(new class_2338(3, 0, 0), class_2246.STONE);
        // Mining the stone at (3,0,0) is expected to record MINING at the block centre (3.5, 0.5,
        // 0.5) with loudness 1.5; the placement next is likewise expected at the centre of
        // (0,0,3).
        player.gameMode.method_14266(new class_2338(3, 0, 0));
        player.gameMode.method_14262(player, level, new class_1799(class_2246.STONE), class_1268.MAIN_HAND, new class_3965(new class_2338(0, 0, 3)));
        // A button at (0,0,6) used with an empty hand is the control case: the last assertion
        // expects no sound at its centre.
        level.setBlock(new class_2338(0, 0, 6), class_2246.BUTTON);
        player.gameMode.method_14262(player, level, class_1799.EMPTY, class_1268.MAIN_HAND, new class_3965(new class_2338(0, 0, 6)));
        // Using this stack and then calling method_6040 is expected to record EATING at the
        // player's starting spot, (0,0,0).
        player.startUsingItem(new class_1799(null, class_9334.field_50075));
        player.method_6040();
        player.setPos(0, 0, -3);
        player.method_5728(true);
        player.setPos(-3, 0, 0);
        // A two-block fall records FALLING here; in quietActionsRecordNothing a one-block fall is
        // expected to record nothing.
        fall(player, 2.0);
        player.method_7324(zombie);

        assertSound(level, 3.5, 0.5, 0.5, PlayerSoundType.MINING, 1.5);
        assertSound(level, 0.5, 0.5, 3.5, PlayerSoundType.BLOCK_PLACING, 1.5);
        assertSound(level, 0, 0, 0, PlayerSoundType.EATING, 1.0);
        assertSound(level, 0, 0, -3, PlayerSoundType.SPRINTING, 1.0);
        assertSound(level, -3, 0, 0, PlayerSoundType.FALLING, 1.0);
        assertSound(level, 6, 0, 6, PlayerSoundType.COMBAT, 2.0);
        assertEquals(Optional.empty(), PlayerSoundTracker.get().getNearestSound(level, new class_243(0.5, 0.5, 6.5), 0.5, 0.5, null), "button press");
    }

    static void quietActionsRecordNothing() throws IOException {
        configure("playerSoundBlockPlacingEnabled = false");
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        // With placing switched off this placement records nothing, and breaking at (0,0,3), where
        // no block was set, is expected to record nothing either.
        player.gameMode.method_14262(player, level, new class_1799(class_2246.STONE), class_1268.MAIN_HAND, new class_3965(new class_2338(3, 0, 0)));
        player.gameMode.method_14266(new class_2338(0, 0, 3));
        player.setPos(0, 0, -3);
        player.method_5728(true);
        // A second sprint call right after the first, three blocks on, is expected to add no sound
        // at (0,0,-6).
        player.setPos(0, 0, -6);
        player.method_5728(true);
        player.setPos(-3, 0, 0);
        fall(player, 1.0);
        player.setPos(-6, 0, 0);
        // Plain stone, unlike the stack that recorded EATING in playerSounds, is expected to leave
        // no sound at (-6,0,0).
        player.startUsingItem(new class_1799(class_2246.STONE));
        player.method_6040();

        assertSound(level, 0, 0, -3, PlayerSoundType.SPRINTING, 1.0);
        for (class_243 quiet : List.of(new class_243(3.5, 0.5, 0.5), new class_243(0.5, 0.5, 3.5), new class_243(0, 0, -6), new class_243(-3, 0, 0), new class_243(-6, 0, 0))) {
            assertEquals(Optional.empty(), PlayerSoundTracker.get().getNearestSound(level, quiet, 0.5, 0.5, null), "sound at " + quiet);
        }
    }

    static void soundAttraction() {
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        class_1588 zombie = zombie(level, 12, 0);
        // The zombie starts 12 blocks from the mined stone and must reach it within 80 ticks,
        // drawn only by the MINING sound.
        level.setBlock(new class_2338(0, 0, 0), class_2246.STONE);
        player.gameMode.method_14266(new class_2338(0, 0, 0));
        tick(level, 80);
        assertTrue(zombie.method_5707(new class_243(0.5, 0.5, 0.5)) <= 1.5, "zombie at " + zombie.method_19538());
    }

    static void lightAttraction() {
        class_3218 level = level();
        class_1588 zombie = zombie(level, 8, 0);
        // No player exists in this level, so only the torch can draw the zombie, which starts 8
        // blocks away.
        level.setBlock(new class_2338(0, 0, 0), class_2246.TORCH);
        tick(level, 60);
        assertTrue(zombie.method_5649(0.5, 1, 0.5) <= 5.0, "zombie at " + zombie.method_19538());
    }

    static void baseRaid() {
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        // The player stands 5 blocks from the base at (30,0,0) and the zombie 30 blocks from it;
        // at night it must end within one block of the base after 150 ticks.
        player.setPos(25, 0, 0);
        player.setRespawnPosition(level.method_27983(), new class_2338(30, 0, 0));
        class_1588 zombie = zombie(level, 0, 0);
        level.night = true;
        tick(level, 150);
        assertTrue(zombie.method_5649(30, 0, 0) < 1.0, "zombie at " + zombie.method_19538());
    }

    static void configScreen() throws IOException {
        ModMenuApi modMenu = (ModMenuApi) Launcher.getEntrypoints("modmenu").get(0);
        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
        // One screen entry is expected for each @ConfigField field of ModConfig, so a field added
        // without an entry fails here.
        assertEquals(Arrays.stream(ModConfig.class.getDeclaredFields()).filter(field -> field.isAnnotationPresent(ConfigField.class)).count(),
                screen.entries.size());
        screen.entry("baseRaidMobs").setValue("minecraft:husk, minecraft:drowned");
        // Saving is expected both to write the list joined with ", " and to update the live
        // MobAwarenessMod.modConfig, as the next two assertions check.
        screen.save();
        assertTrue(Files.readAllLines(CONFIG).contains("baseRaidMobs = minecraft:husk, minecraft:drowned"));
        assertTrue(MobAwarenessMod.modConfig.isBaseRaidEnabledForMob("minecraft:drowned"));
    }

    /**
     * Replaces the whole file with the given lines, so any setting not listed falls back to its
     * default, then reruns init so MobAwarenessMod.modConfig reflects the file.
     */
    private static void configure(String... lines) throws IOException {
        Files.write(CONFIG, List.of(lines));
        MobAwarenessMod.init();
    }

    private static List<String> goals(class_1308 mob) {
        // Lists each goal as its simple class name and priority in the selector's order, for
        // example "BaseRaidGoal 7".
        return mob.goalSelector().goals.stream().map(entry -> entry.goal.getClass().getSimpleName() + " " + entry.priority()).toList();
    }

    /**
     * Two calls make a fall: the first moves down by height while off the ground over air, the
     * second lands with no movement on stone, and the landing is where FALLING is expected.
     */
    private static void fall(class_3222 player, double height) {
        player.method_5623(-height, false, class_2246.AIR.defaultBlockState(), player.method_24515());
        player.method_5623(0, true, class_2246.STONE.defaultBlockState(), player.method_24515());
    }

    private static void assertSound(class_3218 level, double x, double y, double z, PlayerSoundType type, double loudness) {
        // A half-block radius both ways matches only the sound at this spot; orElseThrow fails the
        // job when none is there, and loudness is compared exactly.
        SoundHit hit = PlayerSoundTracker.get().getNearestSound(level, new class_243(x, y, z), 0.5, 0.5, null).orElseThrow();
        assertEquals(type, hit.type());
        assertEquals(loudness, hit.loudness());
    }
}
