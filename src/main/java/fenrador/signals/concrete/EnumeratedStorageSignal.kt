/*
 * Wraps a StorageSignal and forwards only values found in variants, so assignments outside the
 * collection change nothing.
 */
package fenrador.signals.concrete

class EnumeratedStorageSignal<Value>(first: Value, val variants: Collection<Value>) : StoragePromise<Value> {
	private val signal = StorageSignal(first)

	override var value: Value
		get() = signal.value
		set(value) {
			// A value not in variants leaves the stored value as it was and notifies no listener.
			if (variants.contains(value)) {
				signal.set(value)
			}
		}

	override fun set(value: Value) {
		this.value = value
	}

	override fun cancel(slot: Slot) = signal.cancel(slot)

	override fun then(listener: (Value) -> Unit) = signal.then(listener)

	override fun removeAllListeners() {
		signal.removeAllListeners()
	}
}
