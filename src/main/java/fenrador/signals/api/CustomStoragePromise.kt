package fenrador.signals.api

/**
 * Promise of a signal that keeps its last value; setting it notifies the listeners.
 */
interface CustomStoragePromise<Listener, Event, SlotType> : CustomStorageFuture<Listener, Event, SlotType>, CustomPromise<Listener, SlotType> {
	override var value: Event
}
