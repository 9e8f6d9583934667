/*
 * Declares item and recipe-serializer registration by path, each returning a RegistryHandle for
 * later access, plus a static helper that builds item registry keys.
 */
package io.github.evvavo.simplebackpacks.services.types;

import io.github.evvavo.simplebackpacks.compat.Ids;
import io.github.evvavo.simplebackpacks.services.util.RegistryHandle;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface IRegistryHelper {
    <T extends Item> RegistryHandle<T> registerItem(String path, Function<Item.Properties, T> factory);
    /**
     * The serializer arrives as a Supplier, so it is created by the implementation rather than by
     * the caller.
     */
    RegistryHandle<RecipeSerializer<?>> registerRecipeSerializer(String path, Supplier<RecipeSerializer<?>> recipeSerializer);
    /**
     * Static, so callers can form an item key without an implementation instance; the identifier
     * comes from Ids.of(path).
     */
    static ResourceKey<Item> itemKey(String path) {
        return ResourceKey.create(Registries.ITEM, Ids.of(path));
    }
}
