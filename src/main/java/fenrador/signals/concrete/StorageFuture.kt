/*
 * Merges the future and storage-future contracts for listeners of one event value.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomStorageFuture

interface StorageFuture<Event> :
	CustomFuture<(Event) -> Unit, Slot>,
	CustomStorageFuture<(Event) -> Unit, Event, Slot>
