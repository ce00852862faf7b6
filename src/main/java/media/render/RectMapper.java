/*
 * Computes a rectangle of floats from two given sizes.
 */
package media.render;

import android.graphics.RectF;
import android.util.Size;

public interface RectMapper {

   RectF mapRect(Size size, Size size2);
}
