/*
 * A mutable description of an available update. Its equality uses only availableVersion,
 * downloadUrl and md5, so two instances that differ only in hasUpdate, forceUpdate or releaseNotes
 * compare equal.
 */
package io.belvinor.android.update.model

import androidx.annotation.Keep

@Keep
class Upgrade {

  /**
   * 版本号
   */
  var availableVersion: String? = null

  /**
   * 下载链接
   */
  var downloadUrl: String? = null

  /**
   * 是否需要升级
   */
  var hasUpdate: Boolean = false

  /**
   * 是否强制升级
   */
  var forceUpdate: Boolean = false

  /**
   * 检验码
   */
  var md5: String? = null

  /**
   * 新版本介绍
   */
  var releaseNotes: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class check means a subclass instance never equals an Upgrade.
    if (javaClass != other?.javaClass) return false

    other as Upgrade

    if (availableVersion != other.availableVersion) return false
    if (downloadUrl != other.downloadUrl) return false
    if (md5 != other.md5) return false

    return true
  }

  /**
   * Combines the same three fields as equals, with a multiplier of 31 and null as 0, so equal
   * objects hash alike.
   */
  override fun hashCode(): Int {
    var result = availableVersion?.hashCode() ?: 0
    result = 31 * result + (downloadUrl?.hashCode() ?: 0)
    result = 31 * result + (md5?.hashCode() ?: 0)
    return result
  }
}
