/*
 * Groups the configuration sections into one object. Each section has a default, so one left out
 * becomes an empty map or list, or null where the type is nullable. ConfigBasicInfo sits under
 * config, and fish_work_link maps each key to a further string map.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Map properties are typed as read-only Map even though their defaults come from mutableMapOf.
 * cpuOther and health_code are typed MutableList, so holders of an instance can change those lists
 * in place.
 */
@Keep
class ConfigData(
    val phone: Map<String, String> = mutableMapOf(),
    val cpu: Map<String, String> = mutableMapOf(),
    val config: ConfigBasicInfo = ConfigBasicInfo(),
    val carImage: Map<String, String> = mutableMapOf(),
    val cpuOther: MutableList<ConfigCpuOther> = mutableListOf(),
    val health_code: MutableList<HealthCodeResult> = mutableListOf(),
    val music_app: List<MusicApp> = listOf(),
    val count_down_event: List<ConfigCountDownEvent> = listOf(),
    val fish_work_link: Map<String, Map<String, String>> = mutableMapOf(),
    val takeaway: Map<String, String> = mutableMapOf(),
    val tutorials: Map<String, String> = mutableMapOf(),
    val taobao: TaobaoInfo? = null,
    val google_play_update: AppUpdate? = null,
    val trending: List<SearchHotKeyword>? = null,
    val diy_wallpaper_list_android: ListResponse<MaterialData>? = null,
    val diy_wallpaper_list_android_beta: ListResponse<MaterialData>? = null,
    val to_life_purchase_interval: Map<String, Int>? = null,
    val moreApps: List<SettingMoreAppData> = mutableListOf(),
    val moreAppsGP: List<SettingMoreAppData> = mutableListOf(),
)
