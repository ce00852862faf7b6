/*
 * Holds four composable content blocks for a ColumnScope, and each block calls a single info
 * composable. Because they are vals on an object, the same lambda instances are reused wherever
 * they are passed.
 */
package sysinfo.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.helpers2.DialogHelper
import image.ImageLoader
import network.NetworkDataInfo
import app.widget.WidgetUtils

object SystemInfoComposables {
    val LAMBDA1: @Composable ColumnScope.() -> Unit = {
        ImageLoader.ImageInfo()
    }

    val LAMBDA2: @Composable ColumnScope.() -> Unit = {
        WidgetUtils.WidgetInfo()
    }

    val LAMBDA3: @Composable ColumnScope.() -> Unit = {
        DialogHelper.ChipInfo()
    }

    val LAMBDA4: @Composable ColumnScope.() -> Unit = {
        NetworkDataInfo()
    }
}
