/*
 * Runs ConfigManager against a temporary directory: the first init writes a default file, an
 * unreadable file is replaced by defaults, null or missing sections are filled and written back,
 * and a saved change survives a reset and reload. The config object is shared, so every test ends
 * by resetting it to defaults.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigManagerTest {

    @AfterEach
    void restoreDefaults() {
        ConfigManager.get().resetToDefaults();
    }

    @Test
    void writesDefaultsRecoversFillsSectionsAndReadsBackChanges(@TempDir Path dir) throws IOException {
        // The config subfolder does not exist yet, so init must create it along with the file,
        // whose desert pyramid empty weight is the default 110.
        Path file = dir.resolve("config").resolve("simplebackpacks.json");
        ConfigManager.init(file.getParent());
        assertEquals(110, JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                .getAsJsonObject("loot").getAsJsonObject("desertPyramid").get("empty").getAsInt());

        ConfigManager.get().death.keepBackpackOnDeath = true;
        Files.writeString(file, "{ not json");
        // Unreadable JSON falls back to defaults, dropping the true set in memory, and the file is
        // rewritten with a death section.
        ConfigManager.load();
        assertFalse(ConfigManager.get().death.keepBackpackOnDeath);
        assertTrue(JsonParser.parseString(Files.readString(file)).getAsJsonObject().has("death"));

        // Null rules and jungleTemple take their defaults, the missing recipes section is filled,
        // the given contentsLines of 9 is kept, and the filled file is written back.
        Files.writeString(file, "{ \"rules\": null, \"loot\": { \"jungleTemple\": null }, \"tooltip\": { \"contentsLines\": 9 } }");
        ConfigManager.load();
        SimpleBackpacksConfig config = ConfigManager.get();
        assertFalse(config.rules.allowBundles);
        assertEquals(120, config.loot.jungleTemple.empty);
        assertTrue(config.recipes.backpackBig);
        assertEquals(9, config.tooltip.contentsLines);
        assertTrue(Files.readString(file).contains("\"allowBundles\": false"));

        config.death.spillContentsOnDeath = true;
        ConfigManager.save();
        config.resetToDefaults();
        // resetToDefaults only touches memory, so the reload reads the saved true back from the
        // file.
        ConfigManager.load();
        assertTrue(ConfigManager.get().death.spillContentsOnDeath);
    }
}
