package fenrador.signals.api

/**
 * The listening side of a signal: then subscribes a listener and returns its slot, which cancel
 * takes back.
 */
interface CustomFuture<Listener, SlotType> {
	fun then(listener: Listener): SlotType

	/**
	 * Returns false when the slot is not subscribed here.
	 */
	fun cancel(slot: SlotType): Boolean
}
