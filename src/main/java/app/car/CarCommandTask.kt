package app.car

import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.normelio.request.sendControlCommand
import app.observable.MappedObservable
import app.rallanex.AppSettings
import app.rallanex.AppState
import defaults.DefaultCropSettings
import io.belvinor.android.box.data.NormelioLoginResponse
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import json.JsonUtils

/**
 * The confirm action of the start/stop dialog on the car control page (CarControlHandler case 3):
 * [start] 1 starts the engine ("启动车辆"), 0 stops it ("熄火"). It shows the loading dialog and
 * sends the remote engine command with the same VIN and login as the page's other commands; the
 * answer goes to ControlResponseHandler (branch 0 for stop, 1 for start), which polls the car's
 * state and closes the dialog through DialogDismissAction.
 */
internal class CarCommandTask(
    private val fragment: CarControlFragment,
    private val start: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = fragment.rootContext
        val dialog = DialogFactory.createProgressDialog(context, 0, null)
        fragment.statusCode = 0
        val vin = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String? ?: ""
        val login = AppState.normelioLogin
            ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
        val command = sendControlCommand(
            vin = vin,
            userId = login?.userId ?: "",
            accessToken = login?.accessToken ?: "",
            command = if (start == 1) "start" else "stop",
            serviceId = REMOTE_ENGINE_SERVICE
        ).timeout()
        MappedObservable(
            DeviceUtils.composeWithContext(command, context),
            CallbackAdapter(ControlResponseHandler(fragment, dialog, start), if (start == 1) 5 else 3),
            // A failed request closes the loading dialog and shows the page's error toast.
            Consumer<Throwable> { error ->
                DialogFactory.dismiss(dialog)
                CountAction(4).invoke(error)
            },
            DefaultCropSettings.emptyAction
        ).subscribe()
        return Unit
    }

    private companion object {
        // The telematics service id of the remote engine start/stop, beside RHL (horn and lights),
        // RDU (door unlock) and RDL (door lock) that CarControlHandler sends.
        const val REMOTE_ENGINE_SERVICE = "RES"
    }
}

/** How long a remote car command waits for the telematics service before it fails. */
private const val CAR_COMMAND_TIMEOUT_SECONDS = 30L

/**
 * The car control commands wait at most [CAR_COMMAND_TIMEOUT_SECONDS] for the service's answer; a
 * later answer ends the request with a TimeoutException, which goes to the command's error handler.
 */
internal fun <T> Observable<T>.timeout(): Observable<T> = timeout(CAR_COMMAND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
