/*
 * Gives Mod Menu its config screen factory. The method reference lets
 * ConfigGuiBuilder.buildConfigScreen build the screen from the parent screen that Mod Menu passes.
 */
package dev.gardetec.mobawareness.fabric.config;

import dev.gardetec.mobawareness.fabric.config.gui.ConfigGuiBuilder;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigGuiBuilder::buildConfigScreen;
    }
}
