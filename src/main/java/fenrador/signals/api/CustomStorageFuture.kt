package fenrador.signals.api

/**
 * Future of a signal that keeps its last value.
 */
interface CustomStorageFuture<Listener, Event, SlotType> {
	val value: Event
}
