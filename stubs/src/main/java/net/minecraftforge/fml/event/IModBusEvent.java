// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.IModBusEvent: marks events fired on a mod's own bus.
package net.minecraftforge.fml.event;

/**
 * This is only a marker here, because these buses accept listeners for any event. Forge's mod bus
 * refuses listeners for events that do not implement it.
 */
public interface IModBusEvent {
}
