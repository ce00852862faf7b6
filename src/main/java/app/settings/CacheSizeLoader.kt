/*
 * Computes the image cache size for the fragment's context and formats it as text. It then shows
 * that text as the right-hand text of the itemAbout row, switching to the main dispatcher only for
 * that view update.
 */
package app.settings

import app.explore3.ImageHelper
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCacheSize(
        fragment: AdvancedSettingsFragment,
        binding: FragmentAdvancedSettingBinding
) {
        val cacheSize = ImageHelper.instance.calculateCacheSize(fragment.requireContext())
        // Human-readable size using binary (1024-based) units
        val s = if (cacheSize >= 1024) {
                // Example: 1536 bytes gives exponent 1, so 1536 / 1024 = 1.5 and letter K, giving
                // "1.5 KB".
                String.format(
                        "%.1f %sB",
                        cacheSize / Math.pow(1024.0, (Math.log(cacheSize.toDouble()) / Math.log(1024.0)).toInt().toDouble()),
                        "KMGTPE"[(Math.log(cacheSize.toDouble()) / Math.log(1024.0)).toInt() - 1]
                )
        } else {
                "$cacheSize B"
        }

        withContext(Dispatchers.Main) { binding.itemAbout.setRightText(s) }
}
