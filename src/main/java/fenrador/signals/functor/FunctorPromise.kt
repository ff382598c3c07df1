package fenrador.signals.functor

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomPromise

/**
 * A functor signal's future and promise; the listener is its own slot.
 */
interface FunctorPromise<Listener, Event> : CustomFuture<Listener, Listener>, CustomPromise<Listener, Listener> {
	fun send(value: Event)
}
