package io.github.evvavo.simplebackpacks.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Registers Simple Backpacks' in-game config screen with ModMenu.
 */
public class FabricModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // ModMenu supplies the parent screen, matching the constructor's single argument.
        return SimpleBackpacksConfigScreen::new;
    }

}
