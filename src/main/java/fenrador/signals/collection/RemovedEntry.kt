package fenrador.signals.collection

// Read-only entry describing a mapping that was removed from the map.
internal class RemovedEntry(override val key: Any?, override val value: Any) : Map.Entry<Any?, Any>
