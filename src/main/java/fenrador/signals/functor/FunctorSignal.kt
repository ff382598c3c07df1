/*
 * Sends each value to the registered listeners by calling their receiver, keeping no value itself.
 */
package fenrador.signals.functor

import fenrador.signals.api.AbstractSignal

class FunctorSignal<Listener : Functor<Event>, Event : Any> : AbstractSignal<Listener, Listener>(FunctorCollection()), FunctorPromise<Listener, Event> {
	override fun send(value: Event) {
		forEach { it.receiver(value) }
	}
}
