package app.security

import android.os.Handler
import android.os.Looper

/** Main-thread handler on which SignatureChecker schedules the exit after a certificate mismatch. */
val signatureMainHandler = Handler(Looper.getMainLooper())
