/*
 * Gives a no-argument promise an observable helper: a delegated property that calls set() after an
 * assignment changes its stored value.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomPromise
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface EmptyPromise : CustomFuture<() -> Unit, Slot>, CustomPromise<() -> Unit, Slot> {
	fun set()

	fun <T> observable(initialValue: T): ReadWriteProperty<Any?, T> {
		return object : ObservableProperty<T>(initialValue) {
			override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
				// Inequality uses equals, so assigning 3 over 3 fires nothing.
				if (oldValue != newValue) {
					set()
				}
			}
		}
	}

}
