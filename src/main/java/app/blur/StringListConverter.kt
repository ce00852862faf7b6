/*
 * Gathers several small callbacks in one class whose behaviour switches on the integer kind: Glide
 * image options, an RxJava error consumer and identity function, an explore-entry filter, an
 * intent factory for PurchaseVipActivity, and no-op blur and switch hooks. Companion helpers
 * convert string lists to and from JSON, build a flip-time fragment, and build and read a
 * Bluetooth LE filter for 27-byte manufacturer payloads. UserSession and LazyServices are created
 * lazily under a lock and cached in static fields.
 */
package app.blur

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.github.iielse.switchbutton.SwitchView
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import org.json.JSONObject
import io.reactivex.functions.Function
import app.explore.actions.ActionFilter
import app.explore.actions.ExploreDataHolder
import app.explore3.JsonConverter
import app.fliptime.FlipTimeFragment
import app.glide2.ImageBinder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import app.sentry.LazyServices
import app.transform.glide.BitmapTransform
import app.types.StringListType
import app.ui.switches.SwitchStateListener
import app.user.UserSession
import vip.VipManager
import app.widget8.IntentFactory

open class StringListConverter(@JvmField var kind: Int) :
  BlurController,
  ImageBinder,
  ActionFilter,
  SwitchStateListener,
  IntentFactory,
  Function<Any?, Any?>,
  Consumer<Any?>,
  Function1<Any?, Any?> {

  /**
   * Both secondary constructors ignore their arguments and end in this(19), so
   * StringListConverter() and StringListConverter(5, 0) both get kind 19.
   */
  constructor() : this(0, -1)

  constructor(value: Int, flags: Int) : this(19)

  private fun ignore(value: Any?) {}

  override fun loadInto(imageView: ImageView, requestBuilder: RequestBuilder<*>) {
    // Kind 19 uses one drawable for both placeholder and error, plus BitmapTransform(2); kind 23
    // crops to a circle; any other kind rounds all four corners by 14 pixels.
    when (kind) {
      19 -> requestBuilder.placeholder(2131231990)
        .error(2131231990)
        .transform(BitmapTransform(2))
        .into(imageView)
      23 -> requestBuilder.circleCrop().into(imageView)
      else -> requestBuilder.transform(GranularRoundedCorners(14.0f, 14.0f, 14.0f, 14.0f))
        .into(imageView)
    }
  }

  override fun onChecked(view: SwitchView) {}

  override fun isFiltered(entry: ExploreDataHolder, json: JSONObject): Boolean {
    // The JSON argument is not read; an entry is filtered out exactly when it is disabled.
    return !entry.isEnabled()
  }

  override fun setBlurAutoUpdate(enabled: Boolean): BlurController = this

  override fun onUnchecked(view: SwitchView) {}

  override fun remeasure() {}

  fun getUserSession(): UserSession {
    // The unlocked read skips the lock once UserSession.instance is set, and the second read under
    // the class lock stops two threads from each creating a session.
    return UserSession.instance ?: synchronized(StringListConverter::class.java) {
      UserSession.instance ?: UserSession().also { UserSession.instance = it }
    }
  }

  fun getLazyServices(): LazyServices {
    // LazyServices only has static members, so one plain instance is kept here.
    return lazyServicesInstance ?: synchronized(this) {
      lazyServicesInstance ?: object : LazyServices() {}.also { lazyServicesInstance = it }
    }
  }

  override fun accept(value: Any?) {
    // Kind 27 swallows the value; every other kind casts it to Throwable and passes it to the
    // global RxJava error handler, so a non-Throwable value throws ClassCastException.
    when (kind) {
      27 -> {}
      else -> RxJavaPlugins.onError(OnErrorNotImplementedException(value as Throwable))
    }
  }

  override fun apply(value: Any): Any? = value

  /**
   * As options for a Glide request: the same placeholder / circle / rounded-corner choice as
   * loadInto, returning the builder. Anything else is returned as it is.
   */
  override fun invoke(p1: Any?): Any? {
    val requestBuilder = p1 as? RequestBuilder<*> ?: return p1
    return when (kind) {
      19 -> requestBuilder.placeholder(2131231990)
        .error(2131231990)
        .transform(BitmapTransform(2))
      23 -> requestBuilder.circleCrop()
      else -> requestBuilder.transform(GranularRoundedCorners(14.0f, 14.0f, 14.0f, 14.0f))
    }
  }

  override fun create(context: Context): Intent {
    VipManager.getInstance()
    return Intent(context, PurchaseVipActivity::class.java)
  }

  override fun destroy() {}

  override fun draw(canvas: Canvas): Boolean = true

  override fun toString(): String {
    // Kinds 22, 27 and 28 get fixed labels; any other kind falls back to the default
    // class-name-and-hash form.
    return when (kind) {
      22 -> "undefine"
      27 -> "EmptyConsumer"
      28 -> "IdentityFunction"
      else -> super.toString()
    }
  }

  companion object {
    private var lazyServicesInstance: LazyServices? = null

    @JvmStatic
    fun fromJsonList(data: String?): List<String>? {
      if (data != null) {
        // StringListType supplies the generic Type, so the JSON is parsed as a list of strings;
        // the cast that follows is unchecked.
        val type = StringListType().type
        @Suppress("UNCHECKED_CAST")
        return JsonConverter.fromJsonType(data, type) as List<String>?
      }
      return null
    }

    @JvmStatic
    fun toAirPodsData(result: ScanResult): String? {
      val scanRecord = result.scanRecord
      if (scanRecord != null) {
        // 76 is Apple's Bluetooth company identifier.
        val data = scanRecord.getManufacturerSpecificData(76)
        // Only a 27-byte payload, the length createAirPodsFilters matches, is converted; any other
        // size gives null.
        if (data != null && data.size == 27) {
          val builder = StringBuilder()
          for (byte in data) {
            // %02X on a Byte prints its unsigned value as two uppercase digits, so 7 becomes 07
            // and -1 becomes FF, giving 54 characters for 27 bytes.
            builder.append(String.format("%02X", byte))
          }
          return builder.toString()
        }
      }
      return null
    }

    @JvmStatic
    fun newFlipTimeFragment(flags: Int): FlipTimeFragment {
      // Only bit 0 is tested: flags 3 gives DARK and flags 2 gives LIGHT.
      val type = if ((flags and 1) != 0) "DARK" else "LIGHT"
      val fragment = FlipTimeFragment()
      fragment.arguments = bundleOf("type" to type, "is_standby" to true)
      return fragment
    }

    @JvmStatic
    fun toJsonString(list: List<*>?): String? {
      if (list != null) {
        return JsonConverter.toJson(list)
      }
      return null
    }

    @JvmStatic
    fun createAirPodsFilters(): List<ScanFilter> {
      val data = ByteArray(27)
      val mask = ByteArray(27)
      data[0] = 7
      data[1] = 25
      // A mask byte of -1 (0xFF) compares every bit, and the 25 zero mask bytes accept any value,
      // so only the first two payload bytes must match.
      mask[0] = -1
      mask[1] = -1
      val builder = ScanFilter.Builder()
      builder.setManufacturerData(76, data, mask)
      return listOf(builder.build())
    }
  }
}
