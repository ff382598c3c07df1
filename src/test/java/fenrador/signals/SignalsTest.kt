/*
 * Exercises each concrete signal type through then, set, cancel and dispose, and asserts the exact
 * values that listeners received. It covers one-shot, stored, enumerated, update,
 * observable-property, functor and mapped signals, and subscriptions changed during set.
 */
package fenrador.signals

import fenrador.math.Disposable
import fenrador.signals.concrete.EmptySignal
import fenrador.signals.concrete.EmptySingleSignal
import fenrador.signals.concrete.EnumeratedStorageSignal
import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.SingleSignal
import fenrador.signals.concrete.Slot
import fenrador.signals.concrete.StorageSignal
import fenrador.signals.concrete.UpdateSignal
import fenrador.signals.functor.Functor
import fenrador.signals.functor.FunctorSignal
import fenrador.signals.functor.FunctorStorageSignal
import fenrador.signals.functor.then
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.test.fail

class SignalsTest {
	@Test
	fun broadcastReachesCurrentListenersUntilCancelled() {
		val signal = Signal<Int>()
		val got = mutableListOf<Int>()
		val first = signal.then { got += it }
		val second = signal.then { got += it * 10 }
		signal.set(1)
		first.dispose()
		signal.set(2)
		assertTrue(signal.cancel(second))
		signal.set(3)
		// set(1) reaches both listeners (1, 10), set(2) reaches only the second (20), and set(3)
		// reaches none.
		assertEquals(listOf(1, 10, 20), got)

		val empty = EmptySignal()
		var calls = 0
		empty.then { calls++ }
		empty.set()
		empty.removeAllListeners()
		empty.set()
		assertEquals(1, calls)
	}

	@Test
	fun singleSignalsDeliverOnlyTheFirstSetUntilDropped() {
		val single = SingleSignal<String>()
		val got = mutableListOf<String>()
		// The value b is ignored after a, a listener added once completed gets a at once, and
		// dropResult reopens the signal so c reaches both listeners.
		single.then { got += "early $it" }
		single.set("a")
		single.set("b")
		assertTrue(single.completed)
		single.then { got += "late $it" }
		single.dropResult()
		assertFalse(single.completed)
		single.set("c")
		assertEquals(listOf("early a", "late a", "early c", "late c"), got)

		val nullable = SingleSignal<String?>()
		// A null result still completes the signal, so the late listener receives null.
		nullable.set(null)
		nullable.then { got += "late $it" }
		assertEquals("late null", got.last())

		val empty = EmptySingleSignal()
		var calls = 0
		// The listener added after this set is called at once (1); the next set is ignored, and
		// after dropResult a set calls it again (2).
		empty.set()
		empty.then { calls++ }
		empty.set()
		empty.dropResult()
		empty.set()
		assertEquals(2, calls)
	}

	@Test
	fun storageSignalKeepsItsValueAndIgnoresEqualOnes() {
		val storage = StorageSignal(1)
		val got = mutableListOf<Int>()
		storage.then { got += it }
		// then delivers the stored 1 at once; set(1) equals it and is ignored, so got holds 1 and
		// 2.
		storage.set(1)
		storage.value = 2
		assertEquals(listOf(1, 2), got)

		val flag = StorageSignal(false)
		flag.switch()
		assertTrue(flag.value)
	}

	@Test
	fun enumeratedStorageSignalTakesOnlyItsVariants() {
		val level = EnumeratedStorageSignal("low", listOf("low", "high"))
		val got = mutableListOf<String>()
		level.then { got += it }
		level.set("high")
		// "middle" is not among the variants, so both the assignment and set are refused and the
		// value stays "high".
		level.value = "middle"
		level.set("middle")
		assertEquals("high", level.value)
		level.value = "low"
		assertEquals(listOf("low", "high", "low"), got)
	}

