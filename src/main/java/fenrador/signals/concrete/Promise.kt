/*
 * Settable event promise with an observable helper: a delegated property that passes each changed
 * assignment on to set(newValue), so listeners follow the property.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomPromise
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface Promise<Event> : CustomFuture<(Event) -> Unit, Slot>, CustomPromise<(Event) -> Unit, Slot> {
	fun set(value: Event)

	fun observable(initialValue: Event): ReadWriteProperty<Any?, Event> {
		return object : ObservableProperty<Event>(initialValue) {
			override fun afterChange(property: KProperty<*>, oldValue: Event, newValue: Event) {
				// Comparison uses equals, so reassigning an equal value never calls set.
				if (oldValue != newValue) {
					set(newValue)
				}
			}
		}
	}

}
