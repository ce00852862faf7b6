package home

import app.car.CarControlFragment
import app.car.CarControlHandler
import app.explore3.DeviceUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The car page's storage-permission grant (CarControlHandler case 2, option "自定义图片"): kind 1
 * opens the gallery for one image, whose path goes to CarControlHandler case 8 (crop, then case 1
 * saves it as the car picture). Reading from that call site; the picker is the tree's
 * PictureSelector, as the widget editors use it.
 */
class BoxContentHelper(private val fragment: CarControlFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setImageEngine(DeviceUtils.imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.realPath ?: return
                    CarControlHandler(fragment, 8).invoke(path)
                }

                override fun onCancel() {
                }
            })
        return Unit
    }
}
