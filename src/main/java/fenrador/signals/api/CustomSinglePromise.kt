package fenrador.signals.api

/**
 * Promise of a signal that completes once.
 */
interface CustomSinglePromise<Listener, SlotType> : CustomSingleFuture<Listener, SlotType>, CustomPromise<Listener, SlotType>
