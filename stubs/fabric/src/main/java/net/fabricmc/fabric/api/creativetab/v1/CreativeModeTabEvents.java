// Stand-in for Fabric API's creative tab events, with only what Simple Backpacks calls.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {

    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new ConcurrentHashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>(listeners -> output ->
                listeners.forEach(listener -> listener.modifyOutput(output))));
    }

    public interface ModifyOutput {
        void modifyOutput(CreativeModeTab.Output output);
    }
}
