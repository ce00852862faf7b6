/*
 * Requests the widget word from the backend and awaits it; a non-null response has its entry
 * stored as JSON under key_widget_word_data and yields true, while a thrown failure or null
 * response yields false.
 */
package app.word

import io.belvinor.android.box.data.WordResponse
import app.ui.helpers2.DialogHelper
import app.explore3.AppPrefs
import auth.HttpFacade
import json.JsonUtils

/**
 * 请求后台获取词条,成功时把词条以 JSON 保存到 key_widget_word_data
 * @return Boolean 是否成功获取
 */
suspend   fun fetchWidgetWord(): Boolean {


    return  Result.runCatching {
        DialogHelper.awaitResult(HttpFacade.getRequest("/v1/widgets/word/get",
            WordResponse::class
        ).execute(), 1) as WordResponse?
    }.let { result:Result<WordResponse?> ->
       result.getOrNull()?.let {
           AppPrefs.putPref("key_widget_word_data", JsonUtils.toJson(it.entry))
           true;
       }
    }?:false;


}
