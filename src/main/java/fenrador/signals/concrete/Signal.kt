/*
 * Passes each set value to the registered listeners without storing it, so later listeners miss
 * earlier events.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class Signal<Event> : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), Promise<Event> {
	override fun set(value: Event) {
		forEach { it(value) }
	}
}
