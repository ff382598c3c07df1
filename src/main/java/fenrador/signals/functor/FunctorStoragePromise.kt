package fenrador.signals.functor

/**
 * A functor promise that keeps the last value sent.
 */
interface FunctorStoragePromise<Listener, Event> : FunctorPromise<Listener, Event> {
	var value: Event
}
