/*
 * Implements the shared registry helper on NeoForge with two deferred registers, one for items and
 * one for recipe serializers, both in the simplebackpacks namespace. Each register method queues
 * an entry and returns a handle that resolves it lazily through the deferred holder, so resolving
 * a handle before registration has run fails. register attaches both registers to the mod event
 * bus.
 */
package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.services.types.IRegistryHelper;
import io.github.evvavo.simplebackpacks.services.util.RegistryHandle;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistryHelper implements IRegistryHelper {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("simplebackpacks");
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "simplebackpacks");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
    }

    @Override
    public <T extends Item> RegistryHandle<T> registerItem(String name, Function<Item.Properties, T> factory) {
        // The deferred item register builds the item properties and hands them to the factory, so
        // callers supply only the constructor logic.
        DeferredItem<T> deferredItem = ITEMS.registerItem(name, factory);
        return deferredItem::get;
    }

    @Override
    public RegistryHandle<RecipeSerializer<?>> registerRecipeSerializer(String name, Supplier<RecipeSerializer<?>> serializer) {
        // serializer::get adapts the plain Supplier to the supplier type that register expects.
        DeferredHolder<RecipeSerializer<?>, RecipeSerializer<?>> holder = RECIPE_SERIALIZERS.register(name, serializer::get);
        return holder::get;
    }
}
