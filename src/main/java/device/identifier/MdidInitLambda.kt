/*
 * Builds a value on demand from a stored code: either an MdidState or a result message using
 * IdentityStore's error text.
 */
package device.identifier

import app.identity.IdentityStore
import kotlin.jvm.internal.Lambda

public class MdidInitLambda(
    public val code: Int,
    public val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    public override operator fun invoke(): Any {
        // Only kind 0 gives MdidState(code); any other kind, such as 1 with code 5, gives text
        // containing 5 and errorMessages[5].
        return when (kind) {
            0 -> MdidState(code)
            else -> {
                "mdid sdk init result => $code, ${IdentityStore.errorMessages[code]}"
            }
        }
    }
}
