/*
 * Fabric main entrypoint that hands startup to the shared init, which loads the config.
 */
package dev.gardetec.mobawareness.fabric;

import dev.gardetec.mobawareness.MobAwarenessMod;

import net.fabricmc.api.ModInitializer;

public class MobAwarenessModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        MobAwarenessMod.init();
    }
}
