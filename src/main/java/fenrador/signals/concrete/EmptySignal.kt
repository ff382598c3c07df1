/*
 * Runs the registered no-argument listeners on every set() call, keeping no completion state.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class EmptySignal : AbstractSignal<() -> Unit, Slot>(SlotCollection()), EmptyPromise {
	override fun set() {
		forEach { it() }
	}
}
