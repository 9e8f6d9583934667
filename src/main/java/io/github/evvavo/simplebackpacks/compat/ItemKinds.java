package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

/**
 * Tag-based checks for container items, covering every dyed variant.
 */
public final class ItemKinds {

    private ItemKinds() {}

    /**
     * Tag checks match every colour variant and any item a data pack adds to the tag.
     */
    public static boolean isShulkerBox(ItemStack stack) {
        return stack.is(ItemTags.SHULKER_BOXES);
    }

    public static boolean isBundle(ItemStack stack) {
        return stack.is(ItemTags.BUNDLES);
    }
}
