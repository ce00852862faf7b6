package app.videotrim

import android.graphics.Bitmap
import android.util.Log
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import io.belvinor.android.webview.hybrid.method.HybridAction
import java.util.Timer
import java.util.logging.Level
import app.ads.AdLoadingCountDownTimer
import app.hybrid.support.BaseWebBridge
import app.hybrid.support.GsonHolder
import appupdate.internal.UpdateTask
import app.viewbinding.GifBinding
import socketclient.Cancellable
import socketclient.EngineCallback
import socketclient.ListenerHandle
import socketclient.SocketEngine
import app.measurement.TimeoutTask
import socketclient.TransportListener
import socketclient.EngineListener
import socketclient.WebSocketTransport
import socketpacket.MessagePacket
import socketpacket.PacketCodec
import emitter.AnalyticsComponent
import engineclient.EngineConnection
import engineclient.PacketWriter
import engineclient.PollTask
import engineclient.WebSocketException
import enginetransport.SocketClient
import emitterlistener.SocketCallback
import engineparser.EncodingException
import eventloop.EventThread
import okio.ByteString

/**
 * Kind selects which of the eleven tasks runs; first and second are cast per branch, so each
 * caller must pass the matching types.
 */
class BackgroundTask(
	val kind: Int,
	val first: Any?,
	val second: Any?
) : Runnable {

	companion object {
		/** The main-thread handler the trimmer's frame updates are posted to. */
		val handler: CallbackHandler get() = Handlers.mainHandler
	}

	override fun run() {
		when (kind) {
			0 -> {
				val trimmerView = first as VideoTrimmerView
				val bitmap = second as Bitmap
				Log.d("VideoTrimmerView", "run: addBitmaps ")
				val frameAdapter: FrameAdapter? = trimmerView.thumbnailAdapter
				if (frameAdapter != null) {
					// Frames arrive one at a time; each addition refreshes the whole adapter. With
					// no adapter the bitmap is dropped.
					frameAdapter.videoItems.add(bitmap)
					frameAdapter.notifyDataSetChanged()
				}
				return
			}
			1 -> {
				val raw = first as String
				val bridge = second as BaseWebBridge
				Log.i("IfWeb", raw)
				// Malformed JSON yields null instead of throwing, and the message is silently
				// ignored; an action type with no registered handler is ignored too.
				val action = runCatching {
					GsonHolder.gson.fromJson(
						raw,
						HybridAction::class.java
					) as HybridAction
				}.getOrNull()
				if (action == null) return
				val handler = bridge.handlers[action.type]
				if (handler != null) {
					handler.handle(action)
				}
				return
			}
			2 -> {
				val engine = first as SocketEngine
				val callback = second as EngineCallback
				val uri = engine.uri
				var writeBuffer = engine.writeBuffer
				val logger = SocketEngine.logger
				val level = Level.FINE
				if (logger.isLoggable(level)) {
					// States map as 1 CLOSED, 2 OPENING, 3 OPEN; any other value logs as "null".
					val readyState = when (engine.readyState) {
						1 -> "CLOSED"
						2 -> "OPENING"
						3 -> "OPEN"
						else -> "null"
					}
					logger.fine("readyState $readyState")
				}

				val i = engine.readyState
				// Only starts a connection when neither opening nor open, so a repeated call does
				// not create a second transport.
				if (i != 3 && i != 2) {
					if (logger.isLoggable(level)) {
						logger.fine("opening $uri")
					}

					val transport = WebSocketTransport(uri, engine.options)
					engine.transport = transport
					engine.readyState = 2
					engine.upgrading = false

					val onEvent = EngineListener(engine, callback, 0)
					var t = engine.timeoutMs
					transport.on("transport", TransportListener(engine, 3))
					val error = EngineListener(engine, callback, 1)
					transport.on("open", onEvent)

					val `object` = ListenerHandle(transport, "open", onEvent)
					transport.on("error", error)
					val error2 = ListenerHandle(transport, "error", error)
					// A negative timeout disables the timer; otherwise the timer cancel handle is
					// queued with the listener handles so all are released together.
					if (t >= 0L) {
						logger.fine("connection attempt will timeout after $t")
						val timer = Timer()
						timer.schedule(TimeoutTask(t, `object`, transport, engine), t)
						writeBuffer.add(Cancellable { timer.cancel() })
					}

					writeBuffer.add(`object`)
					writeBuffer.add(error2)
					var currentTransport = engine.transport
					// The transport is opened on the task runner, after listeners are attached, so
					// the open and error events cannot be missed.
					val runnable: Runnable = PollTask(currentTransport, 4)
					EventThread.exec(runnable)
				}
				return
			}
			3 -> {
				val packetWriter = first as PacketWriter
				val data = second as String
				packetWriter.write(MessagePacket("message", data), null as Runnable?)
				return
			}
			4 -> {
				val packetWriter = first as PacketWriter
				val data = second as ByteArray
				packetWriter.write(MessagePacket("message", data), null as Runnable?)
				return
			}
			5 -> {
				val analyticsComponent: AnalyticsComponent = first as PacketWriter
				val socketCallback = second as Array<SocketCallback>
				// The same callback is registered for both upgrade and upgradeError, so it fires
				// once whichever outcome comes first.
				analyticsComponent.once("upgrade", socketCallback[0])
				analyticsComponent.once("upgradeError", socketCallback[0])
				return
			}
			6 -> {
				val engineConnection = first as EngineConnection
				val messagePackets = second as Array<MessagePacket>
				// Writing requires state 2; encoding failures are rethrown unchecked to the
				// runner.
				if (engineConnection.state != 2) {
					throw RuntimeException("Transport not open")
				}
				try {
					engineConnection.write(messagePackets)
					return
				} catch (e: EncodingException) {
					throw RuntimeException(e)
				}
			}
			7 -> {
				val analyticsComponent: AnalyticsComponent = first as SocketClient
				val rawMessage = second as String
				val packet = PacketCodec.decode(rawMessage, false)
				analyticsComponent.emit("packet", packet)
				return
			}
			8 -> {
				val analyticsComponent: AnalyticsComponent = first as SocketClient
				val exception = second as Exception
				val socketException = WebSocketException("websocket error", exception)
				analyticsComponent.emit("error", socketException)
				return
			}
			9 -> {
				val socketClient = first as SocketClient
				val map = second as Map<String, List<String?>?>?
				socketClient.emit("responseHeaders", map)
				// Response headers are emitted before the state changes, and open is emitted last,
				// after readyState and hasUpgraded are set.
				socketClient.readyState = 2
				socketClient.hasUpgraded = true
				socketClient.emit("open")
				return
			}
			10 -> {
				val analyticsComponent: AnalyticsComponent = first as SocketClient
				val byteString = second as ByteString
				val bytes = byteString.toByteArray()
				val packet = PacketCodec.decodeBinary(bytes)
				analyticsComponent.emit("packet", packet)
				return
			}
			else -> {
				val updateTask = first as UpdateTask
				val gifBinding = second as GifBinding
				// Reads the image height at run time, so this must run after layout or the height
				// is 0.
				val int = gifBinding.imageOne.height
				updateTask.height = int
				val ref = kotlin.jvm.internal.o000000_2()
				val object2 = AdLoadingCountDownTimer(updateTask, ref, gifBinding)
				val timer = object2.start()
				updateTask.timer = timer
				return
			}
		}
	}
}
