/*
 * Fabric entry point that runs the shared setup and registers the config-driven resource condition
 * type and loot injection. It then hooks respawn so that backpacks held back at a player's death
 * go to the new player, and finally registers creative tabs.
 */
package io.github.evvavo.simplebackpacks;

import io.github.evvavo.simplebackpacks.compat.Inventories;
import io.github.evvavo.simplebackpacks.config.FabricConfigCondition;
import io.github.evvavo.simplebackpacks.death.BackpackDeaths;
import io.github.evvavo.simplebackpacks.loot.FabricLootInjection;
import io.github.evvavo.simplebackpacks.services.Services;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.world.item.ItemStack;

public class simplebackpacks implements ModInitializer {

    @Override
    public void onInitialize() {

        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
        Constants.LOG.info("Hello Fabric world!");
        CommonClass.init();

        ResourceConditions.register(FabricConfigCondition.TYPE);
        FabricLootInjection.init();

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // A respawn while still alive, such as leaving the End, involves no death, so there is
            // nothing to reclaim.
            if (alive) {
                return;
            }
            for (ItemStack kept : BackpackDeaths.reclaim(oldPlayer.getUUID())) {
                // add returns false when the stack did not fit fully, and whatever count remains
                // in kept is then dropped near the player rather than lost.
                if (!newPlayer.getInventory().add(kept)) {
                    Inventories.dropExcess(newPlayer, kept);
                }
            }
        });

        Services.CREATIVE_TABS.registerCreativeTabs();

    }
}
