package chargingguide

/** Runs when a permission step of the charging guide comes back ([index] 1-3): the guide goes on to its next step. */
class GuideLambda(private val viewModel: ChargingGuideViewModel, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.showNext()
        return Unit
    }
}
