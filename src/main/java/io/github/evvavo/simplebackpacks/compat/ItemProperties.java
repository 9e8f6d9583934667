package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * Creates item properties with the item's registry id already set.
 */
public final class ItemProperties {

    private ItemProperties() {}

    /**
     * The properties carry the key from the start, so the item's id is set when it is built.
     */
    public static Item.Properties forKey(ResourceKey<Item> key) {
        return new Item.Properties().setId(key);
    }
}
