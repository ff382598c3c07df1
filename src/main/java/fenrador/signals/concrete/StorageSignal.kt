/*
 * Holds a current value and notifies listeners only when an assignment changes it. then() first
 * calls the new listener with the current value, so it never misses the present state.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class StorageSignal<Event>(value: Event) : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), StoragePromise<Event> {
	override var value: Event = value
		set(newValue) {
			// Setting 5 twice in a row notifies once.
			if (field != newValue) {
				field = newValue
				forEach { it(newValue) }
			}
		}

	override fun then(listener: (Event) -> Unit): Slot {
		listener(value)
		return super.then(listener)
	}

	override fun set(value: Event) {
		this.value = value
	}
}
