package fenrador.signals.api

/**
 * Future of a signal that completes once.
 */
interface CustomSingleFuture<Listener, SlotType> {
	val completed: Boolean
}
