/*
 * Declares how to pick picture and preview sizes from candidate sizes given a reference size, and
 * which camera facing applies.
 */
package app.camera;

import android.util.Size;

import java.util.List;

public interface SizeStrategy {
    Size selectPictureSize(List<Size> list, Size size);

    int getFacing();

    Size selectPreviewSize(List<Size> list, Size size);
}
