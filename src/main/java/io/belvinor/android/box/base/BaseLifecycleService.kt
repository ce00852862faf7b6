/*
 * A LifecycleService base that wraps its base context through ContextHelper before attachment and,
 * once created, launches a ContextObserveBlock in lifecycleScope, so that coroutine is cancelled
 * when the service is destroyed.
 */
package io.belvinor.android.box.base

import android.content.Context
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import contextutil.ContextHelper
import contextutil.ContextObserveBlock
import kotlinx.coroutines.launch

abstract class BaseLifecycleService : LifecycleService() {
  /**
   * Final so that no subclass can skip the ContextHelper wrapping.
   */
  public final override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(ContextHelper.wrap(this, newBase))
  }

  override fun onCreate() {
    super.onCreate()
    val contextState = ContextHelper.contextState
    lifecycleScope.launch(block = ContextObserveBlock(this, null, null))
  }
}
