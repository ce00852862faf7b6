/*
 * Publishes a wallpaper from the current EmptyUiState. It reads the stored image file, parses it
 * as JSON, and sends it with the description and fileName to the publish endpoint. It then calls
 * onNoImage on success and onComplete on every other outcome.
 */
package app.upload2

import app.bluetooth.ui.DialogDismissAction
import app.explore3.DialogCancelListener
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.SuccessResponse
import uistate.EmptyUiState
import json.JsonUtils

internal suspend fun FileContentViewModel.publishWallpaper(
    fileName: String,
    onNoImage: DialogCancelListener,
    onComplete: DialogDismissAction,
) {
    runCatching {
        val state = stateReader.value as EmptyUiState
        val description = state.description
        val imageName = state.imagePath
        // A null or empty imagePath gives empty content, which takes the onComplete path below
        // without sending a request.
        val imageJson = if (imageName.isNullOrEmpty()) {
            ""
        } else {
            readFileContent(imageName)
        }
        if (imageJson.isEmpty()) {
            onComplete.invoke()
            return@runCatching
        }
        val imageObject = JsonUtils.getGson().fromJson(Any::class.java, imageJson)
        val response: SuccessResponse = DialogHelper.awaitResult(
            HttpFacade.getTyped("/v1/wallpaper/publish", SuccessResponse::class).apply {
                addParam(description, "description")
                addParam(fileName, "categories")
                addParam(imageObject, "image")
            }.dataObservable(),
            1,
        ) as SuccessResponse
        if (response.success) {
            onNoImage.invoke()
        } else {
            onComplete.invoke()
        }
    }.onFailure {
        onComplete.invoke()
    }
}
