package refreshheader

/** A refresh header that says how far it must be pulled before a release starts a refresh. */
interface OffsetSource {
    fun triggerOffset(): Int
}
