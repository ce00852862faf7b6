package com.google.android.gms.common.api.internal

/** The file the screen recorder (ScreenRecordService) writes to; empty when none is set. */
@JvmField
var mediaRecordFilePath: String = ""
