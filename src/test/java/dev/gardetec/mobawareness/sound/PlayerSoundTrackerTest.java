/*
 * Checks the sound tracker's queries directly: each test records MINING sounds along the x axis of
 * its own level under the default config and asks for the nearest hit around a point.
 */
package dev.gardetec.mobawareness.sound;

import static dev.gardetec.mobawareness.TestWorld.config;
import static dev.gardetec.mobawareness.TestWorld.level;
import static dev.gardetec.mobawareness.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerSoundTrackerTest {
    private final PlayerSoundTracker tracker = PlayerSoundTracker.get();
    /**
     * JUnit makes a new instance for each test by default, so every test gets a level with a fresh
     * key from TestWorld.
     */
    private final class_3218 level = level();

    @BeforeEach
    void defaults() throws IOException {
        config();
    }

    private void record(double x, double y, double loudness) {
        tracker.recordSound(level, new class_243(x, y, 0), PlayerSoundType.MINING, loudness, UUID.randomUUID());
    }

    private Optional<class_243> nearest(double x, double horizontalRadius, double verticalRadius) {
        return tracker.getNearestSound(level, new class_243(x, 0, 0), horizontalRadius, verticalRadius, null).map(SoundHit::position);
    }

    @Test
    void dropsHitsOlderThanTheMaxAge() {
        record(0, 0, 1.0);
        // After 200 ticks the hit is still found and after 201 it is gone, pinning the default
        // maximum age at 200 ticks.
        tick(level, 200);
        assertTrue(nearest(0, 1, 1).isPresent());
        tick(level, 1);
        assertEquals(Optional.empty(), nearest(0, 1, 1));
    }

    @Test
    void keepsAtMostTheMaxEntriesPerDimension() {
        // Records 65 hits two blocks apart, so a half-block query matches one each; the first, at
        // x=0, must be dropped and the second kept.
        for (int x = 0; x <= 64; x++) {
            record(x * 2, 0, 1.0);
        }
        assertEquals(Optional.empty(), nearest(0, 0.5, 1));
        assertTrue(nearest(2, 0.5, 1).isPresent());
    }

    @Test
    void skipsHitsOutsideTheVerticalRadius() {
        record(0, 9, 2.0);
        // The louder hit at y=9 lies outside the vertical radius of 8, while y=8, on its edge,
        // still counts.
        record(0, 8, 1.0);
        assertEquals(8, nearest(0, 1, 8).orElseThrow().field_1351);
    }

    @Test
    void prefersTheLouderOfTwoHitsAtOneDistance() {
        record(5, 0, 1.0);
        record(-5, 0, 2.0);
        assertEquals(-5, nearest(0, 10, 1).orElseThrow().field_1352);
    }

    @Test
    void keepsDimensionsApart() {
        record(0, 0, 1.0);
        assertEquals(Optional.empty(), tracker.getNearestSound(level(), new class_243(0, 0, 0), 1, 1, null));
    }
}
