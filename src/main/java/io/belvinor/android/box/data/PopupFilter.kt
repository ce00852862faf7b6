package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The home pop-up's "filter" object (HomeOperateDialogInfo.filter). Kept for reflective parsing;
 * no caller reads its fields.
 */
@Keep
class PopupFilter
