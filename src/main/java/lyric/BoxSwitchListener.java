/*
 * Two callbacks, one per switch direction, each given the BoxSwitchView.
 */
package lyric;

import io.belvinor.android.box.view.BoxSwitchView;

public interface BoxSwitchListener {
    void onSwitchOn(BoxSwitchView boxSwitchView);

    void onSwitchOff(BoxSwitchView boxSwitchView);
}
