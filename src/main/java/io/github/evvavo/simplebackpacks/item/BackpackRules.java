/*
 * Decides whether a stack may be stored in a backpack, using config switches and the exclusion
 * tag. Checks run in a fixed order: backpacks, shulker boxes and bundles are decided by their
 * config flags before the tag is consulted, so the tag can't override those flags. Anything else
 * that looks like storage falls under one general flag.
 */
package io.github.evvavo.simplebackpacks.item;

import io.github.evvavo.simplebackpacks.compat.Contents;
import io.github.evvavo.simplebackpacks.compat.ItemKinds;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.init.ModItemTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class BackpackRules {

    private BackpackRules() {
    }

    public static boolean canStore(ItemStack stack) {
        // Empty stacks are always accepted so that clearing a slot is never blocked.
        if (stack.isEmpty()) {
            return true;
        }
        SimpleBackpacksConfig.Rules rules = ConfigManager.get().rules;

        if (stack.getItem() instanceof BackpackItem) {
            return rules.allowNestedBackpacks;
        }
        if (ItemKinds.isShulkerBox(stack)) {
            return rules.allowShulkerBoxes;
        }
        if (ItemKinds.isBundle(stack)) {
            return rules.allowBundles;
        }
        if (stack.is(ModItemTags.CANNOT_GO_IN_BACKPACK)) {
            return false;
        }

        // Storage-like covers items that refuse container nesting, items with bundle contents, and
        // items whose container component holds at least one non-empty stack. An empty
        // shulker-style component alone does not count.
        boolean storageLike = !stack.getItem().canFitInsideContainerItems()
                || stack.has(DataComponents.BUNDLE_CONTENTS)
                || hasStoredItems(stack);
        if (storageLike) {
            return rules.allowStorageItems;
        }
        return true;
    }

    private static boolean hasStoredItems(ItemStack stack) {
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        // A missing component and a component with only empty entries both give false.
        return contents != null && Contents.nonEmptyCopies(contents).findAny().isPresent();
    }
}
