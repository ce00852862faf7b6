package app.credentials;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Used to delete {@link Credential} instances.
 *
 */
public interface CredentialDeleter {

    /** Deletes this {@code credential} instance. */
    @NonNull
    PendingResult delete(@NonNull GoogleApiClient client, @NonNull Credential credential);
}
