package app.credentials;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.o000oOoO;
import com.google.android.gms.common.api.o00O0O_2;

/**
 * Used to delete {@link Credential} instances.
 *
 */
public interface CredentialDeleter {

    /** Deletes this {@code credential} instance. */
    @NonNull
    o00O0O_2 delete(@NonNull o000oOoO client, @NonNull Credential credential);
}
