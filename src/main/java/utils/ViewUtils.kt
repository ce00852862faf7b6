package utils

import android.content.Context
import android.os.Bundle
import app.explore3.startTargetActivity
import kotlin.reflect.KClass

/** Activity starts (a new task when the context is no activity). */
object ViewUtils {
    @JvmStatic
    fun startActivity(context: Context, cls: KClass<*>, bundle: Bundle?) = context.startTargetActivity(cls.java, bundle)

    @JvmStatic
    fun navTo(context: Context, cls: KClass<*>, bundle: Bundle?) = context.startTargetActivity(cls.java, bundle)
}
