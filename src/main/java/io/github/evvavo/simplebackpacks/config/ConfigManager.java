package io.github.evvavo.simplebackpacks.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.github.evvavo.simplebackpacks.Constants;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads and saves the mod's JSON config file. A missing file is written with
 * the defaults.
 */
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "simplebackpacks.json";

    /**
     * volatile so a config swapped in by load() is seen by threads calling get(). It is replaced
     * as a whole on load.
     */
    private static volatile SimpleBackpacksConfig config = new SimpleBackpacksConfig();
    /**
     * Null until init; load and save do nothing before then, and get() returns the defaults.
     */
    private static Path file;

    private ConfigManager() {}

    public static void init(Path configDir) {
        file = configDir.resolve(FILE_NAME);
        load();
    }

    public static SimpleBackpacksConfig get() {
        return config;
    }

    /**
     * Reads {@code simplebackpacks.json} from the config directory. A file that
     * cannot be read or parsed falls back to the defaults. Missing keys take
     * their defaults from the field initialisers. The file is written back after
     * every load.
     */
    public static void load() {
        if (file == null) {
            return;
        }
        // On first run the defaults are written out so the file exists to be edited.
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            SimpleBackpacksConfig loaded = GSON.fromJson(reader, SimpleBackpacksConfig.class);
            // An empty file parses to null, so the defaults take its place.
            SimpleBackpacksConfig next = loaded != null ? loaded : new SimpleBackpacksConfig();
            // Sections written as null in the file are rebuilt before get() can see the config.
            next.normalise();
            config = next;
        } catch (IOException | JsonSyntaxException e) {
            Constants.LOG.error("Failed to read {}, using defaults", file, e);
            config = new SimpleBackpacksConfig();
        }
        // Writing back adds keys missing from the file and replaces an unreadable file with the
        // defaults.
        save();
    }

    public static void save() {
        if (file == null) {
            return;
        }
        try {
            // The config directory may not exist yet on first run.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            Constants.LOG.error("Failed to write {}", file, e);
        }
    }

    /**
     * Maps a {@code simplebackpacks:config} resource-condition flag to its config
     * value. An unknown flag logs a warning and counts as enabled.
     */
    public static boolean isRecipeEnabled(String flag) {
        SimpleBackpacksConfig.Recipes r = get().recipes;
        return switch (flag) {
            case "backpack_small" -> r.backpackSmall;
            case "backpack_medium" -> r.backpackMedium;
            case "backpack_big" -> r.backpackBig;
            case "iron_frame_small" -> r.ironFrameSmall;
            case "iron_frame_medium" -> r.ironFrameMedium;
            case "iron_frame_big" -> r.ironFrameBig;
            case "dyeing" -> r.dyeing;
            case "frame_recycling" -> r.frameRecycling;
            // Unknown flags yield true, so a mistyped flag keeps the recipe rather than removing
            // it.
            default -> {
                Constants.LOG.warn("Unknown simplebackpacks recipe condition flag '{}'", flag);
                yield true;
            }
        };
    }
}
