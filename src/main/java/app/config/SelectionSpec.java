/*
 * Mutable set of picker options with no behaviour of its own; every field keeps its Java default
 * (false, 0, 0f, null) until a caller assigns it.
 */
package app.config;

import java.util.EnumSet;

import app.engine.OmPartner;

public final class SelectionSpec {
    public boolean autoAdd;
    public boolean countable;
    public boolean enableCapture;
    public int gridExpectedSize;
    public OmPartner imageEngine;
    public EnumSet mimeTypes;
    public int themeId;
    public boolean singleSelection;
    public int maxSelectable;
    public int maxImageSelectable;
    public int requestedOrientation;
    public float thumbnailScale;
}
