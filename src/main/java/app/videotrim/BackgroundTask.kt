package app.videotrim

import android.graphics.Bitmap
import android.util.Log
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import io.belvinor.android.webview.hybrid.method.HybridAction
import app.ads.AdLoadingCountDownTimer
import app.hybrid.support.BaseWebBridge
import app.hybrid.support.GsonHolder
import app.smoking.SmokingFragment
import app.viewbinding.FragmentSmokingBinding
// The socket cases (2-10) are the socket.io / engine.io client's own runnables; they run on the
// served library (io.socket) through its public API.
import io.socket.client.Manager as SocketEngine
import io.socket.client.Manager.OpenCallback
import io.socket.engineio.client.Socket
import io.socket.engineio.client.Transport as EngineConnection
import io.socket.engineio.client.transports.WebSocket
import io.socket.engineio.client.EngineIOException
import io.socket.engineio.parser.Packet
import io.socket.engineio.parser.Parser
import io.socket.emitter.Emitter as AnalyticsComponent
import io.socket.emitter.Emitter.Listener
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
				val callback = second as OpenCallback
				// The manager's open task: it starts a connection only when neither opening nor open,
				// attaches the open/error listeners and the connect timeout, then opens the engine.
				engine.open(callback)
				return
			}
			3 -> {
				val packetWriter = first as Socket
				val data = second as String
				packetWriter.send(data)
				return
			}
			4 -> {
				val packetWriter = first as Socket
				val data = second as ByteArray
				packetWriter.send(data)
				return
			}
			5 -> {
				val analyticsComponent: AnalyticsComponent = first as Socket
				val socketCallback = second as Array<Listener>
				// The same callback is registered for both upgrade and upgradeError, so it fires
				// once whichever outcome comes first.
				analyticsComponent.once("upgrade", socketCallback[0])
				analyticsComponent.once("upgradeError", socketCallback[0])
				return
			}
			6 -> {
				val engineConnection = first as EngineConnection
				val messagePackets = second as Array<Packet<*>>
				// Writing requires the transport to be open, else "Transport not open" is thrown.
				engineConnection.send(messagePackets)
				return
			}
			7 -> {
				val analyticsComponent: AnalyticsComponent = first as WebSocket
				val rawMessage = second as String
				val packet = Parser.decodePacket(rawMessage)
				analyticsComponent.emit("packet", packet)
				return
			}
			8 -> {
				val analyticsComponent: AnalyticsComponent = first as WebSocket
				val exception = second as Exception
				val socketException = EngineIOException("websocket error", exception)
				analyticsComponent.emit("error", socketException)
				return
			}
			9 -> {
				val socketClient = first as WebSocket
				val map = second as Map<String, List<String?>?>?
				socketClient.emit("responseHeaders", map)
				// Response headers are emitted before the state changes, and open is emitted last,
				// after readyState and writable are set.
				// readyState is protected in the served Transport: its own onOpen sets it to OPEN,
				// sets writable and emits "open", as these three steps did.
				EngineConnection::class.java.getDeclaredMethod("onOpen").apply { isAccessible = true }.invoke(socketClient)
				return
			}
			10 -> {
				val analyticsComponent: AnalyticsComponent = first as WebSocket
				val byteString = second as ByteString
				val bytes = byteString.toByteArray()
				val packet = Parser.decodePacket(bytes)
				analyticsComponent.emit("packet", packet)
				return
			}
			else -> {
				val updateTask = first as SmokingFragment
				val gifBinding = second as FragmentSmokingBinding
				// Reads the image height at run time, so this must run after layout or the height
				// is 0.
				val int = gifBinding.imageOne.height
				updateTask.height = int
				val ref = kotlin.jvm.internal.Ref.FloatRef()
				val object2 = AdLoadingCountDownTimer(updateTask, ref, gifBinding)
				val timer = object2.start()
				updateTask.timer = timer
				return
			}
		}
	}
}
