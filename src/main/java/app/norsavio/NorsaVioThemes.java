/*
 * Builds, once when the class is first initialized, a fixed list of ten Triples, each holding a
 * theme key, a title string looked up through the application context, and an integer value. The
 * list order is the order written here, not the numeric order of the key suffixes: theme_7 comes
 * fifth and theme_3 ninth.
 */
package app.norsavio;

import java.util.List;

import app.sentry.AppContextHolder;

import kotlin.Triple;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract and holds only a static field, so it is used without instances.
 */
public abstract class NorsaVioThemes {

    /**
     * The titles are resolved with Context.getString when this initializer runs, so
     * AppContextHolder must already hold a context then, and later locale changes do not alter the
     * stored strings.
     */
    public static final List themes = CollectionsKt.listOf(new Triple[] {
            new Triple(
                    "gif_window_theme_default",
                    AppContextHolder.INSTANCE.getContext().getString(2131887201),
                    2131099964
            ),
            new Triple(
                    "gif_window_theme_transparent",
                    AppContextHolder.INSTANCE.getContext().getString(2131887202),
                    2131100793
            ),
            new Triple(
                    "gif_window_theme_1",
                    AppContextHolder.INSTANCE.getContext().getString(2131887193),
                    2131099869
            ),
            new Triple(
                    "gif_window_theme_2",
                    AppContextHolder.INSTANCE.getContext().getString(2131887194),
                    2131099860
            ),
            new Triple(
                    "gif_window_theme_7",
                    AppContextHolder.INSTANCE.getContext().getString(2131887195),
                    2131099807
            ),
            new Triple(
                    "gif_window_theme_4",
                    AppContextHolder.INSTANCE.getContext().getString(2131887196),
                    2131099913
            ),
            new Triple(
                    "gif_window_theme_5",
                    AppContextHolder.INSTANCE.getContext().getString(2131887197),
                    2131099895
            ),
            new Triple(
                    "gif_window_theme_6",
                    AppContextHolder.INSTANCE.getContext().getString(2131887198),
                    2131099847
            ),
            new Triple(
                    "gif_window_theme_3",
                    AppContextHolder.INSTANCE.getContext().getString(2131887199),
                    2131099858
            ),
            new Triple(
                    "gif_window_theme_8",
                    AppContextHolder.INSTANCE.getContext().getString(2131887200),
                    2131099843
            )
    });
}
