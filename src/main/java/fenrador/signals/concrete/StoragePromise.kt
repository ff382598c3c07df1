/*
 * Combines the storage future with a settable promise, so one type holds a value, accepts new
 * values and notifies.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomStorage
import fenrador.signals.api.CustomStoragePromise

interface StoragePromise<Event> : StorageFuture<Event>, Promise<Event>, CustomStoragePromise<(Event) -> Unit, Event, Slot>, CustomStorage<Event>
