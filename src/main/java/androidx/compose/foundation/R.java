package androidx.compose.foundation;

public final class R {

    public static final class string {
        public static final int tooltip_description = 2131888181;
        public static final int tooltip_label = 2131888182;
        private string() {
        }
    }

    private R() {
    }
}
