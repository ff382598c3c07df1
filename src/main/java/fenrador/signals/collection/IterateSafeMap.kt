package fenrador.signals.collection

/**
 * A map in insertion order whose values can be walked while the walk itself changes the map.
 */
class IterateSafeMap<Key, Value> {
	private val map = LinkedHashMap<Key, Value>()

	fun size() = map.size

	operator fun get(key: Key): Value? = map[key]

	operator fun set(key: Key, value: Value) {
		map[key] = value
	}

	fun remove(key: Key): Value? = map.remove(key)

	fun clear() {
		map.clear()
	}

	/**
	 * Walks a copy of the keys: a value removed during the walk is skipped, one added waits for
	 * the next walk.
	 */
	fun forEachValue(action: (Value) -> Unit) {
		for (key in map.keys.toList()) {
			if (map.containsKey(key)) {
				action(map.getValue(key))
			}
		}
	}
}
