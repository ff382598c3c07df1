package fenrador.signals.api

/**
 * A value that can be read and written.
 */
interface CustomStorage<Event> {
	var value: Event
}
