/*
 * Keeps listeners in an IterateSafeMap keyed by themselves, so then returns its argument as the
 * slot and cancel removes that same key.
 */
package fenrador.signals.functor

import fenrador.signals.api.CustomSlotCollection
import fenrador.signals.collection.IterateSafeMap

/**
 * Listeners kept in the order they subscribed, each its own slot.
 */
class FunctorCollection<Listener> : CustomSlotCollection<Listener, Listener> {
	private val listeners = IterateSafeMap<Listener, Listener>()

	override val size: Int get() = listeners.size()

	override fun forEach(action: (Listener) -> Unit) {
		listeners.forEachValue(action)
	}

	override fun getListener(slot: Listener) = listeners[slot]

	override fun then(listener: Listener): Listener {
		// A repeated listener overwrites its own entry, keeping one call per walk at its first
		// position.
		listeners[listener] = listener
		return listener
	}

	override fun cancel(slot: Listener) = listeners.remove(slot) != null

	override fun removeAllListeners() {
		listeners.clear()
	}
}
