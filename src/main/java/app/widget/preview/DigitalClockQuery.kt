package app.widget.preview

import app.widget.dao.DigitalClockWidgetDaoImpl
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

/**
 * The stored digital clock settings for a picked card, or null when none is saved; the card's count is
 * the record key, as for the appearance config WidgetLayoutLoader2 reads beside it.
 */
suspend fun queryDigitalClock(db: AppDb, card: ImageWidgetSettings): DigitalClockWidgetDbData? =
    (db.digitalClockWidgetDao() as DigitalClockWidgetDaoImpl).query(card.count)
