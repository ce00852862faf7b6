/*
 * Holds a widget's chosen width and height as state flows and saves them through the app database.
 * It either inserts a new birth-widget row plus a linked local-widget row, or rewrites the stored
 * row found by widgetId. Width is stored in the row's selectedTheme field and height in its
 * selectedStyle field.
 */
package app.birthday

import androidx.lifecycle.ViewModel
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.widget.dao.BirthWidgetDao
import app.widget.dao.BirthWidgetDaoImpl
import app.widget.dao.ConfigDaoBase
import app.widget.dao.LocalWidgetDaoImpl
import app.car.ActionHandler
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.widget.data.BirthWidgetDbData
import app.widget.data.MyLocalWidget
import app.language.ui.UiHelpers
import app.explore3.DeviceUtils
import app.explore3.MappedFlow

class WidgetViewModel constructor(val widgetId: Int, val widgetData: ExploreItemData<*>) : ViewModel() {

   /**
    * Changed by setWidth through a compare-and-set retry, while readers use widthFlow.
    */
   val Width: MutableStateFlow<Int> = MutableStateFlow(0);
   val Height: MutableStateFlow<Int> = MutableStateFlow(0);
   val Mode: MutableStateFlow<Any> = MutableStateFlow<Any>(emptyList<List<Any>>()); // o0000O_2.OooO0oO: Kotlin's EmptyList (no previews rendered yet)
   val widthFlow: StateFlow<Int> = this.Width.asStateFlow();
   val heightFlow: StateFlow<Int> = this.Height.asStateFlow();
   val modeFlow: StateFlow<Any> = this.Mode.asStateFlow();
   /** The preview rows' flow as the setting page replaces it after each render. */
   val mutableModeFlow: MutableStateFlow<Any> get() = this.Mode
   val visibleFlow: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow();
   val sampleDataFlow: MappedFlow<Any, Boolean> = DeviceUtils.mapFlow(
      this.Width,
      ActionHandler(15)
   );

   /**
    * Inserts the birth-widget row first because its generated id, narrowed to Int, becomes the
    * local widget's widgetDataId and also the return value. The DAO casts throw if the database
    * returns a different implementation.
    */
   fun saveWidget(): Int {
      val dialogHelper: WidgetRepository = WidgetRepository.getInstance();
      val db: AppDb = dialogHelper.db;
      val draftDao: BirthWidgetDao = db.birthWidgetDao();
      val data: ExploreItemData<*> = this.widgetData;
      val name = data.name;
      val widgetType = data.widgetType;
      val widgetFamily = data.widgetFamily;
      val width: Int = this.widthFlow.value;
      val height: Int = this.heightFlow.value;
      val widget: BirthWidgetDbData = BirthWidgetDbData(
         family = widgetFamily,
         type = widgetType,
         name = name,
         selectedTheme = width,
         selectedStyle = height
      );
      // Only the width and height held at this moment are saved, so later setWidth or setHeight
      // calls need update to be stored.
      val insertedId: Long = (draftDao as BirthWidgetDaoImpl).insert(widget);
      val playlistDao: LocalWidgetDaoImpl = db.myLocalWidgetDao();
      val settings: MyLocalWidget = MyLocalWidget();
      val rowId = insertedId.toInt();
      settings.widgetDataId = rowId;
      settings.type = data.widgetType;
      settings.family = data.widgetFamily;
      (playlistDao as LocalWidgetDaoImpl).insert(settings);
      return rowId;
   }

   /**
    * Rereads the current value and retries until UiHelpers.compareAndSetValue reports success, so
    * a write that lands between the read and the set leads to another attempt.
    */
   fun setWidth(width: Int) {
      val flow: MutableStateFlow<Int> = this.Width;
      do {
         val current: Int = flow.value;
      } while (!UiHelpers.compareAndSetValue(current, width, flow, current));
   }

   /**
    * Uses the same retry loop as setWidth, applied to Height.
    */
   fun setHeight(height: Int) {
      val flow: MutableStateFlow<Int> = this.Height;
      do {
         val current: Int = flow.value;
      } while (!UiHelpers.compareAndSetValue(current, height, flow, current));
   }

/**
 * Rewrites the row stored under widgetId, keeping its id, family, type and name but taking the
 * current width and height. If no row is found, nothing is written. Returns widgetId in both
 * cases.
 */
fun update(): Int {
    val dialogHelper: WidgetRepository = WidgetRepository.getInstance()
    val db: AppDb = dialogHelper.db
    val daoOrig = db.birthWidgetDao() as BirthWidgetDaoImpl
    val theWidget = daoOrig.getBirthWidget(this.widgetId)
    if (theWidget != null) {
        val draftDao: BirthWidgetDao = db.birthWidgetDao()
        (draftDao as BirthWidgetDaoImpl).update(BirthWidgetDbData(
            id = theWidget.id,
            family = theWidget.family,
            type = theWidget.type,
            name = theWidget.name,
            selectedTheme = this.widthFlow.value,
            selectedStyle = this.heightFlow.value,
          )
        )
       }
       return this.widgetId;
    }
}
