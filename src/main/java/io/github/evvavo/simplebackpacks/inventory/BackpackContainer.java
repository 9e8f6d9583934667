/*
 * Exposes a backpack item stack's stored contents as a live Container whose slots write back into
 * that stack. The constructor copies the stack's container component into a fixed-size slot list,
 * and stacks stored past that size are set aside. The opener should then call returnOverflow to
 * give those stacks to the player. After that, every mutation rewrites the whole component from
 * the slot list, so the item stack itself always holds the saved state. The player, hand and stack
 * identity are kept so that stillValid can close the menu once the backpack leaves the hand.
 */
package io.github.evvavo.simplebackpacks.inventory;

import io.github.evvavo.simplebackpacks.compat.Contents;
import io.github.evvavo.simplebackpacks.compat.Inventories;
import io.github.evvavo.simplebackpacks.item.BackpackItem;
import io.github.evvavo.simplebackpacks.item.BackpackRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class BackpackContainer implements Container {

    private final Player owner;
    private final InteractionHand hand;
    private final ItemStack backpack;
    private final NonNullList<ItemStack> items;

    /**
     * Stored stacks whose index lies beyond the container size. They are kept here until
     * {@link #returnOverflow(Player)} hands them to the player.
     */
    private final List<ItemStack> overflow = new ArrayList<>();

    /**
     * Stored index i maps to slot i, so positions survive reopening. For example, a component
     * holding stacks at indices 3 and 12, opened with size 9, fills slot 3 and sends the stack at
     * index 12 to overflow. Empty entries are skipped, which leaves those slots EMPTY.
     */
    public BackpackContainer(Player owner, InteractionHand hand, ItemStack backpack, int size) {
        this.owner = owner;
        this.hand = hand;
        this.backpack = backpack;
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);

        ItemContainerContents contents = backpack.getOrDefault(
                DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        List<ItemStack> stored = Contents.allCopies(contents).toList();

        for (int i = 0; i < stored.size(); i++) {
            ItemStack stack = stored.get(i);
            if (!stack.isEmpty()) {
                if (i < size) {
                    items.set(i, stack);
                } else {
                    overflow.add(stack);
                }
            }
        }
    }

    public ItemStack getBackpack() {
        return backpack;
    }

    /**
     * Places stacks that did not fit in the container back into the player's inventory
     * and rewrites the stored contents without them.
     */
    public void returnOverflow(Player player) {
        // With nothing to return, this skips rewriting the component, so a plain open leaves the
        // stack's data untouched.
        if (overflow.isEmpty()) {
            return;
        }
        for (ItemStack stack : overflow) {
            Inventories.placeBackInInventory(player, stack);
        }
        overflow.clear();
        // setChanged serializes only the slot list, so this write drops the returned stacks from
        // the stored contents.
        setChanged();
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        // Out-of-range slots read as EMPTY instead of throwing.
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // Splits up to count items off the slot. The component is rewritten only when something
        // was actually taken.
        ItemStack removed = ContainerHelper.removeItem(items, slot, count);
        if (!removed.isEmpty()) {
            setChanged();
        }
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole slot, leaving it EMPTY, and always rewrites the component.
        ItemStack removed = ContainerHelper.takeItem(items, slot);
        setChanged();
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        // Writes to slots outside the list are ignored silently.
        if (slot < 0 || slot >= items.size()) {
            return;
        }
        // Trims the incoming stack's own count in place to what this container allows for that
        // item before storing it.
        itemStack.limitSize(getMaxStackSize(itemStack));
        items.set(slot, itemStack);
        setChanged();
    }

    @Override
    public void clearContent() {
        // A NonNullList built with a default resets each element to EMPTY and keeps its size, so
        // slot indices stay valid.
        items.clear();
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack itemStack) {
        // The slot index is ignored; only the item decides, through the shared backpack storage
        // rules.
        return BackpackRules.canStore(itemStack);
    }

    @Override
    public void setChanged() {
        // Each call rebuilds the component from all current slots, so the stored order follows
        // slot order.
        backpack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(this.items));
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open only while the original player still holds this exact stack object
        // in the same hand, as a single backpack. Swapping, dropping or splitting it closes the
        // menu.
        return player == owner
                && !player.isRemoved()
                && player.getItemInHand(hand) == backpack
                && backpack.getItem() instanceof BackpackItem
                && backpack.getCount() == 1;
    }
}
