/*
 * Acts as a stateless marker value: every instance equals every other and all of them share one
 * hash, which keeps equals and hashCode consistent.
 */
package app.token;

public final class AuthTokenKeys {
    public final boolean equals(Object other) {
        if (this == other || (other instanceof AuthTokenKeys)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1019211704;
    }

    public final String toString() {
        return "IfToken(accessKey=x-jike-access-token, refreshKey=x-jike-refresh-token, refreshApi=/app_auth_tokens.refresh)";
    }
}
