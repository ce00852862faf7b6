/*
 * Shows one shared album item: AlbumPhotoItemBindingInflater builds its views, and PhotoItemBinder
 * runs in mode 0 on the binding and mode 1 on tracking bundles.
 */
package app.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BaseBindingFragment
import app.album.PhotoItemBinder
import app.viewbinding.DualIconTextBinding
import io.belvinor.android.box.data.SharedAlbumItemData

class AlbumPhotoItemFragment : BaseBindingFragment<DualIconTextBinding>() {

  /**
   * Nullable and public, so it stays null until something assigns it.
   */
  var sharedItem: SharedAlbumItemData? = null

  override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = AlbumPhotoItemBindingInflater.INSTANCE

  override fun createBindingCallback(): (DualIconTextBinding) -> Any? {
    return PhotoItemBinder(this, 0)
  }

  override fun createAltTrackingParams(): (Bundle) -> Any? {
    return PhotoItemBinder(this, 1)
  }
}
