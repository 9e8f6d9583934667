// Stand-in for FML's IModBusEvent, marking the events of the mod bus, with only what the start calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
