/*
 * Supplies the NeoForge loader's config directory as the platform implementation of the shared
 * config-helper lookup.
 */
package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.services.types.IConfigHelper;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public class NeoForgeConfigHelper implements IConfigHelper {
    @Override
    public Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }
}
