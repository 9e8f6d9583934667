package io.github.evvavo.simplebackpacks;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.init.ModRecipes;
import io.github.evvavo.simplebackpacks.services.Services;

/**
 * The start that both loaders share: the config file first, then the items and the recipe
 * serializer.
 */
public final class CommonClass {

    private CommonClass() {
    }

    public static void init() {
        ConfigManager.init(Services.CONFIG.getConfigDirectory());
        ModItems.load();
        ModRecipes.load();
    }
}
