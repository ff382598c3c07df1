package fenrador.signals.api

/**
 * The listeners of a signal, each under the slot that then returned for it.
 */
interface CustomSlotCollection<Listener, SlotType> : CustomFuture<Listener, SlotType>, CustomPromise<Listener, SlotType> {
	val size: Int

	fun forEach(action: (Listener) -> Unit)

	fun getListener(slot: SlotType): Listener?
}
