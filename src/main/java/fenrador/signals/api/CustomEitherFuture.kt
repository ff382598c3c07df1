package fenrador.signals.api

/**
 * A result that is either accepted or rejected, each with a future of its own.
 */
interface CustomEitherFuture<Accept, Reject, SlotType> {
	val acceptFuture: CustomFuture<Accept, SlotType>
	val rejectFuture: CustomFuture<Reject, SlotType>
}
