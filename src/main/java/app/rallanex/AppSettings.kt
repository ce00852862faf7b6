/*
 * Holds the app's persisted settings as named preference values on the single shared
 * Storage.store, so callers read and write each setting through its value object instead of
 * through raw keys. Most entries come from the store's typed helpers, built from a key and, for
 * strings, booleans and ints, a default. The float hourly wage and the car type are instead built
 * as PrefValue directly on store.preferences and then added to store.values by hand; the car type
 * is mapped through Brand::fromString. miuiVersion and getAllToDayText add no keys: one reuses an
 * existing value, the other reads a string resource.
 */
package app.rallanex

import app.language.ui.LocaleUtils
import app.sentry.AppContextHolder
import io.belvinor.android.box.R
import mapping.MappedType
import pref.PrefValue
import app.prefs.PrefsType
import storage.Storage

/**
 * Every property initializer runs once, in declaration order, on first access to AppSettings, so
 * the two hand-built values join store.values at that moment.
 */
object AppSettings {
    /**
     * Every setting below is bound to this one store, and its preferences object also backs the
     * two values constructed directly with PrefValue.
     */
    private val store = Storage.store

    //
    // 手机与app管理
    //
    val phoneModelInfo = store.string("phone_model_info", "")
    /**
     * The model and CPU strings each have their own flag on the next lines, and both flags start
     * false, whatever the strings hold.
     */
    val phoneCpuInfo = store.string("phone_cpu_info", "")
    /**
     * The store.int calls below take the default first and the key second, the reverse of
     * store.string and store.boolean.
     */
    val phoneModelInfoOk = store.boolean("phone_model_info_is_ok", false)
    val phoneCpuInfoOk = store.boolean("phone_cpu_info_is_ok", false)

    // 配置刷新
    val lastConfigUpdateVersion = store.int(0, "last_config_update_version")

    /**
     * The same setting under the name the advanced settings page reads: it redoes the device-info
     * refresh while this stored version is below the app's version code (384, inlined there as
     * 24 * 16).
     */
    val miuiVersion: PrefValue<Int>
        get() = lastConfigUpdateVersion

    /**
     * The token, the cached sentence and its update time are three separate keys, so any one of
     * them can be reset without touching the others.
     */
    val jirishiciToken = store.string("jirishici_token", "")
    val jirishiciSentenceLastUpdateTime = store.long("jirishici_sentence_last_update_time")
    val jirishiciSentence = store.string("jirishici_sentence", "")

    // 毛选的内容
    val maoxuanContentLastUpdateTime = store.long("maoxuan_content_last_update_time")
    /**
     * Paired with the update time above, which is a store.long with no default given here.
     */
    val maoxuanContent = store.string("maoxuan_content", "")

    // 摸摸倒计时相关设置-开始时间
    val teldeMexCountdownStartHour = store.int(0, "fish_work_countdown_start_hour")
    /**
     * Work start and end keep hours and minutes in separate keys, and all four default to 0, so an
     * unset start and end both read as 00:00.
     */
    val teldeMexCountdownStartMinute = store.int(0, "fish_work_countdown_start_minute")
    // 结束时间
    val teldeMexCountdownEndHour = store.int(0, "fish_work_countdown_end_hour")
    val teldeMexCountdownEndMinute = store.int(0, "fish_work_countdown_end_minute")
    // 中饭开始-结束
    val teldeMexCountdownLunchStartHour = store.int(-1, "fish_work_countdown_lunch_start_hour")
    /**
     * The lunch fields default to -1, which is outside any clock hour or minute, so an unset break
     * can be told apart from one set at midnight.
     */
    val teldeMexCountdownLunchStartMinute = store.int(-1, "fish_work_countdown_lunch_start_minute")
    val teldeMexCountdownLunchEndHour = store.int(-1, "fish_work_countdown_lunch_end_hour")
    val teldeMexCountdownLunchEndMinute = store.int(-1, "fish_work_countdown_lunch_end_minute")
    // 晚饭开始-结束
    val teldeMexCountdownDinnerStartHour = store.int(-1, "fish_work_countdown_dinner_start_hour")
    /**
     * The dinner fields use the same -1 default as lunch.
     */
    val teldeMexCountdownDinnerStartMinute = store.int(-1, "fish_work_countdown_dinner_start_minute")
    val teldeMexCountdownDinnerEndHour = store.int(-1, "fish_work_countdown_dinner_end_hour")
    /**
     * The workday setting that follows is seven comma-separated flags; its default "1,1,1,1,1,0,0"
     * marks the first five entries 1 and the last two 0.
     */
    val teldeMexCountdownDinnerEndMinute = store.int(-1, "fish_work_countdown_dinner_end_minute")
    // 工作日
    val teldeMexCountdownWorkday = store.string("fish_work_countdown_workday", "1,1,1,1,1,0,0")

    /**
     * On a fresh install appAgreement reads true and privacyAgreed reads false.
     */
    val appAgreement = store.boolean("app_agreement", true)
    val privacyAgreed = store.boolean("privacy_agreed", false)

    // 前台常驻通知
    val appForegroundNotification = store.boolean("app_foreground_notification", true)

    // float 类型的设置直接构造并登记到 store
    val teldeMexMoneyHourWage = PrefValue(store.preferences, "fish_work_money_hour_wage", 0.0f, PrefsType.FLOAT)
        .also { store.values.add(it) }
    /**
     * The default is fixed once, at initialization: a Chinese locale gives "老板" and any other
     * gives "Boss". A later locale change does not alter this default for the running process.
     */
    val teldeMexMoneyBossName = store.string("fish_work_money_boss_name", if (LocaleUtils.isChineseLocale()) "老板" else "Boss")

