/*
 * A FileProvider subclass that adds nothing, so it behaves exactly like FileProvider.
 */
package io.belvinor.android.update.mock

import androidx.core.content.FileProvider

class UpdateFileProvider : FileProvider()
