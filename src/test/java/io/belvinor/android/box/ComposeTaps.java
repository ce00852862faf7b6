package io.belvinor.android.box;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Taps a Compose element of a started activity by its text, as a user would: the clickable
 * element whose merged semantics show the text gets its click action (no compose ui-test here).
 */
public final class ComposeTaps {
    private ComposeTaps() {}

    /** The host's layout pass over the compose roots under [view] (the device lays them out on each frame). */
    public static void layOut(View view) {
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts the activity's compose roots show, clickable or not. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (RootForTest root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                out.add(textOf(node));
            }
        }
        return out;
    }

    /** Whether an element showing exactly {@code text} lies inside its compose root (a slid-away sheet's does not). */
    public static boolean shows(Activity activity, String text) {
        for (RootForTest root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            float bottom = root.getSemanticsOwner().getUnmergedRootSemanticsNode().getBoundsInRoot().getBottom();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                if (textOf(node).equals(text) && node.getBoundsInRoot().getTop() < bottom) return true;
            }
        }
        return false;
    }

    /** Clicks the clickable element showing exactly {@code text}, else one whose text contains it. */
    public static boolean tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** As {@link #tap(Activity, String)}, over the compose roots under [view]. */
    public static boolean tap(View view, String text) {
        return tap(view, text, true) || tap(view, text, false);
    }

    @SuppressWarnings("unchecked")
    private static boolean tap(View view, String text, boolean exact) {
        for (RootForTest root : roots(view, new ArrayList<>())) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                String shown = textOf(node);
                if (exact ? !shown.equals(text) : !shown.contains(text)) continue;
                AccessibilityAction<Function0<Boolean>> click =
                        node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (click != null && click.getAction() != null) {
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        return false;
    }

    /** Types {@code text} into the first text field, replacing what it held; false when there is none. */
    public static boolean type(Activity activity, String text) {
        return type(activity.getWindow().getDecorView(), text);
    }

    /** As {@link #type(Activity, String)}, over the compose roots under [view]. */
    @SuppressWarnings("unchecked")
    public static boolean type(View view, String text) {
        for (RootForTest root : roots(view, new ArrayList<>())) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> set =
                        node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
                if (set != null && set.getAction() != null) {
                    set.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                    return true;
                }
            }
        }
        return false;
    }

    private static String textOf(SemanticsNode node) {
        List<AnnotatedString> parts =
                node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        StringBuilder sb = new StringBuilder();
        if (parts != null) for (AnnotatedString s : parts) sb.append(s.getText());
        AnnotatedString edited =
                node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edited != null) sb.append(edited.getText());
        return sb.toString();
    }

    private static List<RootForTest> roots(View view, List<RootForTest> out) {
        if (view instanceof RootForTest) out.add((RootForTest) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) roots(group.getChildAt(i), out);
        }
        return out;
    }

    /** As {@link #texts(Activity)}, over the compose roots under [view]. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (RootForTest root : roots(view, new ArrayList<>())) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                out.add(textOf(node));
            }
        }
        return out;
    }
}
