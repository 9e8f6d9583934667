// Stand-in for Fabric Loader's launcher: starts the mods on the classpath and prints what they registered.
package net.fabricmc.loader.impl;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public final class FabricStart {

    public static void main(String[] args) {
        start();
        for (ModMenuApi modMenu : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            System.out.println("Config screen: " + modMenu.getModConfigScreenFactory().create(null).getClass().getName());
        }
        System.out.println("Items: " + BuiltInRegistries.ITEM.keySet());
        System.out.println("Recipe serializers: " + BuiltInRegistries.RECIPE_SERIALIZER.keySet());
        System.out.println("Resource conditions: " + ResourceConditions.getConditionTypes().keySet());
        System.out.println("Tools tab: " + tab(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(Item::getDescriptionId).toList());
        System.out.println("Ingredients tab: " + tab(CreativeModeTabs.INGREDIENTS).stream().map(Item::getDescriptionId).toList());
    }

    /**
     * Only the main entrypoints run, with no game bootstrap, unlike a real Fabric launch.
     */
    public static void start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(item -> items.add(item.asItem()));
        return items;
    }
}
