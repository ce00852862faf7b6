package app.page

/**
 * The debug line written once the AppsFlyer attribution upload ("/v1/users/af/update") went
 * through (CaseAction 17, kind 5): the same line the other version of that upload writes
 * (AppsFlyerCallbacks, "af info update: <success>"), here always for a successful answer.
 */
class AfUpdateLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "af info update: true"
}
