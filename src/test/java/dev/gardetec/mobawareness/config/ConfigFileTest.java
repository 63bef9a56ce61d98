/*
 * Loads one config with three faulty lines: "high" is no integer, so the priority keeps its
 * default 7; the list splits on commas and trims the trailing space; the unknown key is ignored.
 */
package dev.gardetec.mobawareness.config;

import static dev.gardetec.mobawareness.TestWorld.config;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @Test
    void badValueKeepsTheDefaultAndListsAreCommaSeparated() throws IOException {
        ModConfig config = config("baseRaidGoalPriority = high", "baseRaidMobs = minecraft:husk,minecraft:drowned ", "unknownSetting = 1");
        assertEquals(7, config.getBaseRaidGoalPriority());
        assertTrue(config.isBaseRaidEnabledForMob("minecraft:drowned"));
        assertFalse(config.isBaseRaidEnabledForMob("minecraft:zombie"));
    }
}
