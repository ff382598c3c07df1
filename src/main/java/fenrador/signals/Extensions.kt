/*
 * Extension functions that register listeners on signals, observable maps and collections, and
 * futures, and add each returned handle to a caller-supplied holder so the caller can dispose of
 * the subscriptions together later. The map and collection helpers pass through to single-argument
 * registration members or to the add and remove futures. Either-futures are split into accept and
 * reject futures, each registered separately. map derives a new signal, and switch toggles a
 * boolean promise.
 */
package fenrador.signals

import fenrador.math.Disposable
import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.api.CustomFuture
import fenrador.signals.collection.ObservableCollection
import fenrador.signals.collection.ObservableMap
import fenrador.signals.concrete.Signal
import fenrador.signals.concrete.Slot
import fenrador.signals.concrete.StoragePromise

fun <Source, Target> Signal<Source>.map(convert: (Source) -> Target): Signal<Target> {
    // The result is fed by a listener on this signal, so each value delivered through then is
    // converted and set on it; the handle that then returns is not stored anywhere.
    val mapped = Signal<Target>()
    then {
        mapped.set(convert(it))
    }
    return mapped
}

fun <Key, Value> ObservableMap<Key, Value>.then(
    holder: MutableCollection<in Disposable>, forAdd: (Map.Entry<Key, Value>) -> Unit, forRemove: (Map.Entry<Key, Value>) -> Unit
) {
    // The single-argument thenAdd and thenRemove return nullable handles; a null result is
    // skipped, so holder may gain zero, one or two entries.
    thenAdd(forAdd)?.let { holder.add(it) }
    thenRemove(forRemove)?.let { holder.add(it) }
}

fun <Key, Value> ObservableMap<Key, Value>.thenAdd(
    holder: MutableCollection<in Disposable>,
    listener: (Map.Entry<Key, Value>) -> Unit
) = addFuture().then(holder, listener)

fun <Key, Value> ObservableMap<Key, Value>.thenRemove(
    holder: MutableCollection<in Disposable>,
    listener: (Map.Entry<Key, Value>) -> Unit
) = removeFuture().then(holder, listener)

/**
 * These variants wrap the listener so it receives only the entry's key or value, not the whole
 * entry.
 */
fun <Key, Value> ObservableMap<Key, Value>.thenAddKey(holder: MutableCollection<in Disposable>, listener: (Key) -> Unit) = addFuture().then(holder) { listener(it.key) }
fun <Key, Value> ObservableMap<Key, Value>.thenRemoveKey(holder: MutableCollection<in Disposable>, listener: (Key) -> Unit) = removeFuture().then(holder) { listener(it.key) }
fun <Key, Value> ObservableMap<Key, Value>.thenAddValue(holder: MutableCollection<in Disposable>, listener: (Value) -> Unit) = addFuture().then(holder) { listener(it.value) }
fun <Key, Value> ObservableMap<Key, Value>.thenRemoveValue(holder: MutableCollection<in Disposable>, listener: (Value) -> Unit) = removeFuture().then(holder) { listener(it.value) }

fun <T> ObservableCollection<T>.then(
    holder: MutableCollection<in Disposable>, forAdd: (T) -> Unit, forRemove: (T) -> Unit
) {
    // Same null-skipping as the map variant: only non-null handles reach holder.
    thenAdd(forAdd)?.let { holder.add(it) }
    thenRemove(forRemove)?.let { holder.add(it) }
}

fun <T> ObservableCollection<T>.thenAdd(holder: MutableCollection<in Disposable>, forAdd: (T) -> Unit) {
    thenAdd(forAdd)?.let { holder.add(it) }
}

fun <T> ObservableCollection<T>.thenRemove(
    holder: MutableCollection<in Disposable>, forRemove: (T) -> Unit
) {
    thenRemove(forRemove)?.let { holder.add(it) }
}

fun <Event> CustomFuture<(Event) -> Unit, Slot>.then(
    holder: MutableCollection<in Disposable>, listener: (Event) -> Unit
) {
    // The Slot from then is added to holder without a null check, since it is typed as a non-null
    // Slot.
    holder.add(then(listener))
}

fun <Event> CustomFuture<(Event, Event) -> Unit, Slot>.then(
    holder: MutableCollection<in Disposable>, listener: (Event, Event) -> Unit
) {
    holder.add(then(listener))
}

fun CustomFuture<() -> Unit, Slot>.then(
    holder: MutableCollection<in Disposable>, listener: () -> Unit
) {
    holder.add(then(listener))
}

fun CustomEitherFuture<() -> Unit, () -> Unit, Slot>.then(
    holder: MutableCollection<in Disposable>, onAccept: () -> Unit, onReject: () -> Unit
) {
    // The accept registration is made first, then the reject one, so holder gains two handles in
    // that order.
    acceptFuture.then(holder, onAccept)
    rejectFuture.then(holder, onReject)
}

fun CustomEitherFuture<() -> Unit, () -> Unit, Slot>.thenAccept(
    holder: MutableCollection<in Disposable>, onAccept: () -> Unit
) {
    acceptFuture.then(holder, onAccept)
}

fun CustomEitherFuture<() -> Unit, () -> Unit, Slot>.thenReject(
    holder: MutableCollection<in Disposable>, onReject: () -> Unit
) {
    rejectFuture.then(holder, onReject)
}

fun <Accept, Reject> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.then(
    holder: MutableCollection<in Disposable>, onAccept: (Accept) -> Unit, onReject: (Reject) -> Unit
) {
    acceptFuture.then(holder, onAccept)
    rejectFuture.then(holder, onReject)
}

fun <Accept, Reject> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.thenAccept(
    holder: MutableCollection<in Disposable>, onAccept: (Accept) -> Unit
) {
    acceptFuture.then(holder, onAccept)
}

fun <Accept, Reject> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.thenReject(
    holder: MutableCollection<in Disposable>, onReject: (Reject) -> Unit
) {
    rejectFuture.then(holder, onReject)
}

fun StoragePromise<Boolean>.switch() {
    // Reads then writes the stored value, so true becomes false and false becomes true.
    value = !value
}
