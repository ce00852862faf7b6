package app.distance

import app.db.migration.WidgetRepository
import androidx.lifecycle.ViewModel
import app.explore3.DeviceUtils
import app.language.ui.UiHelpers
import app.widget.dao.DistanceWidgetDao
import app.widget.data.DistanceWidgetDbData
import app.widget.data.MyLocalWidget
import appicon.AppIconUtils
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.util.constants.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import auth.HttpFacade
import io.belvinor.android.box.data.FriendListResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitFirstOrNull

class GroupState(
  variant: Int,
  widgetData: ExploreItemData<*>,
) : ViewModel() {

  val widgetDataState = MutableStateFlow(widgetData)
  @JvmField val widgetDataFlow = widgetDataState.asStateFlow()

  val widgetTypeState = MutableStateFlow(variant)
  @JvmField val widgetTypeFlow = widgetTypeState.asStateFlow()

  val distanceDao: DistanceWidgetDao = WidgetRepository.getInstance().db.distanceWidgetDao()

  val usersFlow = DeviceUtils.mapFlow(widgetTypeFlow, ZalbeNiaRenderHelper(0))

  val distanceState = MutableStateFlow(0)
  val distanceFlow = distanceState.asStateFlow()

  val userState = MutableStateFlow(User())
  @JvmField val userFlow = userState.asStateFlow()

  val loadingState = MutableStateFlow(false)
  val loadingFlow = loadingState.asStateFlow()

  val maxDistanceState = MutableStateFlow(80000.0)
  @JvmField val maxDistanceFlow = maxDistanceState.asStateFlow()

  val locationState = MutableStateFlow<List<Location>>(emptyList())
  @JvmField val locationFlow = locationState.asStateFlow()

  @JvmField val refreshingState = MutableStateFlow(false)
  val refreshingFlow = refreshingState.asStateFlow()

  val searchTextState = MutableStateFlow("")
  @JvmField val searchTextFlow = searchTextState.asStateFlow()

  suspend fun refreshWidgetData(): Any? {

    val db = WidgetRepository.getInstance().db

    val currentBean = widgetDataFlow.value

    // Get current location, ignore failure
    val location = try {
      // A thrown location lookup becomes null, so lng and lat are stored as null instead of
      // aborting the refresh.
      DialogHelper.awaitResult(AppIconUtils.requestLocation(60000), 1) as Location?
    } catch (e: CancellationException) {
      throw e
    } catch (_: Throwable) {
      null
    }

    // Find a previous record of the same user that has a distance
    val userVal = userState.value
    // Only the first stored record for this user with a non-null distance is reused; if there is
    // none, distance stays null.
    val prevRecord = distanceDao.getAll().firstOrNull {
      it.user == userVal && it.distance != null
    }

    val widgetDbData = DistanceWidgetDbData(
      id = 0,
      lng = location?.lng,
      lat = location?.lat,
      theme = distanceState.value,
      distance = prevRecord?.distance,
      user = userVal,
      customNickname = searchTextState.value
    )

    // The insert must come first because the settings bean takes its id from the returned row id.
    val id = distanceDao.insert(widgetDbData)

    val updatedBean = MyLocalWidget().apply {
      this.widgetDataId = id.toInt()
      this.type = currentBean.widgetType
      this.family = currentBean.widgetFamily
    }

    return UiHelpers.insertAndReturnColor(db.myLocalWidgetDao(), updatedBean, id.toInt())
  }

  fun setLoading(value: Boolean) {
    loadingState.update { value }
  }

  fun update(): Int {
    // Looks up the row by the widget type value; with no match nothing is written, but that value
    // is still returned.
    val record = distanceDao.findById(widgetTypeState.value)
    if (record != null) {
      distanceDao.update(
        record.copy(
          theme = distanceState.value,
          user = userState.value,
          customNickname = searchTextState.value
        )
      )
    }
    return widgetTypeState.value
  }

  /** The widget being edited and the id of its stored row (-1 for a new widget), as update() reads it. */
  fun setWidgetData(data: ExploreItemData<*>, id: Int) {
    widgetDataState.value = data
    widgetTypeState.value = id
  }

  /** The friend the widget shows the distance to (the friends list hands it over). */
  fun setUser(user: User) {
    userState.value = user
  }

  // The names the setting page reads (ListGroup.DistanceSettingPage): the same flows as above.
  val widgetData: StateFlow<ExploreItemData<*>> get() = widgetDataFlow
  val loading: StateFlow<Boolean> get() = loadingFlow
  val distance: StateFlow<Int> get() = distanceFlow
  val user: StateFlow<User> get() = userFlow
  val refreshing: StateFlow<Boolean> get() = refreshingFlow
  val searchText: StateFlow<String> get() = searchTextFlow

  /** The nickname typed for the friend: the text field's value, stored as customNickname. */
  val customNickname: StateFlow<String>
    get() = searchTextFlow

  /**
   * Whether the location permission the distance needs is granted: the setting page reports it on
   * each check (DistanceSettingActivity.checkLocationPermission), before asking for it.
   */
  val locationGrantedState = MutableStateFlow(false)

  fun updateWidget(locationGranted: Boolean) {
    locationGrantedState.value = locationGranted
  }

  /**
   * Loads the user's friends list (the friends the widget can show the distance to) and keeps the
   * "has friends" flag of the session in step with it (ZalbeNiaRenderHelper 5); a failed request
   * leaves the flag as it was.
   */
  fun requestFriendsList() {
    viewModelScope.launch {
      val response = runCatching {
        HttpFacade.get("/v1/friends/list", FriendListResponse::class).dataObservable().awaitFirstOrNull()
      }.getOrNull()
      if (response is FriendListResponse) {
        ZalbeNiaRenderHelper(5).invoke(response)
      }
    }
  }
}
