package io.belvinor.android.box.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/** The texts a started Compose page shows, and a tap on the clickable element showing one (no compose ui-test here). */
public final class SettingPageTaps {
    private SettingPageTaps() {}

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) out.add(textOf(node));
        return out;
    }

    /** Clicks the clickable element whose merged text contains {@code text}; false when none does. */
    public static boolean tap(Activity activity, String text) {
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (textOf(node).contains(text) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /** Clicks the {@code index}th clickable element of the section titled {@code title}; false when there is none. */
    public static boolean tapInSection(Activity activity, String title, int index) {
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (!textOf(node).equals(title) || node.getParent() == null) continue;
            List<SemanticsNode> clickable = new ArrayList<>();
            collectClickable(node.getParent(), clickable);
            if (index >= clickable.size()) return false;
            clickable.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        return false;
    }

    /** Clicks the switch in the row whose title is {@code title} (the nearest toggle around it); false when there is none. */
    public static boolean tapSwitchOf(Activity activity, String title) {
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (!textOf(node).equals(title)) continue;
            for (SemanticsNode up = node.getParent(); up != null; up = up.getParent()) {
                SemanticsNode toggle = findToggle(up);
                if (toggle == null) continue;
                toggle.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    private static SemanticsNode findToggle(SemanticsNode node) {
        for (SemanticsNode child : node.getChildren()) {
            if (child.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                    && child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
            SemanticsNode inner = findToggle(child);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void collectClickable(SemanticsNode node, List<SemanticsNode> out) {
        for (SemanticsNode child : node.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(child);
            collectClickable(child, out);
        }
    }

    private static String textOf(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        List<AnnotatedString> parts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (parts != null) for (AnnotatedString s : parts) sb.append(s.getText());
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null) for (String s : descriptions) sb.append(s);
        return sb.toString();
    }

    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
