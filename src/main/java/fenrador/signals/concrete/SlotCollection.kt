/*
 * Keeps listeners in a map keyed by ids that rise with each registration. then() returns a Slot
 * holding the id, this collection and its cancel function, so disposing a slot removes just its
 * own entry.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomSlotCollection
import fenrador.signals.collection.IterateSafeMap

class SlotCollection<Listener> : CustomSlotCollection<Listener, Slot> {
	protected val slots = IterateSafeMap<Long, Listener>()
	private var lastId = 0L

	override fun forEach(action: (Listener) -> Unit) {
		slots.forEachValue(action)
	}

	override val size: Int get() = slots.size()

	override fun removeAllListeners() {
		slots.clear()
	}

	override fun getListener(slot: Slot) = slots[slot.id]

	private val onCancel = this::cancel
	override fun cancel(slot: Slot): Boolean {
		// The identity check makes a slot from another collection return false, and cancelling
		// twice returns false because the id is already gone.
		return slot.holder === this && slots.remove(slot.id) != null
	}

	override fun then(listener: Listener): Slot {
		// Ids start at 1, so registering the same listener twice gives two separate slots.
		val slot = Slot(++lastId, this, onCancel)
		slots[slot.id] = listener
		return slot
	}

}
