package io.github.evvavo.simplebackpacks.death;

import io.github.evvavo.simplebackpacks.compat.Contents;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.item.BackpackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Death handling for backpacks: backpacks kept through death are stashed per
 * player and handed back when reclaimed.
 */
public final class BackpackDeaths {

    /** Backpacks kept through death, by player UUID. */
    private static final Map<UUID, List<ItemStack>> STASHED = new ConcurrentHashMap<>();

    private BackpackDeaths() {
    }

    /**
     * Read on every call, so a reloaded config applies to the next death.
     */
    public static boolean keepOnDeath() {
        return ConfigManager.get().death.keepBackpackOnDeath;
    }

    /**
     * Whether a backpack scatters its contents on death.
     */
    public static boolean spillOnDeath() {
        return ConfigManager.get().death.spillContentsOnDeath;
    }

    /**
     * Matched by class, so any item that is or extends BackpackItem counts.
     */
    public static boolean isBackpack(ItemStack stack) {
        return stack.getItem() instanceof BackpackItem;
    }

    /**
     * Stores a copy of the backpack for the given player.
     */
    public static void stash(UUID player, ItemStack backpack) {
        // Stored as a copy, so later changes to the original stack do not reach the stash. Several
        // backpacks for one player share one list.
        STASHED.computeIfAbsent(player, p -> new ArrayList<>()).add(backpack.copy());
    }

    /**
     * Removes and returns the backpacks stashed for the given player, or an
     * empty list if there are none.
     */
    public static List<ItemStack> reclaim(UUID player) {
        // Removing hands each stash back once; a second call gets an empty list, which is
        // immutable.
        List<ItemStack> kept = STASHED.remove(player);
        return kept != null ? kept : List.of();
    }

    /**
     * Empties the backpack's contents and drops them at the given position.
     * The contents are cleared first so they cannot be dropped twice.
     */
    public static void spillContents(ItemStack backpack, ServerLevel level, double x, double y, double z) {
        // set returns the previous contents, so the backpack is emptied and the old contents read
        // in one step.
        ItemContainerContents contents = backpack.set(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        // No container component means nothing to spill, though the stack now carries an empty
        // one.
        if (contents == null) {
            return;
        }
        // Empty slots are skipped, so no empty stacks are dropped.
        Contents.nonEmptyCopies(contents).forEach((ItemStack stack) -> Containers.dropItemStack(level, x, y, z, stack));
    }
}
