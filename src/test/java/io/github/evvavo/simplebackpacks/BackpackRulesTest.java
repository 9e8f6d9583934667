/*
 * Checks BackpackRules.canStore over ten stacks as the config switches turn on one by one, and
 * that the CANNOT_GO_IN_BACKPACK tag refuses its items. Each expected list follows the array: big
 * backpack, shulker box, bundle, tagged item, leather with bundle contents, leather holding
 * leather, an item that refuses container items, leather with an empty container, plain leather
 * and the empty stack.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.init.ModItemTags;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.item.BackpackRules;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;

class BackpackRulesTest {

    @Test
    void eachKindOfStorageFollowsItsOwnSwitchAndTheTagRefuses() {
        TestGame.start();
        SimpleBackpacksConfig.Rules rules = ConfigManager.get().rules;
        Item tagged = new Item(TestGame.properties("tagged"));
        // The big backpack is in the tag too, yet it turns true once allowNestedBackpacks is on,
        // so for backpacks that switch outweighs the tag.
        BuiltInRegistries.ITEM.bindTag(ModItemTags.CANNOT_GO_IN_BACKPACK, List.of(tagged, ModItems.BACKPACK_BIG.get()));
        ItemStack bundled = new ItemStack(Items.LEATHER);
        bundled.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of()));
        ItemStack emptied = new ItemStack(Items.LEATHER);
        emptied.set(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        ItemStack[] stacks = {
                new ItemStack(ModItems.BACKPACK_BIG.get()), new ItemStack(Items.SHULKER_BOX), new ItemStack(Items.BUNDLE),
                new ItemStack(tagged), bundled, TestGame.holding(Items.LEATHER, new ItemStack(Items.LEATHER)),
                new ItemStack(new Item(TestGame.properties("refuser")) {
                    @Override
                    public boolean canFitInsideContainerItems() {
                        return false;
                    }
                }),
                emptied, new ItemStack(Items.LEATHER), ItemStack.EMPTY};

        // Under the defaults only the last three pass: the empty container component, plain
        // leather and the empty stack.
        assertEquals("[false, false, false, false, false, false, false, true, true, true]", storable(stacks));
        rules.allowNestedBackpacks = true;
        assertEquals("[true, false, false, false, false, false, false, true, true, true]", storable(stacks));
        rules.allowShulkerBoxes = true;
        rules.allowBundles = true;
        // Shulker box and bundle follow their own switches; the storage-like leather stacks stay
        // refused.
        assertEquals("[true, true, true, false, false, false, false, true, true, true]", storable(stacks));
        rules.allowStorageItems = true;
        // allowStorageItems lets in bundled leather, leather holding leather and the item that
        // refuses container items, while the tagged item stays out.
        assertEquals("[true, true, true, false, true, true, true, true, true, true]", storable(stacks));
        // The tag binding lives in the shared item registry, so it is emptied again before the
        // next test.
        BuiltInRegistries.ITEM.bindTag(ModItemTags.CANNOT_GO_IN_BACKPACK, List.of());
    }

    private static String storable(ItemStack... stacks) {
        return Stream.of(stacks).map(BackpackRules::canStore).toList().toString();
    }
}
