package com.rennotix.condom;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for Project Condom's guarded context (Condom is in the tree under this renamed package,
 * this class is not; no registry serves it). Push SDK helpers receive their context as one.
 */
public class CondomContext extends ContextWrapper {
    public CondomContext(Context base) {
        super(base);
    }
}
