package app.camera;

import android.util.Size;

import java.util.List;

/**
 * Implementations pick one Size from the candidate list, given a requested Size.
 */
public interface SizeStrategy {
    Size chooseFallbackSize(List<Size> list, Size size);

    int getSizeCount();

    Size chooseOptimalSize(List<Size> list, Size size);
}
