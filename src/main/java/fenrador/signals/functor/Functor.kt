package fenrador.signals.functor

/**
 * A listener of a functor signal; it is its own slot, and receiver takes each value sent.
 */
open class Functor<Event>(val receiver: (Event) -> Unit)
