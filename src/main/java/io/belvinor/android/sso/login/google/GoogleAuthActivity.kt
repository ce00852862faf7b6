/*
 * Runs the native Google sign-in. onCreate registers a result launcher and builds a
 * CallbackDispatcher from ManifestMetaReader.sharedConfig. It then signs the client out and
 * launches the client's sign-in intent once that completes.
 */
package io.belvinor.android.sso.login.google

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.callback2.CallbackDispatcher
import app.auth.google.GoogleSignInConfig
import app.auth.google.ManifestMetaReader
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.explore3.CallbackAdapter

internal class GoogleAuthActivity : ComponentActivity() {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  val signInOptionsLazy = lazy { GoogleSignInConfig(this, DEFAULT_FLAG)() }
  val signInClientLazy = lazy { GoogleSignInConfig(this, 1)() as GoogleSignInClient }

  lateinit var callback: CallbackDispatcher

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // registerForActivityResult must be called before the activity reaches STARTED, which is why
    // it runs here and not inside the sign-out listener.
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 16) as ActivityResultCallback<ActivityResult>)
    callback = CallbackDispatcher(this, ManifestMetaReader.sharedConfig)
    // Sign out first so the account chooser is shown again
    signInClientLazy.value.signOut()
      .addOnCompleteListener { launcher.launch(signInClientLazy.value.signInIntent) }
  }

  override fun onStop() {
    super.onStop()
    // Clears the shared config only when the activity is really closing, so a rotation or trip to
    // the background keeps it.
    if (isFinishing) {
      ManifestMetaReader.sharedConfig = null
    }
  }
}
