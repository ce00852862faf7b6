/*
 * Fixes the superclass to CrashType.NATIVE. It makes b() delegate to nativecrash.b.a(), leaves h()
 * empty, makes a() and d() return false, and adds header steps only for stages 0 to 2.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.l.s;

class l extends c {

    public l(Context context, b opt, d looper) {
        super(CrashType.NATIVE, context, opt, looper);
    }

    @Override
    public int b() {
        return com.ralnevan.insight.nativecrash.b.a();
    }

    /**
     * Left empty, so the superclass h never runs for this crash type.
     */
    @Override
    public void h(com.ralnevan.insight.entity.a_2 crash) {
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int stage, com.ralnevan.insight.entity.a_2 crash) {
        com.ralnevan.insight.entity.a_2 result = super.a(stage, crash);
        switch (stage) {
            case 0: {
                Header header = Header.a(b_3);
                header.c();
                result.a(header);
                s.a(result, header, a);
                break;
            }
            case 1: {
                Header header = result.i();
                header.d();
                header.e();
                break;
            }
            case 2: {
                // Unlike class k, stage 2 adds no launch_did entry, and there is no stage 5 step
                // here.
                Header.a(result.i());
                break;
            }
            // Stages other than 0 to 2 return the superclass result as is.
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean d() {
        return false;
    }
}