	@Test
	fun updateSignalPassesOldAndNewValues() {
		val update = UpdateSignal(1)
		val got = mutableListOf<Pair<Int, Int>>()
		update.then { old, new -> got += old to new }
		update.set(2)
		// Assigning the equal 2 notifies nobody, so only (1, 2) and (2, 3) arrive.
		update.value = 2
		update.value = 3
		assertEquals(listOf(1 to 2, 2 to 3), got)
	}

	@Test
	fun observablePropertiesSetOnlyOnChange() {
		val signal = Signal<String>()
		val got = mutableListOf<String>()
		signal.then { got += it }
		// The delegated property sets the signal only when a new value differs: "a" to "a" sends
		// nothing, "b" sends once, and likewise 0 to 1 on the empty signal.
		var name by signal.observable("a")
		name = "a"
		name = "b"
		assertEquals(listOf("b"), got)

		val empty = EmptySignal()
		var calls = 0
		empty.then { calls++ }
		var count by empty.observable(0)
		count = 0
		count = 1
		assertEquals(1, calls)
	}

	@Test
	fun functorSignalsSendToTheirFunctors() {
		val got = mutableListOf<Any>()
		val signal = FunctorSignal<Functor<Int>, Int>()
		signal.then(Functor { got += "plain $it" })
		signal.send(1)

		val storage = FunctorStorageSignal<Functor<Int>, Int>(1)
		storage.then(Functor { got += "stored $it" })
		// With the defaults, then sends the stored 1, send(1) is ignored as equal, and send(2)
		// goes through.
		storage.send(1)
		storage.send(2)

		// With both flags off, then sends nothing, and send(1) is delivered although it equals the
		// stored value.
		val eager = FunctorStorageSignal<Functor<Int>, Int>(1, ignoreEqual = false, dispatchOnThen = false)
		eager.then(Functor { got += "eager $it" })
		eager.send(1)

		val any = FunctorSignal<Functor<Any>, Any>()
		val components = mutableListOf<Disposable>()
		any.then(components, Functor { got += it })
		any.send("x")
		// After the entries in components are disposed, "y" is never received.
		components.forEach { it.dispose() }
		any.send("y")
		assertEquals(listOf<Any>("plain 1", "stored 1", "stored 2", "eager 1", "x"), got)
	}

	@Test
	fun mapConvertsEveryValue() {
		val source = Signal<Int>()
		val got = mutableListOf<String>()
		// map yields a signal that receives every source value converted, here 1 to "#1" and 2 to
		// "#2".
		source.map { "#$it" }.then { got += it }
		source.set(1)
		source.set(2)
		assertEquals(listOf("#1", "#2"), got)
	}

	@Test
	fun cancelRefusesSpentAndForeignSlots() {
		val signal = Signal<Int>()
		val other = Signal<Int>()
		val got = mutableListOf<Int>()
		val slot = signal.then { got += it }
		signal.then { got += it * 10 }
		other.then { }
		val foreign = other.then { got += -it }
		assertTrue(signal.cancel(slot))
		// cancel returns false for a slot already cancelled and for a slot of another signal,
		// which stays subscribed there, so other still delivers -2.
		assertFalse(signal.cancel(slot))
		assertFalse(signal.cancel(foreign))
		signal.set(1)
		other.set(2)
		assertEquals(listOf(10, -2), got)
	}

	@Test
	fun listenersMayChangeTheSubscriptionsWhileSetRuns() {
		val signal = Signal<Int>()
		val got = mutableListOf<String>()
		lateinit var second: Slot
		// The first listener disposes the second before it runs in the same walk, so fail is never
		// reached; the listener it adds during set(1) waits for the next walk, giving only "added
		// 2".
		signal.then {
			second.dispose()
			if (it == 1) {
				signal.then { value -> got += "added $value" }
			}
		}
		second = signal.then { fail("a cancelled listener was called") }
		signal.set(1)
		signal.set(2)
		assertEquals(listOf("added 2"), got)
	}
}
