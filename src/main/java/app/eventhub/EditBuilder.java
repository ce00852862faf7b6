/*
 * A mutable holder for an edit: an untyped layer list, a video transform defaulting to
 * ResizeStrategy.PASSTHROUGH, and a crop mapper defaulting to ResizeStrategy.CROP.
 */
package app.eventhub;

import java.util.ArrayList;

import media.render.ResizeStrategy;
import media.render.RectMapper;
import media.render.VideoInfoTransform;

public final class EditBuilder {

    public final ArrayList layers = new ArrayList<>();
    public VideoInfoTransform transform = ResizeStrategy.PASSTHROUGH;
    public RectMapper cropProvider = ResizeStrategy.CROP;
}
