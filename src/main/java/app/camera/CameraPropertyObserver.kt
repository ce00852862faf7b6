package app.camera

import android.graphics.RectF
import app.camera.legacy.MotionDetector
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 相机相关的属性代理: genre 为 0 时校验新的矩形, 为 1 时处理 MotionDetector 的状态变化
 *
 * @constructor
 */
sealed class  CameraPropertyObserver<T>(private val genre:Int, initialValue:T, private val parent:Any)
    :ObservableProperty<T>(initialValue){


    /**
     * For genre 0, an empty rectangle or one not fully inside visibleRect is rejected and the old
     * value is kept.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return when(genre){
            0->{
                // This cast assumes Veto, which always passes an AbstractCamera as parent.
                val camera=this.parent as AbstractCamera;
                !(newValue as RectF).isEmpty()&&camera.visibleRect.contains(newValue);
            }
            else->super.beforeChange(property,oldValue,newValue)
        }
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when(genre){
            1->{
                this.parent as MotionDetector
                val runnable=this.parent.timeoutTask;
                val mainHandler=this.parent.handler;
                // Repeated writes of the same value do nothing, so the timeout is neither
                // cancelled nor rescheduled twice.
                if (oldValue!=newValue){
                    // Becoming true cancels any pending timeout; becoming false schedules it after
                    // 300 ms, only while isMoving is still set.
                    if(newValue==true){
                        mainHandler.removeCallbacks(runnable)
                    }else{
                        if(this.parent.isMoving){
                            mainHandler.postDelayed(runnable,300)
                        }
                    }
                    // isMoving is refreshed after the scheduling check, so that check sees the
                    // value from before this change.
                    // The delegate's value read back after the change is newValue.
                    this.parent.isMoving=newValue as Boolean;
                }
            }
            else->{
                super.afterChange(property,oldValue,newValue)
            }
        }
    }

    /**
     * 矩形合法性检测: 新矩形非空且在相机的可见区域内才接受
     *
     * @constructor
     *
     * @property parent AbstractCamera
     */
    class Veto (val parent:AbstractCamera,initialValue:RectF):CameraPropertyObserver<RectF>(0,initialValue=initialValue,parent)


    /**
     * MotionDetector 中属性改变后的处理
     * @property motionDetector MotionDetector
     * @constructor
     */
    class Callback(val motionDetector:MotionDetector):CameraPropertyObserver<Boolean>(1,false,motionDetector)
}
