package io.belvinor.android.box.ui.invocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.audio.templeblock.TempleBlockFragment;
import app.explore3.ActivityLauncher;
import app.viewbinding.DetailHeaderBinding;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.AudioTempleBlockDetailActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 31, wooden fish: the wooden fish added from its page (rewarded ad, add dialog) draws on the
 * placed widget; a tap on it strikes it with "功德 + 1", and the wooden-fish page's auto knock
 * strikes it with the text set on that page.
 */
@RunWith(RobolectricTestRunner.class)
public class WoodenFishWidgetTest {

    @Test
    public void theWoodenFishAddedFromItsPageStrikesOnATapAndOnTheAutoKnock() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "audio-temple-block", "audio-temple-block", "small", null));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InvocationTempleSettingActivity.class.getName(), opened.getComponent().getClassName());
        InvocationTempleSettingActivity page = Robolectric.buildActivity(InvocationTempleSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.iv_wooden)).getDrawable() != null);
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.iv_wooden).performClick());
        AddWidgetFlow.waitFor(() -> merits(widgets, appWidgetId).contains("功德 + 1"));
        // On a 2x2 cell (170 dp) the fish sits in the middle, wider than a finger (48 dp), the merit text above it.
        float dp = app.getResources().getDisplayMetrics().density;
        int cell = Math.round(170 * dp);
        View card = widgets.getViewFor(appWidgetId);
        card.measure(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, cell, cell);
        Rect fish = placeIn(card, card.findViewById(R.id.iv_wooden));
        assertTrue(fish.toString(), fish.width() >= 48 * dp && fish.contains(cell / 2, cell / 2));
        assertTrue(placeIn(card, card.findViewById(R.id.tv_merit)).bottom <= fish.top);

        // The wooden-fish page: its text changed to "平安 + 1", then its auto knock.
        AudioTempleBlockDetailActivity detail = Robolectric.buildActivity(AudioTempleBlockDetailActivity.class).setup().get();
        AddWidgetFlow.idle(20);
        TempleBlockFragment fragment = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TempleBlockFragment) fragment = (TempleBlockFragment) f;
        }
        DetailHeaderBinding binding = fragment.binding();
        // The page's fish, "Change text" and "auto knock" have sizes and lie apart.
        View header = binding.getRoot();
        assertFalse(Rect.intersects(placeIn(header, binding.ivBanner), placeIn(header, binding.tvTitle)));
        assertFalse(Rect.intersects(placeIn(header, binding.tvTitle), placeIn(header, binding.tvInfo)));
        assertTrue(binding.tvTitle.performClick()); // "change text"
        AddWidgetFlow.idle(5);
        Dialog text = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && shown.findViewById(R.id.edit_text) != null) text = shown;
        assertNotNull("no text dialog", text);
        ((EditText) text.findViewById(R.id.edit_text)).setText("平安 + 1");
        assertTrue(text.findViewById(R.id.btn_ok).performClick());
        assertEquals("平安 + 1", binding.tvDesc.getText().toString());
        assertTrue(binding.tvInfo.performClick()); // "auto knock"
        try {
            AddWidgetFlow.waitFor(() -> merits(widgets, appWidgetId).contains("平安 + 1"));
        } finally {
            if (fragment.getPendingJob() != null) fragment.getPendingJob().cancel(null);
        }
    }

    /** Where [view] lies in [root]; it has a size. */
    private static Rect placeIn(View root, View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) root).offsetDescendantRectToMyCoords(view, place);
        assertFalse(place.toString(), place.isEmpty());
        return place;
    }

    /** The texts that popped up on the placed fish. */
    private static List<String> merits(ShadowAppWidgetManager widgets, int appWidgetId) {
        List<String> texts = new ArrayList<>();
        for (int slot : new int[] {R.id.fl_block, R.id.fl_block_alt}) {
            ViewGroup block = widgets.getViewFor(appWidgetId).findViewById(slot);
            for (int i = 0; i < block.getChildCount(); i++) {
                View merit = block.getChildAt(i).findViewById(R.id.tv_merit);
                texts.add(((TextView) merit).getText().toString());
            }
        }
        return texts;
    }
}
