/*
 * Completes once: set() notifies only on the first call, and then() on a completed signal runs the
 * new listener at once and also registers it.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class EmptySingleSignal : AbstractSignal<() -> Unit, Slot>(SlotCollection()), EmptySinglePromise {
	private var isSet = false

	override val completed: Boolean get() = isSet

	override fun then(listener: () -> Unit): Slot {
		if (completed) {
			listener()
		}
		return super.then(listener)
	}

	override fun set() {
		if (!isSet) {
			isSet = true
			forEach { it() }
		}
	}

	/**
	 * Clears completion, so the next set() notifies again.
	 */
	fun dropResult() {
		isSet = false
	}
}
