/*
 * Handles backpacks that a server player drops on death, according to two config switches, keep
 * and spill. With keep on, backpack stacks are taken out of the drop list and stashed under the
 * player's UUID, and onClone puts them into the respawned player's inventory, dropping whatever
 * does not fit. With only spill on, each backpack still drops and its contents are spilled at the
 * death position. register must run for either handler to receive events.
 */
package io.github.evvavo.simplebackpacks.death;

import io.github.evvavo.simplebackpacks.compat.Inventories;

import java.util.Iterator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class NeoForgeDeathEvents {

    private NeoForgeDeathEvents() {
    }

    public static void register() {
        NeoForge.EVENT_BUS.register(NeoForgeDeathEvents.class);
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !(player.level() instanceof ServerLevel level)) return;
        boolean keep = BackpackDeaths.keepOnDeath();
        boolean spill = BackpackDeaths.spillOnDeath();
        if (!keep && !spill) return;

        Iterator<ItemEntity> drops = event.getDrops().iterator();
        while (drops.hasNext()) {
            ItemStack stack = drops.next().getItem();
            if (!BackpackDeaths.isBackpack(stack)) continue;
            // Keep takes priority when both switches are on, so a kept backpack is never spilled.
            if (keep) {
                BackpackDeaths.stash(player.getUUID(), stack);
                // Removing through the iterator lets the drop list shrink while it is being walked
                // without a concurrent-modification failure.
                drops.remove();
            } else {
                BackpackDeaths.spillContents(stack, level, player.getX(), player.getY(), player.getZ());
            }
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath() || !(event.getEntity() instanceof ServerPlayer player)) return;
        // The stash is keyed by the dead player's UUID, so the lookup goes through the original
        // entity.
        for (ItemStack kept : BackpackDeaths.reclaim(event.getOriginal().getUUID())) {
            if (!player.getInventory().add(kept)) Inventories.dropExcess(player, kept);
        }
    }
}
