package fenrador.signals.api

/**
 * Hands subscriptions on to its slot collection; subclasses call the listeners through forEach.
 */
abstract class AbstractSignal<Listener, SlotType>(private val slots: CustomSlotCollection<Listener, SlotType>) :
	CustomFuture<Listener, SlotType>, CustomPromise<Listener, SlotType> {
	override fun then(listener: Listener): SlotType = slots.then(listener)

	override fun cancel(slot: SlotType) = slots.cancel(slot)

	override fun removeAllListeners() {
		slots.removeAllListeners()
	}

	protected fun forEach(action: (Listener) -> Unit) {
		slots.forEach(action)
	}
}
