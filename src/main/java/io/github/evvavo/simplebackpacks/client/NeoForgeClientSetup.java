/*
 * Registers a config screen factory with the mod container, so the mod list's config option opens
 * a SimpleBackpacksConfigScreen built from the mod list screen.
 */
package io.github.evvavo.simplebackpacks.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class NeoForgeClientSetup {

    private NeoForgeClientSetup() {
    }

    public static void registerConfigScreen(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (modContainer, modListScreen) -> new SimpleBackpacksConfigScreen(modListScreen));
    }
}
