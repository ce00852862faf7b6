package media.extractor.adapter;

import android.graphics.RenderEffect;
import android.graphics.Shader;

/**
 * R8 outline helper of the app for a newer platform call (RenderEffect, API 31), kept under the
 * package the shrinker put it in: the blur effect of the BlurView copy's RenderEffectBlur, whose
 * body names the mirror tile mode. Callers check the API level first.
 */
public final class BlurScaleUtils {

    private BlurScaleUtils() {
    }

    /** A blur of radiusX by radiusY, edges mirrored. */
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }
}
