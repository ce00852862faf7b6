/*
 * Click action for a MaterialItem that logs the click through MaterialComposables.logCardClick
 * with the given WidgetTrackable and then navigates. With $default 0 the item is logged as a theme
 * and the theme preview screen is started through FragHubActivity. With any other value it is
 * logged as a widget, and the matching ExploreItemData is looked up and launched. Logging always
 * comes before navigation, so a click is recorded even when nothing opens.
 */
package app.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import io.belvinor.android.box.data.MaterialItem;

import analytics.events.WidgetTrackable;

import app.explore.actions.ExploreDataHolder;
import app.explore3.ActivityLauncher;
import app.language.ui.UiHelpers;
import app.themes.ThemePreviewFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaterialItemTrackAction implements Function0 {
  public final Context context;

  public final MaterialItem item;
  public final WidgetTrackable router;

  public final int $default;

  public MaterialItemTrackAction(
      final WidgetTrackable router,
      final MaterialItem item,
      final Context context,
      final int $default) {

    this.$default = $default;

    this.router = router;
    this.item = item;
    this.context = context;
  }

  @Override
  public Object invoke() {

    switch ($default) {
      case 0:
        {
          final MaterialItem item = this.item;
          final String id = item.getItem().getId();
          // A null id is logged as the empty string. The id put into the extras below is read
          // again and left unchanged.
          final String itemId = id == null ? "" : id;

          MaterialComposables.logCardClick(router, "theme", itemId, null, null, null);

          final Pair[] pairs = new Pair[1];
          final String id1 = item.getItem().getId();
          pairs[0] = new Pair("id", id1);
          final Bundle extras = BundleKt.bundleOf(pairs);
          final Context context = this.context;
          final Intent intent = new Intent(context, FragHubActivity.class);
          final Bundle arguments =
              BundleKt.bundleOf(new Pair("fragment_hub", ThemePreviewFragment.class));
          if (extras != null) {
            arguments.putAll(extras);
          }
          UiHelpers.putExtrasAndStart(intent, arguments, intent, context, intent);

          return Unit.INSTANCE;
        }

      default:
        {
          final MaterialItem item = this.item;
          final String id = item.getItem().getId();
          final String itemId = id == null ? "" : id;
          final String widgetFamily = item.getItem().getWidgetFamily();
          final String family = widgetFamily == null ? "" : widgetFamily;
          final ExploreItemDefaultEntry entry = item.getItem().getEntry();
          final String pattern;
          if (entry != null) {
            pattern = entry.getPattern();
          } else {
            pattern = null;
          }
          // Widget family and entry pattern each fall back to the empty string when missing,
          // whether the entry itself or its pattern is null.
          final String entryPattern = pattern == null ? "" : pattern;

          MaterialComposables.logCardClick(router, "widget", itemId, null, family, entryPattern);

          // The lookup key is the widget type and the widget family, each defaulted to empty when
          // null, plus an empty third argument.
          final ExploreDataHolder holder = ExploreDataHolder.WidgetDataFactory.getInstance();
          final String widgetType = item.getItem().getWidgetType();
          final String type = widgetType == null ? "" : widgetType;
          final String widgetFamily1 = item.getItem().getWidgetFamily();
          final ExploreItemData data =
              holder.findItem(type, widgetFamily1 == null ? "" : widgetFamily1, "");
          // When findItem returns null, the click has already been logged but nothing is launched.
          if (data != null) {
            ActivityLauncher.launchExploreItem(context, data, "");
          }

          return Unit.INSTANCE;
        }
    }
  }
}
