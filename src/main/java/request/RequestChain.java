/*
 * Holds a root view holder plus a growable list of segments, seeded with the constructor's
 * segment.
 */
package request;

import app.session.AdViewHolder;

import java.util.ArrayList;

public final class RequestChain {
   public final AdViewHolder root;
   public final ArrayList segments = new ArrayList();

   public RequestChain(AdViewHolder root, String segment) {
      this.root = root;
      this.segments.add(segment);
   }
}
