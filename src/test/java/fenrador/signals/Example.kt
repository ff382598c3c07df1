package fenrador.signals

import fenrador.math.Disposable
import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.StorageSignal

/**
 * The README's example: listeners subscribe through a holder, and once the holder's entries are
 * disposed they receive nothing more.
 */
fun main() {
	val holder = mutableListOf<Disposable>()
	val clicks = Signal<String>()
	val volume = StorageSignal(5)

	clicks.then(holder) { println("click: $it") }
	volume.then(holder) { println("volume: $it") }

	clicks.set("play")
	volume.set(7)
	volume.set(7)

	holder.forEach { it.dispose() }
	holder.clear()
	println("holder disposed")

	clicks.set("stop")
	volume.set(0)
}
