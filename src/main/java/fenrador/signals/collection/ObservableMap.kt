package fenrador.signals.collection

import fenrador.signals.api.CustomFuture
import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.Slot
import java.util.AbstractMap.SimpleImmutableEntry

/**
 * A read-only map whose put and remove tell their listeners which mapping was added or removed.
 */
class ObservableMap<Key, Value> private constructor(private val contents: MutableMap<Key, Value>) : Map<Key, Value> by contents {
	private val addSignal = Signal<Map.Entry<Key, Value>>()
	private val removeSignal = Signal<Map.Entry<Key, Value>>()

	constructor() : this(LinkedHashMap())

	/**
	 * A value that the new one replaces goes to the remove listeners first.
	 */
	fun put(key: Key, value: Value) {
		val replaced = contents.containsKey(key)
		val old = contents.put(key, value)
		if (replaced) {
			removeSignal.set(removed(key, old))
		}
		addSignal.set(SimpleImmutableEntry(key, value))
	}

	/**
	 * An absent key changes nothing and notifies nobody.
	 */
	fun remove(key: Key) {
		if (contents.containsKey(key)) {
			removeSignal.set(removed(key, contents.remove(key)))
		}
	}

	@Suppress("UNCHECKED_CAST")
	private fun removed(key: Key, value: Value?) = RemovedEntry(key, value as Any) as Map.Entry<Key, Value>

	fun addFuture(): CustomFuture<(Map.Entry<Key, Value>) -> Unit, Slot> = addSignal

	fun removeFuture(): CustomFuture<(Map.Entry<Key, Value>) -> Unit, Slot> = removeSignal

	fun thenAdd(listener: (Map.Entry<Key, Value>) -> Unit): Slot = addSignal.then(listener)

	fun thenRemove(listener: (Map.Entry<Key, Value>) -> Unit): Slot = removeSignal.then(listener)
}
