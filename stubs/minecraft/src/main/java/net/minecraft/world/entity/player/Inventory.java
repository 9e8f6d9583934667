// Stand-in for Minecraft's Inventory: 27 slots and a 9-slot hotbar, with only what Simple Backpacks calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {

    private final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelectedItem() {
        return items.get(selected);
    }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
                ItemStack there = items.get(slot);
                if (pass == 0 && ItemStack.isSameItemSameComponents(there, stack)) {
                    int moved = Math.min(getMaxStackSize(there) - there.getCount(), stack.getCount());
                    there.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && there.isEmpty()) {
                    items.set(slot, stack.split(getMaxStackSize(stack)));
                }
            }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        if (!add(stack)) {
            player.drop(stack, false, prediction);
        }
    }

    public void dropAll() {
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                ItemEntity entity = player.createItemStackToDrop(stack, true, false);
                if (entity != null) {
                    player.level().addFreshEntity(entity);
                }
                items.set(slot, ItemStack.EMPTY);
            }
        }
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return ContainerHelper.removeItem(items, slot, count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        // Checks identity only; Minecraft instead checks that the player is in reach.
        return player == this.player;
    }

    @Override
    public void clearContent() {
        items.clear();
    }
}
