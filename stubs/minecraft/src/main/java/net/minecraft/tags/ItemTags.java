// Stand-in for Minecraft's ItemTags, with only what Simple Backpacks calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {

    public static final TagKey<Item> SHULKER_BOXES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("shulker_boxes"));
    public static final TagKey<Item> BUNDLES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("bundles"));

}
