/*
 * Opens the config screen through the Mod Menu entrypoint over a parent screen and drives its
 * widgets directly. Options write into ConfigManager's config at once, reset restores defaults and
 * shows a new screen of the same class, and Done returns to the parent and saves the file. Options
 * are found by the text of their rows, buttons by their message.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import io.github.evvavo.simplebackpacks.client.SimpleBackpacksConfigScreen;
import io.github.evvavo.simplebackpacks.config.ConfigManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class ConfigScreenTest {

    @AfterEach
    void restoreDefaults() {
        ConfigManager.get().resetToDefaults();
    }

    @Test
    void optionsWriteAtOnceResetReopensAndDoneSaves(@TempDir Path dir) throws IOException {
        TestGame.start();
        // The config directory is the temp directory, so saving writes simplebackpacks.json there.
        ConfigManager.init(dir);
        Minecraft minecraft = Minecraft.getInstance();
        Screen parent = new Screen(Component.literal("mods")) {
        };
        // The first modmenu entrypoint's factory builds the screen with the test's parent screen.
        minecraft.gui.setScreen(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(parent));
        Screen screen = minecraft.gui.getScreen();

        // Setting an option value changes the config straight away, before anything is saved.
        this.<Boolean>option(screen, "rule.allow_bundles").set(true);
        this.<Integer>option(screen, "tooltip.contents_lines").set(12);
        assertTrue(ConfigManager.get().rules.allowBundles);
        assertEquals(12, ConfigManager.get().tooltip.contentsLines);

        // Reset brings back the defaults and replaces the screen with a fresh
        // SimpleBackpacksConfigScreen.
        button(screen, "simplebackpacks.config.reset").onPress();
        assertFalse(ConfigManager.get().rules.allowBundles);
        Screen reopened = assertInstanceOf(SimpleBackpacksConfigScreen.class, minecraft.gui.getScreen());
        assertNotSame(screen, reopened);
        // 5 is the default contents line count that reset restored.
        assertEquals(5, this.<Integer>option(reopened, "tooltip.contents_lines").get());

        this.<Boolean>option(reopened, "death.keep").set(true);
        // Done returns to the same parent and writes the file, which must then hold the keep flag
        // as true.
        button(reopened, "gui.done").onPress();
        assertSame(parent, minecraft.gui.getScreen());
        assertTrue(Files.readString(dir.resolve("simplebackpacks.json")).contains("\"keepBackpackOnDeath\": true"));
    }

    @SuppressWarnings("unchecked")
    private <T> OptionInstance<T> option(Screen screen, String key) {
        // Searches each OptionsList among the screen's children for the row whose text equals the
        // key with the simplebackpacks.config. prefix; the cast takes the caller's type on trust,
        // and no match fails the test.
        return (OptionInstance<T>) screen.children().stream().filter(OptionsList.class::isInstance)
                .flatMap(list -> ((OptionsList) list).rows().stream())
                .filter(row -> row.toString().equals("simplebackpacks.config." + key)).findFirst().orElseThrow();
    }

    private static Button button(Screen screen, String key) {
        // Widget messages are compared as raw translation keys, such as gui.done.
        return (Button) screen.children().stream()
                .filter(widget -> widget.getMessage().getString().equals(key)).findFirst().orElseThrow();
    }
}
