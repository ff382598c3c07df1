/*
 * Joins the no-argument single future with the settable promise in one type.
 */
package fenrador.signals.concrete

import fenrador.signals.api.CustomSinglePromise

interface EmptySinglePromise : EmptySingleFuture, EmptyPromise, CustomSinglePromise<() -> Unit, Slot>
