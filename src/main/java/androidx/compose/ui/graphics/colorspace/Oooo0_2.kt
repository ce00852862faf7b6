/*
 * Wraps a captured object and an integer selector behind several callback interfaces, and each
 * override casts OooOO0 to the type it needs. The most involved path frames a string or byte array
 * into a length-prefixed packet and passes it on to another encode callback. The other overrides
 * forward list clicks to a search panel, run an event cleanup, evaluate a transfer function,
 * forward success results and notify listeners. Only invoke(Any?) reads OooO.
 */
package androidx.compose.ui.graphics.colorspace

import bytes.ByteArrays

import android.view.View

import com.google.android.gms.tasks.OnSuccessListener

import io.belvinor.android.box.data.SearchResult

import player.Playback

import client.ClientEvents

import adapter.QuickAdapter

import app.listener.OnItemClickListener

import parser.PacketParser

import app.cache2.ResultHandler

import util.Listeners

public class Oooo0_2 public constructor(
    @JvmField public val OooOO0: Any,
    @JvmField public val OooO: Int
) : DoubleFunction, synchronization.Guard.CriticalSection, Listeners.Event, ClientEvents.Listener, OnSuccessListener, OnItemClickListener, PacketParser.EncodeCallback {

    @Override
    public override fun onItemClick(adapterView: QuickAdapter, view: View, itemIndex: Int) {
        val searchResultAdapter = this.OooOO0 as search.SearchPanel
        val resultAdapter = searchResultAdapter.adapter
        // Reads the item at itemIndex in the adapter's data as a SearchResult and hands its name
        // and id to onResultSelected.
        searchResultAdapter.onResultSelected((resultAdapter.data[itemIndex] as SearchResult).name, (resultAdapter.data[itemIndex] as SearchResult).id)
    }

    // Frames the payload with a type byte (0 text, 1 binary), the decimal digits of its length and a -1 terminator
    @Override
    public override fun call(p0: Any?) {
        val methodCallListener = this.OooOO0 as PacketParser.EncodeCallback
        val eventBus = PacketParser.PROTOCOL
        val textString: String
        val data: ByteArray
        if (p0 is String) {
            textString = p0 as String
            // Example: a 12-character string gives lengthStr "12" and header [0, 1, 2, -1]. Each
            // digit is stored as its numeric value, not its character code.
            val lengthStr = textString.length.toString()
            val defaultBuff = ByteArray(lengthStr.length + 2)
            defaultBuff[0] = 0.toByte()
            var i = 0
            while (i < lengthStr.length) {
                defaultBuff[i + 1] = Character.getNumericValue(lengthStr[i]).toByte()
                i += 1
            }
            defaultBuff[defaultBuff.size - 1] = (-1).toByte()
            val textBuff = ByteArray(textString.length)
            var i2 = 0
            while (i2 < textString.length) {
                // Each char's code point is cut to its low 8 bits, so the body has exactly one
                // byte per char.
                textBuff[i2] = Character.codePointAt(textString, i2).toByte()
                i2 += 1
            }
            // Header and body are joined into one array before the downstream callback receives
            // them.
            methodCallListener.call(ByteArrays.concat(arrayOf(defaultBuff, textBuff)))
        } else {
            data = p0 as ByteArray
            val lengthStr2 = data.size.toString()
            val defaultBuff2 = ByteArray(lengthStr2.length + 2)
            // Binary payloads use the same header layout with type byte 1, and the byte array
            // follows it unchanged.
            defaultBuff2[0] = 1.toByte()
            var i3 = 0
            while (i3 < lengthStr2.length) {
                defaultBuff2[i3 + 1] = Character.getNumericValue(lengthStr2[i3]).toByte()
                i3 += 1
            }
            defaultBuff2[defaultBuff2.size - 1] = (-1).toByte()
            methodCallListener.call(ByteArrays.concat(arrayOf(defaultBuff2, data)))
        }
    }

    @Override
    public override fun execute(): Any? {
        // The guarded section's result is whatever cleanUp returns.
        return (this.OooOO0 as persistence.EventCleaner).cleanUp()
    }

    @Override
    public override fun invoke(x: Double): Double {
        return Rgb.OooO00o(this.OooOO0 as TransferParameters, x)
    }

    @Override
    public override fun onSuccess(p0: Any?) {
        val function = this.OooOO0 as ResultHandler
        function.invoke(p0)
    }

    @Override
    public override fun invoke(p0: Any?) {
        // Selector 3 passes the captured list as cues to a playback listener; any other value
        // tells a session listener it was released.
        if (OooO != 3) {
            (p0 as session.SessionListener).onReleased()
        } else {
            val list = this.OooOO0 as List<Any?>
            (p0 as Playback.Listener).onCues(list)
        }
    }
}
