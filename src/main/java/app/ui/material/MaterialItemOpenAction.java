/*
 * Click action for a MaterialItem that opens either a web detail page or the theme preview screen,
 * depending on $default. Cases 0, 1 and 2 each build a URL from the item's id through a WebUrls
 * helper and pass it to ActivityLauncher.openUrl. Any other value starts FragHubActivity with the
 * theme preview fragment and the id as extras. Every branch returns Unit.
 */
package app.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.MaterialItem;

import app.explore3.ActivityLauncher;
import app.links.WebUrls;
import app.themes.ThemePreviewFragment;
import app.language.ui.UiHelpers;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MaterialItemOpenAction implements Function0 {

  public final int $default;

  public final android.content.Context context;

  public final MaterialItem item;

  public MaterialItemOpenAction(
      final android.content.Context context, final MaterialItem item, final int $default) {

    this.$default = $default;

    this.context = context;
    this.item = item;
  }

  @Override
  public Object invoke() {
    String empty = "";
    Unit unit = Unit.INSTANCE;
    MaterialItem item = this.item;

    switch ($default) {
      case 0:
        {
          String baseUrl = WebUrls.baseUrl;
          String id = item.getItem().getId();
          // A null id becomes the empty string, so the URL helper always receives a non-null
          // value; cases 1 and 2 do the same.
          String chargingDetailUrl = WebUrls.chargingDetailUrl(id != null ? id : empty);
          ActivityLauncher.openUrl(context, chargingDetailUrl, false, false, false, 510);
          return unit;
        }

      case 1:
        {
          String baseUrl = WebUrls.baseUrl;
          String id = item.getItem().getId();
          String earphoneDetailUrl = WebUrls.earphoneDetailUrl(id != null ? id : empty);
          ActivityLauncher.openUrl(context, earphoneDetailUrl, false, false, false, 510);
          return unit;
        }

      case 2:
        {
          String baseUrl = WebUrls.baseUrl;
          String id = item.getItem().getId();
          String velroZaDetailUrl = WebUrls.velroZaDetailUrl(id != null ? id : empty);
          ActivityLauncher.openUrl(context, velroZaDetailUrl, false, false, false, 510);
          return unit;
        }

      default:
        {
          Pair[] pairs = new Pair[1];
          String id = item.getItem().getId();
          // Unlike in the URL cases, the id is put into the bundle as read and is not replaced
          // with an empty string when null.
          pairs[0] = new Pair("id", id);
          Bundle extras = BundleKt.bundleOf(pairs);
          Context context = this.context;
          Intent intent = new Intent(context, FragHubActivity.class);
          // The fragment_hub entry carries ThemePreviewFragment's class. The id extras are merged
          // into this same bundle before it is handed to putExtrasAndStart.
          Bundle arguments =
              BundleKt.bundleOf(new Pair("fragment_hub", ThemePreviewFragment.class));
          if (extras != null) {
            arguments.putAll(extras);
          }
          UiHelpers.putExtrasAndStart(intent, arguments, intent, context, intent);
          return unit;
        }
    }
  }
}
