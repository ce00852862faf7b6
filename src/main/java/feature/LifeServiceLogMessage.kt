package feature

/** The log line of the life-service branch numbered [kind] (WidgetLambdaDispatcher 12): the branch number, no other text is given. */
class LifeServiceLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "life service $kind"
}
