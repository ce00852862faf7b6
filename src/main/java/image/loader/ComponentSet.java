/*
 * Groups five raw component lists for ImageLoader. The constructor keeps the caller's list
 * references, not copies, so later changes through those lists stay visible here.
 */
package image.loader;

import java.util.List;

public final class ComponentSet {
    public final List fetchers;
    public final List decoders;
    public final List mappers;
    public final List interceptors;
    public final List keyers;

    public ComponentSet(List fetchers,
                        List decoders,
                        List mappers,
                        List interceptors,
                        List keyers) {
        this.fetchers = fetchers;
        this.decoders = decoders;
        this.mappers = mappers;
        this.interceptors = interceptors;
        this.keyers = keyers;
    }
}
