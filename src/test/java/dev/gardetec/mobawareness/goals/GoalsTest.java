/*
 * Drives each goal class on its own: every test makes a fresh level, adds one goal at priority 1
 * to a zombie, ticks, and judges the goal only by whether the zombie's x or z changed.
 */
package dev.gardetec.mobawareness.goals;

import static dev.gardetec.mobawareness.TestWorld.config;
import static dev.gardetec.mobawareness.TestWorld.level;
import static dev.gardetec.mobawareness.TestWorld.tick;
import static dev.gardetec.mobawareness.TestWorld.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.gardetec.mobawareness.config.ModConfig;
import dev.gardetec.mobawareness.sound.PlayerSoundTracker;
import dev.gardetec.mobawareness.sound.PlayerSoundType;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.class_1588;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class GoalsTest {
    @Test
    void soundGoalIgnoresASoundOlderThanItsMaxAge() throws IOException {
        // The sound is recorded and 21 ticks pass before the zombie and goal exist, so it is one
        // tick past the 20-tick maximum and the zombie must stay at x=10.
        ModConfig config = config("playerSoundAttractionMaxSoundAgeTicks = 20");
        class_3218 level = level();
        PlayerSoundTracker.get().recordSound(level, new class_243(0, 0, 0), PlayerSoundType.MINING, 1.0, UUID.randomUUID());
        tick(level, 21);
        class_1588 zombie = zombie(level, 10, 0);
        zombie.goalSelector().method_6277(1, new AttractedToPlayerSoundGoal(zombie, config, PlayerSoundTracker.get()));
        tick(level, 20);
        assertEquals(10, zombie.x);
    }

    @Test
    void lightGoalIgnoresATorchBehindAWallAndLava() throws IOException {
        class_3218 level = level();
        level.setBlock(new class_2338(0, 0, 0), class_2246.TORCH);
        // A stone wall four blocks high at x=4, spanning z from -2 to 2, stands between the torch
        // at the origin and the zombie at x=8.
        for (int y = 0; y < 4; y++) {
            for (int z = -2; z <= 2; z++) {
                level.setBlock(new class_2338(4, y, z), class_2246.STONE);
            }
        }
        level.setBlock(new class_2338(8, 0, -8), class_2246.field_10164);
        class_1588 zombie = zombie(level, 8, 0);
        zombie.goalSelector().method_6277(1, new AttractedToArtificialLightGoal(zombie, config()));
        tick(level, 40);
        // Neither the torch behind the wall nor the block at (8,0,-8) may move the zombie on
        // either axis within 40 ticks.
        assertEquals(8, zombie.x);
        assertEquals(0, zombie.z);
    }

    @Test
    void lightGoalStopsWhenTheMobGetsATarget() throws IOException {
        class_3218 level = level();
        level.setBlock(new class_2338(0, 0, 0), class_2246.TORCH);
        class_1588 zombie = zombie(level, 12, 0);
        zombie.goalSelector().method_6277(1, new AttractedToArtificialLightGoal(zombie, config()));
        // Ten ticks first prove the goal runs; after the target is set, one tick is allowed for
        // the goal to stop, then x must hold for 20 ticks.
        tick(level, 10);
        assertNotEquals(12, zombie.x);
        zombie.setTarget(new class_3222(level));
        tick(level, 1);
        double x = zombie.x;
        tick(level, 20);
        assertEquals(x, zombie.x);
    }

    /**
     * Reports whether a zombie with only BaseRaidGoal moved within 20 ticks, with the base, the
     * respawn point, at the origin.
     */
    private static boolean raids(boolean night, double playerX, double zombieX) throws IOException {
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        player.setPos(playerX, 0, 0);
        player.setRespawnPosition(level.method_27983(), new class_2338(0, 0, 0));
        class_1588 zombie = zombie(level, zombieX, 0);
        zombie.goalSelector().method_6277(1, new BaseRaidGoal(zombie, config()));
        level.night = night;
        tick(level, 20);
        return zombie.x != zombieX;
    }

    @Test
    void baseRaidStartsOnlyAtNightWithThePlayerNearAndTheMobNotTooClose() throws IOException {
        // At night with the player at the base and the zombie 20 blocks off, it raids; by day,
        // with the player 40 blocks from the base, or with the zombie only 5 blocks from it, it
        // stays put.
        assertTrue(raids(true, 0, 20));
        assertFalse(raids(false, 0, 20));
        assertFalse(raids(true, 40, 20));
        assertFalse(raids(true, 0, 5));
    }

    @Test
    void baseRaidCoolsDownAfterFiveFailedPaths() throws IOException {
        class_3218 level = level();
        class_3222 player = new class_3222(level);
        // Base and player are 50 blocks from the zombie for 45 ticks, in which the test expects
        // five failed path attempts; moving the base to 40 must not restart the raid within 40
        // ticks, and x stays 20 throughout.
        player.setPos(70, 0, 0);
        player.setRespawnPosition(level.method_27983(), new class_2338(70, 0, 0));
        class_1588 zombie = zombie(level, 20, 0);
        zombie.goalSelector().method_6277(1, new BaseRaidGoal(zombie, config()));
        level.night = true;
        tick(level, 45);
        player.setPos(40, 0, 0);
        player.setRespawnPosition(level.method_27983(), new class_2338(40, 0, 0));
        tick(level, 40);
        assertEquals(20, zombie.x);
    }
}
