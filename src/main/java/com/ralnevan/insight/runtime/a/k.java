/*
 * Fixes the superclass to CrashType.LAUNCH and adds header steps on top of the superclass result
 * for stages 0, 1, 2 and 5. Stage 0 builds a header from b_3 and attaches it, while the later
 * stages work on result.i(). Any other stage returns the superclass result untouched.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.l.s;

class k extends c {

    public k(Context context, b opt, d looper) {
        super(CrashType.LAUNCH, context, opt, looper);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int stage, com.ralnevan.insight.entity.a_2 crash) {
        // The superclass runs first, so each stage below acts on its output rather than on the raw
        // input.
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
                Header.a(result.i());
                try {
                    // Any failure while adding launch_did is swallowed, so stage 2 still returns
                    // its record.
                    result.i().f().put("launch_did", com.ralnevan.insight.i.a_2.a(b_3));
                } catch (Throwable ignore) {
                }
                break;
            }
            case 5: {
                Header.b(result.i());
                break;
            }
            default:
                break;
        }
        return result;
    }
}
