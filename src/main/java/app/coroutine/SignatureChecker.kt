/*
 * Checks at runtime whether the installed package is signed by a certificate whose SHA-1
 * fingerprint equals a fixed hex string; for variants 0 and 1 it instead creates the app's cache
 * directory and returns it. A SignatureChecker is a zero-argument function, and its variant field
 * picks one branch of invoke. Variants 2 through 6, the else branch and verifySignatures (variant
 * 7) repeat the same steps: read the signer list from PackageManager, parse each entry as an X.509
 * certificate, hex-encode its SHA-1 digest and compare it with the constant. Each mismatch posts
 * ExitRunnable on signatureMainHandler with a 3000 ms delay, so the exit happens later on that
 * handler's looper and not inside invoke.
 */
package app.coroutine

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import app.security.signatureMainHandler
import app.startup.ExitRunnable
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed wherever a ()
 * -> Any? is expected. context supplies the package manager, the package name and the cache
 * directory. variant is read on each invoke, not at construction.
 */
class SignatureChecker(
    private val context: Context,
    private val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Returns the cache directory File for variants 0 and 1, the result of verifySignatures for 7,
     * and Unit for every other variant. The PackageManager lookups and the !! on signingInfo or
     * signatures sit outside runCatching. A missing package or a null signer list therefore throws
     * out of invoke instead of counting as a failed check.
     */
    override fun invoke(): Any? {
        val result: Any = when (variant) {
            0 -> {
                // checkNotNull throws IllegalStateException with this message when the context
                // reports no cache directory.
                val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                // The Boolean from mkdirs is ignored: it is false both on failure and when the
                // directory already exists, and the File is returned either way.
                cacheDir.mkdirs()
                cacheDir
            }
            // Same steps and result as variant 0.
            1 -> {
                val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                cacheDir
            }
            2 -> {

                val pm = context.packageManager
                val pkgName = context.packageName
                val flags: Int
                // From SDK 28 the signing-certificates flag fills signingInfo; below it the older
                // flag fills the deprecated signatures array. The read below must use the same SDK
                // split, or it would meet a null field and throw on !!.
                if (Build.VERSION.SDK_INT >= 28) {
                    flags = PackageManager.GET_SIGNING_CERTIFICATES
                } else {
                    @Suppress("DEPRECATION")
                    flags = PackageManager.GET_SIGNATURES
                }
                val pkgInfo = pm.getPackageInfo(pkgName, flags)

                val signatures: Array<Signature>
                if (Build.VERSION.SDK_INT >= 28) {
                    val signingInfo = pkgInfo.signingInfo!!
                    // With several signers, every current APK signer is checked. With one signer
                    // the certificate history is checked instead, so past certificates from key
                    // rotation also enter the loop.
                    if (signingInfo.hasMultipleSigners()) {
                        signatures = signingInfo.apkContentsSigners
                    } else {
                        signatures = signingInfo.signingCertificateHistory
                    }
                } else {
                    @Suppress("DEPRECATION")
                    signatures = pkgInfo.signatures!!
                }

                val sigLen = signatures.size
                var i = 0
                // Walks the signers in order and stops at the first match, the first unparsable
                // certificate or the first digest failure; an empty array runs no iteration and
                // posts nothing. Example: with two signers where only the second matches, the
                // first posts one exit task and the loop then breaks on the second.
                while (i < sigLen) {
                    val signature = signatures[i]
                    // runCatching turns a parse error, or a failed cast to X509Certificate, into a
                    // null result instead of an exception.
                    val x509Result = runCatching {
                        ByteArrayInputStream(signature.toByteArray()).use {
                            val certFactory = CertificateFactory.getInstance("X509")
                            certFactory.generateCertificate(it) as X509Certificate
                        }
                    }
                    val cert = x509Result.getOrNull()
                    // A certificate that cannot be parsed ends the whole check without posting an
                    // exit task, even if later signers remain.
                    if (cert == null) break

                    val sha1Result = runCatching {
                        val md = MessageDigest.getInstance("SHA1")
                        val digest = md.digest(cert.encoded)
                        val sb = StringBuilder(digest.size * 2)
                        for (b in digest) {
                            // %02x renders a Byte as two lowercase hex digits of its unsigned
                            // value, so -1 becomes ff and 10 becomes 0a. A 20-byte SHA-1 digest
                            // therefore yields 40 characters, matching the capacity reserved
                            // above.
                            sb.append(String.format("%02x", b))
                        }
                        sb.toString()
                    }
                    val hash = sha1Result.getOrNull()
                    if (hash == null) break

                    // Expected SHA-1 fingerprint of the signing certificate
                    val expectedDefault = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C"
                        .replace(":", "")
                    // Stripping the colons and lowercasing brings the constant into the same
                    // 40-character lowercase form as the computed hash, so the comparison is a
                    // plain string equality.
                    val expectedLower = expectedDefault.lowercase(Locale.getDefault())
                    val matches = hash == expectedLower
                    if (!matches) {
                        // Because of the delay, invoke returns normally first and ExitRunnable
                        // runs on signatureMainHandler about 3 seconds later. Nothing here removes
                        // the posted task if a later signer matches.
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    // Breaks only on a match. On a mismatch the loop moves to the next signer,
                    // posting one more task for each further mismatch.
                    if (matches) break

                    i++
                }
                Unit
            }
            // Variant 3 repeats variant 2 step for step, with literal flag values chosen by the
            // same SDK 28 split.
            3 -> {

                val pm = context.packageManager
                val name = context.packageName
                val flags = if (Build.VERSION.SDK_INT >= 28) 134217728 else 64
                val info = pm.getPackageInfo(name, flags)
                val signatureArray = if (Build.VERSION.SDK_INT >= 28) {
                    val signingInfo = info.signingInfo!!
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                } else {
                    @Suppress("DEPRECATION")
                    info.signatures!!
                }

                var idx = 0
                val total = signatureArray.size
                while (idx < total) {
                    val sig = signatureArray[idx]

                    val certResult = runCatching {
                        ByteArrayInputStream(sig.toByteArray()).use {
                            val factory = CertificateFactory.getInstance("X509")
                            factory.generateCertificate(it) as X509Certificate
                        }
                    }
                    val certificate = certResult.getOrNull()
                    if (certificate == null) break

                    val digestResult = runCatching {
                        val digest = MessageDigest.getInstance("SHA1")
                        val encoded = digest.digest(certificate.encoded)
                        val builder = StringBuilder(encoded.size * 2)
                        for (d in encoded) builder.append(String.format("%02x", d))
                        builder.toString()
                    }
                    val hash = digestResult.getOrNull()
                    if (hash == null) break

                    val defaultSha = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C"
                        .replace(":", "")
                    val expected = defaultSha.lowercase(Locale.getDefault())

                    val ok = hash == expected
                    if (!ok) {
                        // Same check as variant 2: a mismatch posts the exit task.
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    if (ok) break

                    idx++
                }
                Unit
            }
            // Variant 4 is the same check written with elvis breaks: ?: break leaves the while
            // loop as soon as parsing or hashing yields null.
            4 -> {

                val packageManager = context.packageManager
                val packageName = context.packageName
                val flag = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
                val packageInfo = packageManager.getPackageInfo(packageName, flag)
                val sigArray = if (Build.VERSION.SDK_INT >= 28) {
                    val signInfo = packageInfo.signingInfo!!
                    if (signInfo.hasMultipleSigners()) signInfo.apkContentsSigners else signInfo.signingCertificateHistory
                } else {
                    @Suppress("DEPRECATION") packageInfo.signatures!!
                }
                var index = 0
                val count = sigArray.size
                while (index < count) {
                    val sig = sigArray[index]
                    val certOpt = runCatching {
                        ByteArrayInputStream(sig.toByteArray()).use {
                            CertificateFactory.getInstance("X509").generateCertificate(it) as X509Certificate
                        }
                    }.getOrNull() ?: break

                    val sha1 = runCatching {
                        val md = MessageDigest.getInstance("SHA1")
                        // joinToString with an empty separator produces the same 40-character
                        // lowercase string as the StringBuilder loops in the other variants.
                        md.digest(certOpt.encoded).joinToString(separator = "") { String.format("%02x", it) }
                    }.getOrNull() ?: break

                    val expected = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "")
                    // The constant is lowercased inside the comparison here instead of being
                    // stored first; the compared value is identical.
                    val isMatch = sha1 == expected.lowercase(Locale.getDefault())
                    if (!isMatch) {
                        // The variants are the same check; each mismatch posts the exit task.
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    if (isMatch) {
                        break
                    }
                    index++
                }
                Unit
            }
            // Variant 5 performs the same comparison, with the expected string normalised in a
            // single chain.
            5 -> {

                val packageManager = context.packageManager
                val packageName = context.packageName
                val flags = if (Build.VERSION.SDK_INT >= 28) 134217728 else 64
                val info = packageManager.getPackageInfo(packageName, flags)
                val signatures = if (Build.VERSION.SDK_INT >= 28) {
                    val sigInfo = info.signingInfo!!
                    if (sigInfo.hasMultipleSigners()) sigInfo.apkContentsSigners else sigInfo.signingCertificateHistory
                } else {
                    @Suppress("DEPRECATION") info.signatures!!
                }
                var i = 0
                val len = signatures.size
                while (i < len) {
                    val sig = signatures[i]
                    val certificate = runCatching {
                        ByteArrayInputStream(sig.toByteArray()).use { stream ->
                            val factory = CertificateFactory.getInstance("X509")
                            factory.generateCertificate(stream) as X509Certificate
                        }
                    }.getOrNull() ?: break

                    val digestHex = runCatching {
                        val md = MessageDigest.getInstance("SHA1")
                        val bytes = md.digest(certificate.encoded)
                        val sb = StringBuilder(bytes.size * 2)
                        for (b in bytes) sb.append(String.format("%02x", b))
                        sb.toString()
                    }.getOrNull() ?: break

                    val expected = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "").lowercase(Locale.getDefault())
                    val ok = digestHex == expected
                    if (!ok) {
                        // Same check; a mismatch posts the exit task.
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    if (ok) break
                    i++
                }
                Unit
            }
            // Variant 6 closes the stream by hand instead of with use, so close runs only when
            // parsing succeeds.
            6 -> {

                val pm = context.packageManager
                val pkgName = context.packageName
                val flags: Int = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
                @Suppress("DEPRECATION")
                val pkgInfo = pm.getPackageInfo(pkgName, flags)
                val signatures: Array<Signature>
                if (Build.VERSION.SDK_INT >= 28) {
                    val sigInfo = pkgInfo.signingInfo!!
                    signatures = if (sigInfo.hasMultipleSigners()) sigInfo.apkContentsSigners else sigInfo.signingCertificateHistory
                } else {
                    @Suppress("DEPRECATION")
                    signatures = pkgInfo.signatures!!
                }
                var i = 0
                val len = signatures.size
                while (i < len) {
                    val sig = signatures[i]
                    val certResult = runCatching {
                        val bais = ByteArrayInputStream(sig.toByteArray())
                        val cf = CertificateFactory.getInstance("X509")
                        val cert = cf.generateCertificate(bais) as X509Certificate
                        bais.close()
                        cert
                    }
                    val cert = certResult.getOrNull() ?: break

                    val shaResult = runCatching {
                        val md = MessageDigest.getInstance("SHA1")
                        val digest = md.digest(cert.encoded)
                        StringBuilder(digest.size * 2).apply {
                            for (b in digest) append(String.format("%02x", b))
                        }.toString()
                    }
                    val fingerprint = shaResult.getOrNull() ?: break

                    val expected = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "")
                    val expectedLower = expected.lowercase(Locale.getDefault())
                    val isMatch = fingerprint == expectedLower
                    if (!isMatch) {
                        // Same check; a mismatch posts the exit task.
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    if (isMatch) break
                    i++
                }
                Unit
            }
            // Variant 7 returns straight from invoke and skips the shared return of result;
            // verifySignatures itself returns Unit.
            7 -> {
                return verifySignatures()
            }
            else -> {

                // The else branch handles every variant not listed, including negative values and
                // values above 7, with the same check as variants 2 to 6.
                val packageManager = context.packageManager
                val packageName = context.packageName
                val flags = if (Build.VERSION.SDK_INT >= 28) 134217728 else 64
                val pkgInfo = packageManager.getPackageInfo(packageName, flags)
                val signInfo = if (Build.VERSION.SDK_INT >= 28) {
                    val si = pkgInfo.signingInfo!!
                    if (si.hasMultipleSigners()) si.apkContentsSigners else si.signingCertificateHistory
                } else pkgInfo.signatures!!

                var idx = 0
                val total = signInfo.size
                // Same loop as variant 2: signers are visited by index, and the loop ends at the
                // first match, parse failure or digest failure.
                while (idx < total) {
                    val signature = signInfo[idx]
                    val certOpt = runCatching {
                        ByteArrayInputStream(signature.toByteArray()).use { bais ->
                            val factory = CertificateFactory.getInstance("X509")
                            factory.generateCertificate(bais) as X509Certificate
                        }
                    }.getOrNull() ?: break

                    val hex = runCatching {
                        val digest = MessageDigest.getInstance("SHA1")
                        val fingerprintBytes = digest.digest(certOpt.encoded)
                        fingerprintBytes.joinToString(separator = "") { b -> String.format("%02x", b) }
                    }.getOrNull() ?: break

                    val expectedRaw = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "")
                    val expected = expectedRaw.lowercase(Locale.getDefault())

                    val ok = hex == expected
                    if (!ok) {
                        signatureMainHandler.postDelayed(ExitRunnable, 3000L)
                    }
                    if (ok) break
                    idx++
                }
                Unit
            }
        }
        // Holds the cache directory for variants 0 and 1, and Unit for the signature variants that
        // reach this return.
        return result
    }

    /**
     * Same comparison as the inline variants; a mismatch posts ExitRunnable. Breaking
     * on a parse or digest failure likewise leaves any exit tasks already posted in place.
     */
    private fun verifySignatures(): Any {
        val pm = context.packageManager
        val pkgName = context.packageName
        // 0x8000000 and 0x40 are the same numbers as 134217728 and 64 in variants 3 and 5 and the
        // else branch, picked by the same SDK split. toInt on an Int literal leaves the value
        // unchanged.
        val flags = if (Build.VERSION.SDK_INT >= 28) 0x8000000.toInt() else 0x40
        val pkgInfo = pm.getPackageInfo(pkgName, flags)
        val signartersArray = if (Build.VERSION.SDK_INT >= 28) {
            val signingInfo = pkgInfo.signingInfo!!
            if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
        } else {
            @Suppress("DEPRECATION")
            pkgInfo.signatures!!
        }
        // Iterating with for visits signers in the same first-to-last order as the indexed loops
        // in invoke.
        for (sig in signartersArray) {
            val cert = runCatching {
                val inStream = java.io.ByteArrayInputStream(sig.toByteArray())
                val cf = java.security.cert.CertificateFactory.getInstance("X509")
                val c = cf.generateCertificate(inStream) as java.security.cert.X509Certificate
                inStream.close()
                c
            }.getOrNull() ?: break

            val hash = runCatching {
                val md = java.security.MessageDigest.getInstance("SHA1")
                val digest = md.digest(cert.encoded)
                val sb = StringBuilder(digest.size * 2)
                for (b in digest) sb.append(String.format("%02x", b))
                sb.toString()
            }.getOrNull() ?: break

            // The expected value is rebuilt on each iteration, yielding the same 40-character
            // lowercase string every time.
            val expected = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "").lowercase(Locale.getDefault())
            val isMatch = hash == expected
            if (!isMatch) {
                signatureMainHandler.postDelayed(ExitRunnable, 3000L)
            }
            if (isMatch) break
        }
        // Unit is returned whether or not any signer matched, so callers cannot learn the outcome
        // from the return value. The only effect of a mismatch is the posted exit task.
        return Unit
    }
}
