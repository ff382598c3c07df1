package fenrador.signals.concrete

import fenrador.signals.api.CustomSinglePromise

/**
 * 	Complete once time (Future<DATA>)
 * 	Identical results for repeating calls
 */
interface SinglePromise<Event> : SingleFuture<Event>, Promise<Event>, CustomSinglePromise<(Event) -> Unit, Slot>
