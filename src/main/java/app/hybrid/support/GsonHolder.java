package app.hybrid.support;

import com.google.gson.OooOOO0_2;

public abstract class GsonHolder {
    /**
     * A single shared instance, created once when the class loads.
     */
    public static final OooOOO0_2 gson = new OooOOO0_2();
}
