package dev.gardetec.mobawareness;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import host.loader.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Each job of the mod, run by the launcher as the game runs it (see {@link Scenarios}).
 */
class JobsTest {
    /**
     * Every job starts without a config file, so the start job can check that loading wrote the
     * defaults afresh.
     */
    @BeforeEach
    void removeConfigFile() throws IOException {
        Files.deleteIfExists(Path.of("config", "mobawareness.properties"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"start", "goalsAtSpawn", "playerSounds", "quietActionsRecordNothing", "soundAttraction", "lightAttraction",
            "baseRaid", "configScreen"})
    void job(String scenario) throws Throwable {
        // The scenario name is passed on as the method Scenarios.main invokes inside the
        // launcher's class loader.
        Launcher.main(new String[] {Scenarios.class.getName(), scenario});
    }
}
