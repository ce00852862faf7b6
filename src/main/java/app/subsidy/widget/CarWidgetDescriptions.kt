package app.subsidy.widget

import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import json.JsonUtils

/** The car widget's log line (ActionDispatcher 24): the car data it renders, as JSON. */
internal fun CarInfoWidget.Companion.describe(widget: CarInfoWidget): String =
    "CarInfoWidget cachedData " + JsonUtils.toJson(widget.cachedData)

/** The common car widget's log line (ActionDispatcher 25): the car data it renders, as JSON. */
internal fun CommonCarInfoWidget.Companion.describe(widget: CommonCarInfoWidget): String =
    "CommonCarInfoWidget cachedData " + JsonUtils.toJson(widget.cachedData)
