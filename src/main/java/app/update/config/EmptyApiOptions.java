/*
 * Api options that carry no settings: one shared instance, with equality and hashing that give
 * every instance the same answer, so any two are interchangeable.
 */
package app.update.config;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

// 空的 Api 选项
public final class EmptyApiOptions implements Api.ApiOptions {

    public static final EmptyApiOptions INSTANCE = new EmptyApiOptions();

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyApiOptions)) {
            return false;
        }
        // Each comparison is between two nulls, so any other EmptyApiOptions counts as equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
