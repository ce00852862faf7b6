package androidx.compose.ui.node;

/*
 * Cases 0-13, 15 and 17-22 of androidx.compose.ui.node.OooO00o_2 (the merged comparator, an R8 outline
 * class of the project), moved out of its switch: nothing in the tree constructs an OooO00o_2 of those
 * kinds (the only constructor call is app/explore3/BillingContext.kt:820, kind 14, sorting WebVTT cues;
 * kinds 21 and 22 are built only inside case 18, which nothing reaches).
 * They name what stands nowhere in the tree: renamed internals of libraries (LayoutNode.OooO00o,
 * LayoutIntrinsicsKt, com.applovin.exoplayer2 g.f.c / j.b / j.c / v, SortUtils.OooO00o/OooO0O0 of the
 * picture selector), and classes no file declares (ranking.RankedItem, sorting.SortableItem,
 * widget.WidgetRenderContext with ComposeCallback.content.sortKey, scores.ScoreEntry, chart.ChartUtils,
 * dialog.ComposableDialogHost, selection.ComposableBlocks/ComposeUiHelperF/BatteryLevels,
 * ordering.CameraThread/ActionItem/BundleEntry); case 19 casts to app/billing/DragStartHandler.java,
 * which does not compile (its compareSelection on a Comparable).
 * The case lines stand as they were, one static method per case.
 */

import androidx.compose.ui.text.android.LayoutIntrinsicsKt;
import com.applovin.exoplayer2.g.f.c;
import com.applovin.exoplayer2.j.b;
import com.applovin.exoplayer2.v;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;
import dialog.ComposableDialogHost;
import ranking.RankedItem;
import sorting.SortableItem;
import app.bluetooth.ui2.ComposeCallback;
import widget.WidgetRenderContext;
import chart.ChartUtils;
import selection.ComposableBlocks;
import selection.ComposeUiHelperF;
import selection.BatteryLevels;
import app.billing.DragStartHandler;
import ordering.CameraThread;
import ordering.ActionItem;
import kotlin.Pair;
import java.util.Collections;
import java.util.List;

final class OooO00o_2Unreached {
    /** Case 0, as it stood. */
    static int case0(Object first, Object second) {
            // case 0
                return LayoutNode.OooO00o((LayoutNode) first, (LayoutNode) second);
    }

    /** Case 1, as it stood. */
    static int case1(Object first, Object second) {
            // case 1
                return LayoutIntrinsicsKt.OooO00o((Pair) first, (Pair) second);
    }

    /** Case 2, as it stood. */
    static int case2(Object first, Object second) {
            // case 2
                return c.a_2.OooO00o((c.a_2) first, (c.a_2) second);
    }

    /** Case 3, as it stood. */
    static int case3(Object first, Object second) {
            // case 3
                return b.OooO00o((v) first, (v) second);
    }

    /** Case 4, as it stood. */
    static int case4(Object first, Object second) {
            // case 4
                return com.applovin.exoplayer2.j.c.OooO00o((Integer) first, (Integer) second);
    }

    /** Case 5, as it stood. */
    static int case5(Object first, Object second) {
            // case 5
                return com.applovin.exoplayer2.j.c.OooO0O0((Integer) first, (Integer) second);
    }

    /** Case 6, as it stood. */
    static int case6(Object first, Object second) {
            // case 6
                return SortUtils.OooO0O0((LocalMedia) first, (LocalMedia) second);
    }

    /** Case 7, as it stood. */
    static int case7(Object first, Object second) {
            // case 7
                return SortUtils.OooO00o((LocalMediaFolder) first, (LocalMediaFolder) second);
    }

    /** Case 8, as it stood. */
    static int case8(Object first, Object second) {
            // case 8
                // Second and first are swapped, so higher rank sorts first.
                RankedItem rankedItem = (RankedItem) first;
                return Integer.compare(((RankedItem) second).rank, rankedItem.rank);
    }

