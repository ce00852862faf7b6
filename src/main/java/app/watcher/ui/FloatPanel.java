/*
 * Contract for a titled view that can be attached to a parent, expanded or collapsed, and
 * refreshed.
 */
package app.watcher.ui;

import android.view.View;
import android.view.ViewGroup;

public interface FloatPanel {
    void attachTo(ViewGroup viewGroup);

    View getView();

    void setExpanded(boolean expanded);

    String title();

    void update();
}
