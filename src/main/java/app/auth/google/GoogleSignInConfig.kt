package app.auth.google

import android.content.pm.PackageManager
import app.scope.GoogleSignInHelper
import io.belvinor.android.sso.login.google.GoogleAuthActivity

/**
 * The caller must cast the Any result by kind: a String for kind 0, otherwise a
 * GoogleSignInHelper.
 */
class GoogleSignInConfig(
    private val activity: GoogleAuthActivity,
    private val kind: Int,
) : () -> Any {

    // Kind 0 reads the server client ID from the manifest; any other kind builds the sign-in client.
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val appInfo = activity.packageManager
                    .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                appInfo.metaData.getString("GOOGLE_SERVER_CLIENT_ID")
                    ?: throw IllegalArgumentException(
                        "GOOGLE_SERVER_CLIENT_ID is not found in manifest meta data"
                    )
            }

            else -> {
                val base = com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOOo
                val scopes = HashSet<com.google.android.gms.common.api.Scope>()
                val key = HashMap<Any, Any>()

                com.google.android.gms.common.internal.Preconditions.checkNotNull(base)
                // scopes is a set, so scopes added below that base already has are not duplicated.
                scopes.addAll(base.OooO0oo)

                val forceCodeFlag = base.OooOO0O
                val forceAccountFlag = base.OooOO0o
                val existingServerClientId = base.OooOOO0
                val account = base.OooO
                val hostedDomain = base.OooOOO
                val obj = com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOO0o(base.OooOOOO)

                val sessionId = base.OooOOOo

                // The cast throws if the lazy value is not a String.
                val serverClientIdReq = activity.signInOptionsLazy.value as String

                // The requested ID must be non-empty and must equal any server client ID already
                // in base. Otherwise these checks throw IllegalArgumentException.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(serverClientIdReq)
                com.google.android.gms.common.internal.Preconditions.checkArgument(
                    existingServerClientId == null || existingServerClientId == serverClientIdReq,
                    "two different server client ids provided"
                )

                scopes.add(com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOo00)
                scopes.add(com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOOoo)

                // OooOo0O is removed only when OooOo0o is also present.
                if (scopes.contains(com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOo0o)) {
                    val gamesScope = com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOo0O
                    if (scopes.contains(gamesScope)) {
                        scopes.remove(gamesScope)
                    }
                }

                // OooOo0 is added when there is no account or the set holds any scope.
                if (account == null || scopes.isNotEmpty()) {
                    scopes.add(com.google.android.gms.auth.api.signin.GoogleSignInOptions.OooOo0)
                }
                // Only the server client ID comes from the request. Account, domain, flags and
                // session are copied from base, and the fourth argument is always true.
                val options = com.google.android.gms.auth.api.signin.GoogleSignInOptions(
                    3,
                    ArrayList(scopes),
                    account,
                    true,
                    forceCodeFlag,
                    forceAccountFlag,
                    serverClientIdReq,
                    hostedDomain,
                    obj,
                    sessionId
                )
                GoogleSignInHelper(activity, options)
            }
        }
    }
}
