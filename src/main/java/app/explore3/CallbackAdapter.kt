/*
 * Routes callbacks from RxJava, the Activity Result API, the engine.io parser and OkHttp through
 * one class, where kind picks how target is cast and what it receives. Consumer values go through
 * accept, mapped values through apply, a sign-in result through onActivityResult, decoded packets
 * through the boolean call, and encode pieces through the one-argument call, which builds
 * length-prefixed frames. The packet path changes a polling transport's protected ready state
 * through the reflection helpers at the bottom.
 */
package app.explore3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import io.belvinor.android.sso.login.google.GoogleAuthActivity
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import app.language.ui.LanguageSettingCallback
import app.box.compose.LocationHandler
import handlers.VerificationResource
import app.drasadex.LambdaDispatcher
import app.drasadex.UiActionFunction
import app.cache2.DispatchLambda
import app.guide.questionnaire.QuestionnaireCallback
import app.update.UpdateDispatcher
import app.update.error.UpdateResponseHolderException
import app.update.error.UpdateResponseWrapperException
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
// The engine.io parser callbacks (served library io.socket): encode pieces / decoded payload packets.
import io.socket.engineio.parser.Parser.EncodeCallback
import io.socket.engineio.parser.Parser.DecodePayloadCallback
import io.socket.engineio.parser.Packet
import io.socket.engineio.client.transports.Polling
import app.logging.CharGenerator
import app.auth.google.ConfirmClickForwarder
import app.ui.action2.ImagePickerAction
import utils.DimenUtils
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener

/**
 * Shared implementation of several callback interfaces; [kind] selects the call site
 * and [target] holds the captured value it forwards to.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : Function<Any?, Any?>, Consumer<Any?>,
    ActivityResultCallback<Any?>, EncodeCallback<Any?>, DecodePayloadCallback<Any?>,
    EventListener.Factory {

    /**
     * Any kind without its own branch passes the value to a LocationHandler target.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // Kind 3 needs a non-null value, because the !! throws on null before the picker is
            // called.
            3 -> (target as ImagePickerAction).invoke(t!!)
            4 -> (target as UiActionFunction).invoke(t)
            5 -> (target as UiActionFunction).invoke(t)
            7 -> (target as LocationHandler).invoke(t)
            8 -> (target as LanguageSettingCallback).invoke(t)
            9 -> (target as DispatchLambda).invoke(t)
            10 -> (target as VerificationResource).invoke(t)
            11 -> (target as DispatchLambda).invoke(t)
            12 -> (target as VerificationResource).invoke(t)
            15 -> (target as UiActionFunction).invoke(t)
            18 -> {
                // An UpdateResponseHolderException reaches the dispatcher as is, while any other
                // error is wrapped first: an IOException, for example, arrives as
                // UpdateResponseWrapperException(IOException).
                val onError = target as UpdateDispatcher
                val e = t as Throwable
                if (e is UpdateResponseHolderException) {
                    onError.invoke(e)
                } else {
                    onError.invoke(UpdateResponseWrapperException(e))
                }
            }
            19 -> (target as QuestionnaireCallback).invoke(t)
            20 -> (target as QuestionnaireCallback).invoke(t)
            21 -> (target as LambdaDispatcher).invoke(t)
            // Kind 22 ignores the value and uses the event only as a trigger to mark the recycler
            // view's visible items as read.
            22 -> DimenUtils.markReadController(target as MarkReadRecyclerView).markVisibleItems(true)
            27 -> (target as UiActionFunction).invoke(t)
            else -> (target as LocationHandler).invoke(t)
        }
    }

    override fun apply(t: Any): Any? {
        // Kinds 0, 1, 2, 6, 13 and 14 have their own targets, and every other kind returns the
        // result of an UpdateDispatcher target.
        when (kind) {
            0 -> return (target as ComposeSwitches).invoke(t)
            1 -> return (target as UiActionFunction).invoke(t)
            2 -> return (target as SwitchFunction).invoke(t)
            6 -> return (target as UiActionFunction).invoke(t)
            13 -> return (target as UiActionFunction).invoke(t)
            14 -> return (target as UiActionFunction).invoke(t)
            else -> return (target as UpdateDispatcher).invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        // This method ignores kind: the target is always a GoogleAuthActivity.
        val activity = target as GoogleAuthActivity
        val activityResult = result as ActivityResult
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            // getResult throws ApiException when sign-in fails, and checkNotNull throws when the
            // account has no ID token, so both cases end in the catch below.
            val account = task.getResult(ApiException::class.java)
            val idToken = checkNotNull(account.idToken)
            // The forward runs in the activity's lifecycle scope, so it is cancelled along with
            // the activity, and errors thrown inside it escape this try.
            activity.lifecycleScope.launch {
                ConfirmClickForwarder(idToken, activity).forward()
            }
        } catch (e: Throwable) {
            // 12501: sign-in cancelled, 16: request cancelled
            if (e is ApiException && (e.statusCode == 12501 || e.statusCode == 16)) {
                activity.callback.onCancel()
                // The return keeps a cancellation from also being reported through onException.
                return
            }
            activity.callback.onException(CharGenerator.platformError("login failure", e))
        }
    }

    override fun call(packet: Packet<Any?>?, x: Int, y: Int): Boolean {
        return when (kind) {
            else -> {
                val m = target as Polling
                // The first packet on an opening transport marks it open and writable and emits
                // "open" before the packet itself, so listeners see the open event first.
                if (readyState(m) == "OPENING") {
                    setReadyState(m, "OPEN")
                    m.writable = true
                    m.emit("open")
                }
                if ("close" == packet!!.type) {
                    setReadyState(m, "CLOSED")
                    m.emit("close")
                    // Returning false stops the parser from delivering later packets in the same
                    // payload.
                    return false
                }
                m.emit("packet", packet)
                return true
            }
        }
    }

    override fun create(call: Call): EventListener {
        // The factory hands every call the one listener it wraps.
        return target as EventListener
    }

    override fun call(arg: Any?) {
        // Kinds 23 and 24 collect the encoded pieces into the target, and every other kind wraps
        // each piece in a frame.
        when (kind) {
            23 -> {
                val b = target as StringBuilder
                val st = arg as String
                // Each string gets its length and a colon as a prefix, so "hi" is appended as
                // "2:hi".
                b.append("" + st.length + ":" + st)
            }
            24 -> {
                val l = target as ArrayList<ByteArray>
                l.add(arg as ByteArray)
            }
            else -> {
                // Frame layout: type byte (0 text, 1 binary), decimal length digits, 0xFF, then the payload.
                val s = target as CallbackAdapter
                when (arg) {
                    is String -> {
                        val nm = mutableListOf<Byte>()
                        // The length is written as one byte per decimal digit, so a 12-character
                        // string gets the header bytes 0, 1, 2, 0xFF.
                        nm.add(0.toByte())
                        val lengthStr = arg.length.toString()
                        lengthStr.forEach { c ->
                        nm.add(Character.getNumericValue(c).toByte())
                        }
                        nm.add(255.toByte())
                        val b1 = nm.toByteArray()
                        // The payload has one byte per character, taken from that character's code
                        // point.
                        val b2 = ByteArray(arg.length) { i -> Character.codePointAt(arg, i).toByte() }
                        // The frame goes to the wrapped adapter's call, so that adapter's kind
                        // decides where it ends up; with kind 24 it is added to that adapter's
                        // list.
                        s.call(b1 + b2)
                    }
                    else -> {
                        val b2 = arg as ByteArray
                        val nm = mutableListOf<Byte>()
                        // A 300-byte array gets the header 1, 3, 0, 0, 0xFF before its bytes.
                        nm.add(1.toByte())
                        val lengthStr = b2.size.toString()
                        lengthStr.forEach { c ->
                        nm.add(Character.getNumericValue(c).toByte())
                    }
                        nm.add(255.toByte())
                        val b1 = nm.toByteArray()
                        s.call(b1 + b2)
                    }
                }
            }
        }
    }
}

// Transport.readyState is protected in the served engine.io-client (2.1.0), so this callback reads
// and sets it by constant name through reflection (OPENING -> OPEN on the first packet, CLOSED on close).
private val readyStateField = io.socket.engineio.client.Transport::class.java.getDeclaredField("readyState").apply { isAccessible = true }

/**
 * Returns null when the transport's state field is unset.
 */
private fun readyState(transport: Any): String? = (readyStateField.get(transport) as Enum<*>?)?.name

private fun setReadyState(transport: Any, name: String) {
    // An unknown constant name makes first throw NoSuchElementException.
    readyStateField.set(transport, readyStateField.type.enumConstants.first { (it as Enum<*>).name == name })
}
