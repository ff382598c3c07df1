/*
 * Holds a value and passes each listener the old and new value whenever an assignment changes it.
 */
package fenrador.signals.concrete

import fenrador.signals.api.AbstractSignal

class UpdateSignal<Event>(first: Event) : AbstractSignal<(Event, Event) -> Unit, Slot>(SlotCollection()), UpdatePromise<Event> {
    var value: Event = first
        set(newValue) {
            val last = field

            // Equal assignments return early, so no listener fires.
            if (last == newValue) return

            field = newValue

            forEach { it.invoke(last, newValue) }
        }

    override fun set(value: Event) {
        this.value = value
    }
}
