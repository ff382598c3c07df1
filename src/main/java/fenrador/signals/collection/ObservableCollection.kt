package fenrador.signals.collection

import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.Slot

/**
 * A read-only collection whose add and remove tell their listeners which element changed.
 */
class ObservableCollection<T> private constructor(private val elements: MutableCollection<T>) : Collection<T> by elements {
	private val addSignal = Signal<T>()
	private val removeSignal = Signal<T>()

	constructor() : this(ArrayList())

	fun add(element: T): Boolean {
		val changed = elements.add(element)
		if (changed) {
			addSignal.set(element)
		}
		return changed
	}

	/**
	 * An absent element changes nothing and notifies nobody.
	 */
	fun remove(element: T): Boolean {
		val changed = elements.remove(element)
		if (changed) {
			removeSignal.set(element)
		}
		return changed
	}

	fun thenAdd(listener: (T) -> Unit): Slot = addSignal.then(listener)

	fun thenRemove(listener: (T) -> Unit): Slot = removeSignal.then(listener)
}
