/*
 * Handle for one registered listener; dispose() hands itself to onRemove so the owner removes it.
 */
package fenrador.signals.concrete

import fenrador.math.Disposable

class Slot(
	internal val id: Long,
	internal val holder: Any,
	internal val onRemove: (Slot) -> Boolean
) : Disposable {
	override fun dispose() {
		onRemove(this)
	}
}
