/*
 * Boots the mod once per test JVM by running the stub loader's main entrypoints, which fill the
 * registries and tab events read here, so start must come first. Later calls only reset the shared
 * config. switchOffEveryRecipe writes to that config through reflection, and the next start undoes
 * it. The other helpers build stacks with a CONTAINER component, players, drops and JSON from the
 * test classpath, including each shipped recipe's condition array.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.item.BackpackItem;
import io.github.evvavo.simplebackpacks.item.TooltipItem;
import io.github.evvavo.simplebackpacks.recipe.BackpackUpgradeRecipe;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.FabricStart;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

/**
 * Shared set-up for the tests: the mod started once per run as the Fabric loader starts it, with
 * the default config, and players, stacks, drops and shipped data to work with.
 */
final class TestGame {

    /**
     * Set only after FabricStart.start returns, so an initializer that throws is run again on the
     * next call.
     */
    private static boolean started;

    private TestGame() {
    }

    /**
     * Synchronized so two threads cannot both see false and run the initializers twice.
     */
    static synchronized void start() {
        if (!started) {
            FabricStart.start();
            started = true;
        }
        // Runs on every call, the first included, undoing changes such as switchOffEveryRecipe.
        ConfigManager.get().resetToDefaults();
    }

    /** The six items and the serializer under simplebackpacks:, and both tabs' entries in order. */
    static void assertRegistered(Function<ResourceKey<CreativeModeTab>, List<Item>> tab) {
        // tab maps a tab key to its items in order, as FabricStart.tab does; lists compare in
        // order, so both tabs must list small, medium, big.
        for (String size : List.of("small", "medium", "big")) {
            assertInstanceOf(TooltipItem.class, BuiltInRegistries.ITEM.getValue(id("iron_frame_" + size)));
            assertInstanceOf(BackpackItem.class, BuiltInRegistries.ITEM.getValue(id("backpack_" + size)));
        }
        assertSame(BackpackUpgradeRecipe.SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("backpack_upgrade")));
        assertEquals(List.of(ModItems.BACKPACK_SMALL.get(), ModItems.BACKPACK_MEDIUM.get(), ModItems.BACKPACK_BIG.get()),
                tab.apply(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(ModItems.IRON_FRAME_SMALL.get(), ModItems.IRON_FRAME_MEDIUM.get(), ModItems.IRON_FRAME_BIG.get()),
                tab.apply(CreativeModeTabs.INGREDIENTS));
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(Constants.MOD_ID, path);
    }

    static ServerPlayer player(ItemStack held) {
        // Each player gets its own new ServerLevel, with the held stack in inventory slot 0.
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.getInventory().setItem(0, held);
        return player;
    }

    static ItemStack holding(Item item, ItemStack... contents) {
        ItemStack stack = new ItemStack(item);
        // With no contents, the stack still gets a CONTAINER component, an empty one.
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(contents)));
        return stack;
    }

    static List<ItemStack> contents(ItemStack stack) {
        // Empty slots are skipped; the stack must carry a CONTAINER component, as stacks from
        // holding do.
        return stack.get(DataComponents.CONTAINER).nonEmptyItemCopyStream().toList();
    }

    static List<ItemEntity> drops(Level level) {
        // Every entity on the level is cast, so any entity that is not an item throws
        // ClassCastException.
        return level.getAllEntities().stream().map(ItemEntity.class::cast).toList();
    }

    static Item.Properties properties(String name) {
        // The key sits under the test namespace, apart from the mod's own ids.
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("test", name)));
    }

    static JsonObject json(String resource) {
        // A missing resource leaves in null, so readAllBytes throws NullPointerException rather
        // than the IOException handled below; bytes decode in the platform charset.
        try (InputStream in = TestGame.class.getResourceAsStream(resource)) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every shipped recipe's conditions under the loader's key, each read by the given reader. */
    static <C> List<C> shippedConditions(String key, Function<JsonObject, C> reader) throws Exception {
        List<C> conditions = new ArrayList<>();
        // Path.of on the folder's URI needs the test resources as a plain directory; Files.list
        // has no set order, so neither does the result.
        try (Stream<Path> files = Files.list(Path.of(TestGame.class.getResource("/data/simplebackpacks/recipe").toURI()))) {
            for (Path file : files.toList()) {
                // Each file must hold an array under key, since a missing one comes back null.
                for (JsonElement condition : json("/data/simplebackpacks/recipe/" + file.getFileName()).getAsJsonArray(key)) {
                    conditions.add(reader.apply(condition.getAsJsonObject()));
                }
            }
        }
        return conditions;
    }

    static void switchOffEveryRecipe() throws IllegalAccessException {
        // getFields sees only public fields, and each must be a boolean for setBoolean to accept
        // it.
        for (Field flag : ConfigManager.get().recipes.getClass().getFields()) {
            flag.setBoolean(ConfigManager.get().recipes, false);
        }
    }
}
