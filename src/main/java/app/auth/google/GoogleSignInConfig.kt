package app.auth.google

import android.content.pm.PackageManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.belvinor.android.sso.login.google.GoogleAuthActivity

/**
 * The caller must cast the Any result by kind: a String for kind 0, otherwise a
 * GoogleSignInClient.
 */
internal class GoogleSignInConfig(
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
                // The cast throws if the lazy value is not a String.
                val serverClientIdReq = activity.signInOptionsLazy.value as String
                // The default sign-in (id and profile) plus the email and an ID token for the
                // server client ID.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(serverClientIdReq)
                    .requestEmail()
                    .build()
                GoogleSignIn.getClient(activity, options)
            }
        }
    }

    /** Kind 0: the server client ID from the manifest. */
    fun getSignInOptions(): String = invoke() as String

    /** Any other kind: the sign-in client for the options built above. */
    fun getSignInClient(): GoogleSignInClient = invoke() as GoogleSignInClient
}
