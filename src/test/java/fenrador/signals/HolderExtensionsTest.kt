/*
 * Checks the subscriptions that take a holder, on signals, either futures, ObservableCollection
 * and ObservableMap. Each test subscribes through holder, triggers the source, and compares got
 * with the exact order of listener calls.
 */
package fenrador.signals

import fenrador.math.Disposable
import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.api.CustomFuture
import fenrador.signals.collection.ObservableCollection
import fenrador.signals.collection.ObservableMap
import fenrador.signals.concrete.EmptySignal
import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.Slot
import fenrador.signals.concrete.UpdateSignal
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class HolderExtensionsTest {
	/**
	 * Pairs two plain signals as accept and reject futures, so the either subscriptions can be
	 * driven by calling set on them.
	 */
	private class Either<Accept, Reject>(
		override val acceptFuture: CustomFuture<Accept, Slot>,
		override val rejectFuture: CustomFuture<Reject, Slot>
	) : CustomEitherFuture<Accept, Reject, Slot>

	/**
	 * holder gathers the Disposables that the subscriptions add, and got records every listener
	 * call in order.
	 */
	private val holder = mutableListOf<Disposable>()
	private val got = mutableListOf<String>()

	@Test
	fun holderSubscriptionsStopWhenDisposed() {
		val signal = Signal<Int>()
		val empty = EmptySignal()
		val update = UpdateSignal(0)
		signal.then(holder) { got += "one $it" }
		empty.then(holder) { got += "none" }
		update.then(holder) { old, new -> got += "two $old $new" }
		signal.set(1)
		empty.set()
		update.set(1)
		/**
		 * Every entry is disposed, so the second round of sets adds nothing; "two 0 1" shows the
		 * update listener gets the old value before the new one.
		 */
		holder.forEach { it.dispose() }
		signal.set(2)
		empty.set()
		update.set(2)
		assertEquals(listOf("one 1", "none", "two 0 1"), got)
	}

	@Test
	fun eitherFuturesReachAcceptAndRejectListeners() {
		val accepted = EmptySignal()
		val rejected = EmptySignal()
		val either = Either(accepted, rejected)
		// The expected list shows that each set reaches its listeners in subscription order,
		// both-sided before one-sided, and never crosses to the other side.
		either.then(holder, { got += "accept" }, { got += "reject" })
		either.thenAccept(holder) { got += "accept only" }
		either.thenReject(holder) { got += "reject only" }
		accepted.set()
		rejected.set()

		val accepts = Signal<Int>()
		val rejects = Signal<String>()
		val typed = Either(accepts, rejects)
		typed.then(holder, { got += "accept $it" }, { got += "reject $it" })
		typed.thenAccept(holder) { got += "accept only $it" }
		typed.thenReject(holder) { got += "reject only $it" }
		accepts.set(1)
		rejects.set("no")
		assertEquals(
			listOf("accept", "accept only", "reject", "reject only", "accept 1", "accept only 1", "reject no", "reject only no"),
			got
		)
	}

	@Test
	fun observableCollectionNotifiesAddedAndRemovedElements() {
		val collection = ObservableCollection<String>()
		// Each add reaches "+a" before "add a" because both sit on the same add signal in
		// subscription order.
		collection.then(holder, { got += "+$it" }, { got += "-$it" })
		collection.thenAdd(holder) { got += "add $it" }
		collection.thenRemove(holder) { got += "remove $it" }
		collection.add("a")
		assertEquals(listOf("a"), collection.toList())
		collection.remove("a")
		// Removing an element that is not there notifies nobody, so no "-absent" appears.
		collection.remove("absent")
		assertEquals(listOf("+a", "add a", "-a", "remove a"), got)
		assertTrue(collection.isEmpty())
	}

	@Test
	fun observableMapNotifiesPutReplacedAndRemovedEntries() {
		val map = ObservableMap<String, Int>()
		map.then(holder, { got += "+${it.key}${it.value}" }, { got += "-${it.key}${it.value}" })
		map.thenAdd(holder) { got += "add ${it.key}${it.value}" }
		map.thenRemove(holder) { got += "remove ${it.key}${it.value}" }
		map.thenAddKey(holder) { got += "addKey $it" }
		map.thenAddValue(holder) { got += "addValue $it" }
		map.thenRemoveKey(holder) { got += "removeKey $it" }
		map.thenRemoveValue(holder) { got += "removeValue $it" }
		map.put("a", 1)
		// Replacing "a" sends the old a1 to every remove listener before a2 goes to the add
		// listeners, giving the middle run of the expected list.
		map.put("a", 2)
		assertEquals(mapOf("a" to 2), map.toMap())
		map.remove("a")
		// An absent key changes nothing, so the list ends with the removal of a2 and the map is
		// empty.
		map.remove("absent")
		assertEquals(
			listOf(
				"+a1", "add a1", "addKey a", "addValue 1",
				"-a1", "remove a1", "removeKey a", "removeValue 1", "+a2", "add a2", "addKey a", "addValue 2",
				"-a2", "remove a2", "removeKey a", "removeValue 2"
			),
			got
		)
		assertTrue(map.isEmpty())
	}
}
