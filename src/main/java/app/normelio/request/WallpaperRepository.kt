package app.normelio.request

import io.belvinor.android.box.data.SuccessResponse

import auth.HttpFacade

import io.reactivex.Observable
/**
 * 壁纸相关接口请求
 */
object WallpaperRepository {

    /**
     * 删除指定 id 的壁纸
     */
    fun delete(id: String): Observable<*> =
        HttpFacade.get("/v1/wallpaper/delete/$id", SuccessResponse::class).build()

}
