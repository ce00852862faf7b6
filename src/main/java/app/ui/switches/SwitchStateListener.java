/*
 * Callbacks for a SwitchView turning checked or unchecked.
 */
package app.ui.switches;

import com.github.iielse.switchbutton.SwitchView;

public interface SwitchStateListener {
   void onChecked(SwitchView switchView);

   void onUnchecked(SwitchView switchView);
}
