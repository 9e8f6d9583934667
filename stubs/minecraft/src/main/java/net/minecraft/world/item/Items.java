// Stand-in for Minecraft's Items, binding the item tags as the game's tag data would, with only what Simple Backpacks calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;

public final class Items {

    public static final Item CRAFTING_TABLE = register("crafting_table");
    public static final Item LEATHER = register("leather");
    public static final Item SHULKER_BOX = register("shulker_box");
    public static final Item BUNDLE = register("bundle");

    static {
        // The game's tags also list the dyed shulker boxes and bundles; here each tag holds one
        // item.
        BuiltInRegistries.ITEM.bindTag(ItemTags.SHULKER_BOXES, List.of(SHULKER_BOX));
        BuiltInRegistries.ITEM.bindTag(ItemTags.BUNDLES, List.of(BUNDLE));
    }

    public static void bootstrap() {
    }

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key.identifier(), new Item(new Item.Properties().setId(key)));
    }
}
