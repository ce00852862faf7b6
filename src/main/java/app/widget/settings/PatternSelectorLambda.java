/*
 * Answers three questions about a WidgetEditFragment's current item. Kinds 0 and 2 report whether
 * its widget type is in DarkThemeStyles.defaultPatterns or alternatePatterns. Kind 1 returns a log
 * text containing getItems.
 */
package app.widget.settings;

import app.explore3.DarkThemeStyles;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import io.belvinor.android.box.data.ExploreItemData;

public final class PatternSelectorLambda implements Function0 {
    public final int kind;
    public final WidgetEditFragment state;

    public PatternSelectorLambda(WidgetEditFragment state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The list is read on every call, so changes to it show up in later answers.
                Iterable iterable = (Iterable) DarkThemeStyles.defaultPatterns;
                ExploreItemData data = this.state.getItem();
                // Membership uses equals; for example, a type present in the list gives true. With
                // no item, null is looked up, so the answer is true only if the list holds a null.
                return CollectionsKt.contains(iterable, data != null ? data.getWidgetType() : null);
            }
            // getItems is read at call time and concatenated after two spaces.
            case 1: return "setupPatternSelector  " + this.state.getItems();
            default: {
                Iterable iterable = (Iterable) DarkThemeStyles.alternatePatterns;
                ExploreItemData data = this.state.getItem();
                // Same null rule as kind 0, applied to the alternate list.
                return CollectionsKt.contains(iterable, data != null ? data.getWidgetType() : null);
            }
        }
    }
}
