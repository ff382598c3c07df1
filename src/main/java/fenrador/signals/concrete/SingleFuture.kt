/*
 * Merges the future and single-future contracts for listeners taking one event argument.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomSingleFuture

interface SingleFuture<Event> : CustomFuture<(Event) -> Unit, Slot>, CustomSingleFuture<(Event) -> Unit, Slot>
