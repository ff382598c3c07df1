package fenrador.math

/**
 * Something that releases what it holds, such as a subscription, when disposed.
 */
interface Disposable {
	fun dispose()
}
