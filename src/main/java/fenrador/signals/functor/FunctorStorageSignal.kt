/*
 * Stores a current value, pushes each change to listeners and can replay the stored value to a
 * listener when it is added.
 */
package fenrador.signals.functor

import fenrador.signals.api.AbstractSignal

class FunctorStorageSignal<Listener : Functor<Event>, Event : Any>(
    first: Event,
    val ignoreEqual: Boolean = true,
    val dispatchOnThen: Boolean = true
) : AbstractSignal<Listener, Listener>(FunctorCollection()), FunctorStoragePromise<Listener, Event> {
    override var value: Event = first
        set(newValue) {
            // With ignoreEqual set, assigning an equal value changes nothing and notifies no one.
            if (ignoreEqual && field == newValue) return
            field = newValue
            forEach { it.receiver(newValue) }
        }

    override fun then(listener: Listener): Listener {
        // The new listener gets the current value before it is registered.
        if (dispatchOnThen) {
            listener.receiver(value)
        }
        return super.then(listener)
    }

    override fun send(value: Event) {
        this.value = value
    }
}
