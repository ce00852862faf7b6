/*
 * Runs until cancelled and uploads pending logs on each dispatcher signal. A newer signal cancels
 * an upload in progress, and failures are logged rather than rethrown.
 */
package app.upload3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import logging.ResourceHelper

class UploadCollectorJob(private val uploader: LogUploader) {
    suspend fun run() {
        uploader.dispatcher.receiveAsFlow().collectLatest {
            try {
                uploader.uploadPendingLogs()
            } catch (e: Throwable) {
                ResourceHelper.log(
                    throwable = e,
                    debugFriendlyInformation = LogMessage.UPLOAD_FAILED_MESSAGE
                )
            }
        }
    }
}
