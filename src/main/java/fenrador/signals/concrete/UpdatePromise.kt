package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomPromise

/**
 * Declares a promise whose listeners receive two event values, with set(value) to supply them.
 */
interface UpdatePromise<Event> : CustomPromise<(Event, Event) -> Unit, Slot>, CustomFuture<(Event, Event) -> Unit, Slot> {
	fun set(value: Event)
}
