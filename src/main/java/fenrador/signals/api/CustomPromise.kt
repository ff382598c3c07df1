package fenrador.signals.api

/**
 * The owning side of a signal.
 */
interface CustomPromise<Listener, SlotType> {
	fun removeAllListeners()
}