    // 核酸小组件点击刷新时询问是否更新采样时间
    val refreshEnabled = store.boolean("nucleic_acid_refresh_enabled", true)

    // 安装渠道
    val installMarket = store.string("install_market", "")

    //
    // 跟车有关的设置
    //

    val carDataNormelio = store.string("car_data_normelio", "")

    // 车型，以字符串保存，读取时由 fromString 转换
    val carType = PrefValue(store.preferences, "car_type", Brand.NORMELIO, MappedType(Brand::fromString))
        .also { store.values.add(it) }

    // 车widget数据
    val carWidgetData = store.string("car_widget_data", "")
    // 车widget是否登录
    val drasaDexSuccess = store.boolean("car_login_success", false)
    // 车widget登录后待刷新（登录页置位，刷新时读取）
    val widgetsNeedRefresh = store.boolean("car_widgets_need_refresh", false)
    // 车widget上次自动刷新的时间
    val carWidgetRefreshLastTime = store.string("car_widget_refresh_last_time", "12:59")

    // app隐藏到背景
    val appHideBackground = store.boolean("app_hide_background", false)

    // 车widget上次更新时间
    val carInfoLastUpdateTime = store.long("car_info_last_update_time")
    // 车widget上次点击更新时间
    val carInfoLastUpdateTimeForClick = store.long("car_info_last_update_time_for_click")
    // 车widget体验权限（体验到期后关闭）
    val carTrialEnabled = store.boolean("car_trial_enabled", true)

    // 车的基础配置信息
    val configBasicInfo = store.string("config_basic_info", "")
    // 车图
    val carImage = store.string("carImage", "")
    // 本地车图
    val carLocalImagePath = store.string("car_local_image_path", "")
    // lynkco车VIN
    val carNormelioVin = store.string("car_normelio_vin", "")
    // 用户自定义车名
    val carCustomName = store.string("car_custom_name", "")

    val carVwClientId = store.string("car_vw_client_id", "")

    // fawvw登录数据
    val carDataFawvwLogin = store.string("car_data_fawvw_login", "")

    /**
     * The remember flag, phone and password are separate keys with defaults false, "" and "", so
     * clearing one leaves the other two stored.
     */
    val drasaDexRemember = store.boolean("car_login_remember", false)
    val drasaDexPhone = store.string("car_login_phone", "")
    val drasaDexPwd = store.string("car_login_pwd", "")

    //
    // 快捷方式有关的设置
    //

    // 天气小部件的天气内容
    val shortcutWeatherStr = store.string("shortcut_weather_str", "")

    // 天气小部件的天气相关的城市信息
    val shortcutWeatherCityJson = store.string("shortcut_weather_city_json", "")

    // 健康码的json数据内容
    val shortcutHealthCodeJson = store.string("shortcut_health_code_json", "")

    // 小组件背景样式
    val shortcutWidgetBgStyle = store.int(1, "shortcut_widget_bg_style")

    /**
     * The vouchers flag and its string follow the same pattern, false and "" until they are
     * written.
     */
    val drasaDexWithVouchers = store.boolean("car_login_with_vouchers", false)
    val drasaDexVouchers = store.string("car_login_vouchers", "")

    // 扫码
    val shortcutScanUseAlipay = store.boolean("shortcut_scan_use_alipay", true)

    // 付款码
    val shortcutPayUseAlipay = store.boolean("shortcut_pay_use_alipay", true)

    // 骑行码
    val shortcutRidingUseAlipay = store.boolean("shortcut_riding_use_alipay", true)

    // 乘车码
    val shortcutRouteUseAlipay = store.boolean("shortcut_route_use_alipay", true)

    //
    // 系统信息
    //

    // 程序的上次启动时间
    val appLastStartTime = store.long("app_last_start_time")

    // 评分框上次显示时间
    val marketDialogLastShowTime = store.long("market_dialog_last_show_time")

    // 评分对话框是否已经点了
    val marketDialogPositive = store.boolean("market_dialog_positive", false)

    // 会员指南对话框是否已经显示了
    val vipGuideDialogIsShowed = store.boolean("vip_guide_dialog_is_showed", false)

    //
    // 桌面小组件设置
    val time2x2WidgetHourColor = store.int(-1, "time_2x2_widget_hour_color")
    /**
     * The style starts at 1, the same as shortcutWidgetBgStyle, while the hour colour starts at
     * -1.
     */
    val time2x2WidgetStyle = store.int(1, "time_2x2_widget_style")

    // 汽车小组件：上次手动刷新时间、数据更新时间
    val lastRefreshTime = store.long("car_widget_last_refresh_time")
    /**
     * These keys are distinct from carInfoLastUpdateTime and carInfoLastUpdateTimeForClick, so
     * writing one pair of times never changes the other.
     */
    val dataUpdateTime = store.long("car_widget_data_update_time")

    // 显示使用指南
    val userGuideShown = store.boolean("user_guide_shown", false)

    // admob在调试模式
    val admobDebug = store.boolean("admob_debug", false)

    // 开屏广告开关：关闭时不拉取启动配置，也不预加载开屏广告
    val splashAdFlag = store.boolean("splash_ad_flag", true)

    // 小组件常驻服务开关
    val widgetBridge = store.boolean("widget_bridge", true)

    // 是否拥有安装应用权限
    val installAppsPermission = store.boolean("install_apps_permission", false)

    /**
     * The day word the fish-work money widget appends to its countdown hint
     * (CountDownWidgetUpdater.showMessage). The tree states no text of its own for it; the
     * nearest string resource is the "today" label.
     */
    fun getAllToDayText(): String = AppContextHolder.getContext().getString(R.string.label_today)
}
