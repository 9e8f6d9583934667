// Stand-in for NeoForge's NeoForge class, whose game bus is a real event bus, with only what Simple Backpacks calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {

    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

}
