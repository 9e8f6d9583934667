/*
 * Registers items and recipe serializers straight into the vanilla built-in registries at the
 * moment each method is called, and hands back a handle that returns the already registered
 * object.
 */
package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.compat.Ids;
import io.github.evvavo.simplebackpacks.compat.ItemProperties;
import io.github.evvavo.simplebackpacks.services.types.IRegistryHelper;
import io.github.evvavo.simplebackpacks.services.util.RegistryHandle;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Fabric implementation of {@link IRegistryHelper}, registering straight into the vanilla registries.
 */
public class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public <T extends Item> RegistryHandle<T> registerItem(String name, Function<Item.Properties, T> factory) {
        ResourceKey<Item> key = IRegistryHelper.itemKey(name);
        // The properties come from ItemProperties.forKey with the same key used for the registry
        // id, so the factory builds the item with properties tied to that key before registration.
        T registered = Registry.register(BuiltInRegistries.ITEM, Ids.of(key), factory.apply(ItemProperties.forKey(key)));
        return () -> registered;
    }

    @Override
    public RegistryHandle<RecipeSerializer<?>> registerRecipeSerializer(String name, Supplier<RecipeSerializer<?>> serializer) {
        // The supplier is called once here, and the handle keeps returning that single registered
        // instance.
        RecipeSerializer<?> registered = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Ids.of(name), serializer.get());
        return () -> registered;
    }

}
