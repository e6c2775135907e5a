package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Stand-in for NeoForge's FMLCommonSetupEvent. */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
}
