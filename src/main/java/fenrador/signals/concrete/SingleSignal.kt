/*
 * Completes once and keeps the result: only the first set() stores and broadcasts its value, and
 * then() on a completed signal replays that value to the new listener before registering it.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class SingleSignal<Event> : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), SinglePromise<Event> {
	private var isSet = false
	private var value: Event? = null

	override val completed: Boolean get() = isSet

	@Suppress("UNCHECKED_CAST")
	override fun then(listener: (Event) -> Unit): Slot {
		if (completed) {
			// The cast is needed because the field is nullable while Event may not be.
			listener(value as Event)
		}
		return super.then(listener)
	}

	override fun set(value: Event) {
		if (!isSet) {
			this.isSet = true
			this.value = value
			forEach { it(value) }
		}
	}

	/**
	 * Resets completion and the stored value, so the next set() broadcasts again.
	 */
	fun dropResult() {
		isSet = false
		value = null
	}
}
