/*
 * Combines the future and single-future contracts for no-argument listeners.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomFuture
import fenrador.signals.api.CustomSingleFuture

interface EmptySingleFuture : CustomFuture<() -> Unit, Slot>, CustomSingleFuture<() -> Unit, Slot>
