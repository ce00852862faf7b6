/*
 * Abstract TabLayout tab-selection listener; subclasses must implement every callback.
 */
package app.tab;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSelectionListener implements TabLayout.OnTabSelectedListener {
}