    /** Case 9, as it stood. */
    static int case9(Object first, Object second) {
            // case 9
                SortableItem sortableItem = (SortableItem) first;
                SortableItem sortableItem2 = (SortableItem) second;
                // Ties on order fall back to key, giving a full ordering when keys differ.
                int compare = Integer.compare(sortableItem.order, sortableItem2.order);
                if (compare == 0) {
                    return sortableItem.key.compareTo(sortableItem2.key);
                }
                return compare;
    }

    /** Case 10, as it stood. */
    static int case10(Object first, Object second) {
            // case 10
                ComposeCallback composeCallback = (ComposeCallback) first;
                ComposeCallback composeCallback2 = (ComposeCallback) second;
                return WidgetRenderContext.compareKeys(composeCallback.content.sortKey, composeCallback2.content.sortKey);
    }

    /** Case 11, as it stood. */
    static int case11(Object first, Object second) {
            // case 11
                scores.ScoreEntry scoreEntry = (scores.ScoreEntry) first;
                scores.ScoreEntry scoreEntry2 = (scores.ScoreEntry) second;
                // Secondary score descending, then primary key and secondary key ascending.
                int compare = Integer.compare(scoreEntry2.secondaryScore, scoreEntry.secondaryScore);
                if (compare == 0 && (compare = scoreEntry.primaryKey.compareTo(scoreEntry2.primaryKey)) == 0) {
                    compare = scoreEntry.secondaryKey.compareTo(scoreEntry2.secondaryKey);
                }
                return compare;
    }

    /** Case 12, as it stood. */
    static int case12(Object first, Object second) {
            // case 12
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

    /** Case 13, as it stood. */
    static int case13(Object first, Object second) {
            // case 13
                ChartUtils chartUtils = (ChartUtils) first;
                ChartUtils chartUtils2 = (ChartUtils) second;
                return Integer.compare(chartUtils.point.index, chartUtils2.point.index);
    }

    /** Case 15, as it stood. */
    static int case15(Object first, Object second) {
            // case 15
                ComposableDialogHost dialogHost = (ComposableDialogHost) first;
                ComposableDialogHost dialogHost2 = (ComposableDialogHost) second;
                // Subtraction gives descending priority; very large opposite-sign priorities can
                // overflow int.
                return dialogHost2.priority - dialogHost.priority;
    }

    /** Case 17, as it stood. */
    static int case17(Object first, Object second) {
            // case 17
                // Imposes no order between the two values.
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                CameraThread valueOrdering = BatteryLevels.valueOrdering;
                return 0;
    }

    /** Case 18, as it stood. */
    static int case18(Object first, Object second) {
            // case 18
                List list = (List) first;
                List list2 = (List) second;
                // Compares lists by their best element under kind 21, then by size, then by the
                // best element under kind 22. Empty lists make Collections.max throw.
                return ActionItem.classify(ComposableBlocks.comparePreferences((ComposableBlocks) Collections.max(list, new OooO00o_2(21)), (ComposableBlocks) Collections.max(list2, new OooO00o_2(21)))).compareInts(list.size(), list2.size()).compareWith((ComposableBlocks) Collections.max(list, new OooO00o_2(22)), (ComposableBlocks) Collections.max(list2, new OooO00o_2(22)), new OooO00o_2(22)).result();
    }

    /** Case 19, as it stood. */
    static int case19(Object first, Object second) {
            // case 19
                List list = (List) first;
                List list2 = (List) second;
                // Takes each list's natural maximum; an empty list throws NoSuchElementException.
                return ((DragStartHandler) Collections.max(list)).compareSelection((DragStartHandler) Collections.max(list2));
    }

    /** Case 20, as it stood. */
    static int case20(Object first, Object second) {
            // case 20
                List list = (List) first;
                List list2 = (List) second;
                // Only the first elements are compared; an empty list throws.
                return ((ComposeUiHelperF) list.get(0)).compareFirst((ComposeUiHelperF) list2.get(0));
    }

    /** Case 21, as it stood. */
    static int case21(Object first, Object second) {
            // case 21
                return ComposableBlocks.comparePreferences((ComposableBlocks) first, (ComposableBlocks) second);
    }

    /** Case 22, as it stood. */
    static int case22(Object first, Object second) {
            // case 22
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
}
