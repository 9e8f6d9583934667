package io.github.evvavo.simplebackpacks;

import io.github.evvavo.simplebackpacks.client.NeoForgeClientSetup;
import io.github.evvavo.simplebackpacks.config.NeoForgeConfigCondition;
import io.github.evvavo.simplebackpacks.death.NeoForgeDeathEvents;
import io.github.evvavo.simplebackpacks.loot.TempleBackpackModifier;
import io.github.evvavo.simplebackpacks.services.NeoForgeRegistryHelper;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod's NeoForge start: the common start, the deferred registers on the mod bus, the death
 * events, and on the client the config screen in the mod list.
 */
@Mod(Constants.MOD_ID)
public class NeoForgeSimpleBackpacks {

    public NeoForgeSimpleBackpacks(IEventBus modEventBus, ModContainer container, Dist dist) {
        CommonClass.init();
        NeoForgeRegistryHelper.register(modEventBus);
        NeoForgeConfigCondition.register(modEventBus);
        TempleBackpackModifier.register(modEventBus);
        NeoForgeDeathEvents.register();
        if (dist.isClient()) {
            NeoForgeClientSetup.registerConfigScreen(container);
        }
    }
}
