package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsicsKt;

import com.applovin.exoplayer2.g.f.c;
import com.applovin.exoplayer2.j.b;
import com.applovin.exoplayer2.v;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dialog.ComposableDialogHost;

import ranking.RankedItem;

import sorting.SortableItem;

import app.bluetooth.ui2.ComposeCallback;
import widget.WidgetRenderContext;

import chart.ChartUtils;
import chart.BoxContentHelper;

import selection.ComposableBlocks;
import selection.ComposeUiHelperF;
import selection.BatteryLevels;
import app.billing.DragStartHandler;

import holders.GsonHolder;

import ordering.CameraThread;
import ordering.ActionItem;

import kotlin.Pair;

/**
 * One comparator class serving many element types; kind chooses the branch, and elements of the
 * wrong type throw ClassCastException.
 */
public final class OooO00o_2 implements Comparator {
    public final int OooO0oO;

    public OooO00o_2(int kind) {
        this.OooO0oO = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kinds 23 and up all reach the default weight comparison.
        int kind = this.OooO0oO;
        switch (kind) {
            case 0:
                return LayoutNode.OooO00o((LayoutNode) first, (LayoutNode) second);
            case 1:
                return LayoutIntrinsicsKt.OooO00o((Pair) first, (Pair) second);
            case 2:
                return c.a_2.OooO00o((c.a_2) first, (c.a_2) second);
            case 3:
                return b.OooO00o((v) first, (v) second);
            case 4:
                return com.applovin.exoplayer2.j.c.OooO00o((Integer) first, (Integer) second);
            case 5:
                return com.applovin.exoplayer2.j.c.OooO0O0((Integer) first, (Integer) second);
            case 6:
                return SortUtils.OooO0O0((LocalMedia) first, (LocalMedia) second);
            case 7:
                return SortUtils.OooO00o((LocalMediaFolder) first, (LocalMediaFolder) second);
            case 8: {
                // Second and first are swapped, so higher rank sorts first.
                RankedItem rankedItem = (RankedItem) first;
                return Integer.compare(((RankedItem) second).rank, rankedItem.rank);
            }
            case 9: {
                SortableItem sortableItem = (SortableItem) first;
                SortableItem sortableItem2 = (SortableItem) second;
                // Ties on order fall back to key, giving a full ordering when keys differ.
                int compare = Integer.compare(sortableItem.order, sortableItem2.order);
                if (compare == 0) {
                    return sortableItem.key.compareTo(sortableItem2.key);
                }
                return compare;
            }
            case 10: {
                ComposeCallback composeCallback = (ComposeCallback) first;
                ComposeCallback composeCallback2 = (ComposeCallback) second;
                return WidgetRenderContext.compareKeys(composeCallback.content.sortKey, composeCallback2.content.sortKey);
            }
            case 11: {
                scores.ScoreEntry scoreEntry = (scores.ScoreEntry) first;
                scores.ScoreEntry scoreEntry2 = (scores.ScoreEntry) second;
                // Secondary score descending, then primary key and secondary key ascending.
                int compare = Integer.compare(scoreEntry2.secondaryScore, scoreEntry.secondaryScore);
                if (compare == 0 && (compare = scoreEntry.primaryKey.compareTo(scoreEntry2.primaryKey)) == 0) {
                    compare = scoreEntry.secondaryKey.compareTo(scoreEntry2.secondaryKey);
                }
                return compare;
            }
            case 12: {
                scores.ScoreEntry scoreEntry = (scores.ScoreEntry) first;
                scores.ScoreEntry scoreEntry2 = (scores.ScoreEntry) second;
                // Primary score descending, and both key tiebreaks also descending because the
                // operands are swapped.
                int compare = Integer.compare(scoreEntry2.primaryScore, scoreEntry.primaryScore);
                if (compare == 0 && (compare = scoreEntry2.primaryKey.compareTo(scoreEntry.primaryKey)) == 0) {
                    compare = scoreEntry2.secondaryKey.compareTo(scoreEntry.secondaryKey);
                }
                return compare;
            }
            case 13: {
                ChartUtils chartUtils = (ChartUtils) first;
                ChartUtils chartUtils2 = (ChartUtils) second;
                return Integer.compare(chartUtils.point.index, chartUtils2.point.index);
            }
            case 14: {
                BoxContentHelper boxContentHelper = (BoxContentHelper) first;
                BoxContentHelper boxContentHelper2 = (BoxContentHelper) second;
                return Long.compare(boxContentHelper.position, boxContentHelper2.position);
            }
            case 15: {
                ComposableDialogHost dialogHost = (ComposableDialogHost) first;
                ComposableDialogHost dialogHost2 = (ComposableDialogHost) second;
                // Subtraction gives descending priority; very large opposite-sign priorities can
                // overflow int.
                return dialogHost2.priority - dialogHost.priority;
            }
            case 16: {
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                // -1 sorts before every other value and two -1s are equal. Example: [3, -1, 1]
                // sorts to [-1, 1, 3].
                if (num.intValue() == -1) {
                    return num2.intValue() != -1 ? -1 : 0;
                }
                if (num2.intValue() == -1) {
                    return 1;
                }
                // Plain subtraction can overflow for far-apart values.
                return num.intValue() - num2.intValue();
            }
            case 17: {
                // Imposes no order between the two values.
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                CameraThread valueOrdering = BatteryLevels.valueOrdering;
                return 0;
            }
            case 18: {
                List list = (List) first;
                List list2 = (List) second;
                // Compares lists by their best element under kind 21, then by size, then by the
                // best element under kind 22. Empty lists make Collections.max throw.
                return ActionItem.classify(ComposableBlocks.comparePreferences((ComposableBlocks) Collections.max(list, new OooO00o_2(21)), (ComposableBlocks) Collections.max(list2, new OooO00o_2(21)))).compareInts(list.size(), list2.size()).compareWith((ComposableBlocks) Collections.max(list, new OooO00o_2(22)), (ComposableBlocks) Collections.max(list2, new OooO00o_2(22)), new OooO00o_2(22)).result();
            }
            case 19: {
                List list = (List) first;
                List list2 = (List) second;
                // Takes each list's natural maximum; an empty list throws NoSuchElementException.
                return ((DragStartHandler) Collections.max(list)).compareSelection((DragStartHandler) Collections.max(list2));
            }
            case 20: {
                List list = (List) first;
                List list2 = (List) second;
                // Only the first elements are compared; an empty list throws.
                return ((ComposeUiHelperF) list.get(0)).compareFirst((ComposeUiHelperF) list2.get(0));
            }
            case 21:
                return ComposableBlocks.comparePreferences((ComposableBlocks) first, (ComposableBlocks) second);
            case 22: {
                ComposableBlocks blocks = (ComposableBlocks) first;
                ComposableBlocks otherBlocks = (ComposableBlocks) second;
                CameraThread qualityOrdering;
                // Quality ordering is natural only when the first item fits both limits; otherwise
                // it is reversed.
                if (blocks.withinMaxConstraints && blocks.withinRendererCapabilities) {
                    qualityOrdering = BatteryLevels.valueOrdering;
                } else {
                    qualityOrdering = BatteryLevels.valueOrdering.reverse();
                }
                Integer bitrate = blocks.bitrate;
                Integer otherBitrate = otherBlocks.bitrate;
                // With forceLowestBitrate set, lower bitrate wins first; otherwise bitrate is
                // skipped at this step.
                CameraThread bitrateOrdering = blocks.parameters.forceLowestBitrate ? BatteryLevels.valueOrdering.reverse() : BatteryLevels.noOrdering;
                // The last step compares bitrate under quality ordering as a final tiebreak.
                return ordering.BundleEntry.start.compareWith(bitrate, otherBitrate, bitrateOrdering).compareWith(blocks.pixelCount, otherBlocks.pixelCount, qualityOrdering).compareWith(bitrate, otherBlocks.bitrate, qualityOrdering).result();
            }
            case 23: {
                GsonHolder gsonHolder = (GsonHolder) first;
                GsonHolder gsonHolder2 = (GsonHolder) second;
                // Subtraction order; large opposite-sign values can overflow.
                return gsonHolder.order - gsonHolder2.order;
            }
            default: {
                GsonHolder gsonHolder = (GsonHolder) first;
                GsonHolder gsonHolder2 = (GsonHolder) second;
                // Float.compare puts NaN after all other values and -0.0 before 0.0.
                return Float.compare(gsonHolder.weight, gsonHolder2.weight);
            }
        }
    }
}
