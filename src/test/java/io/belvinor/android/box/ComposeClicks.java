package io.belvinor.android.box;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Taps a Compose page's clickable element by the text it shows, as a user's tap runs its click action. */
public final class ComposeClicks {
    private ComposeClicks() {}

    private static RootForTest root(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) for (AnnotatedString shown : texts) if (shown.getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the page shows a clickable element with this text. */
    public static boolean shows(Activity activity, String text) {
        RootForTest owner = root(activity.getWindow().getDecorView());
        return owner != null && find(owner.getSemanticsOwner().getRootSemanticsNode(), text) != null;
    }

    /** Runs the click action of the clickable element showing this text. */
    @SuppressWarnings("unchecked")
    public static void click(Activity activity, String text) {
        RootForTest owner = root(activity.getWindow().getDecorView());
        if (owner == null) throw new AssertionError("no Compose content");
        SemanticsNode node = find(owner.getSemanticsOwner().getRootSemanticsNode(), text);
        if (node == null) throw new AssertionError("nothing clickable shows \"" + text + "\"");
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }
}
