/*
 * Replays the headsetSetting composable during recomposition. The constructor captures every
 * argument of the first call, thirty-one values plus four change-flag words, and invoke passes
 * them back in the same order with the composer received from Compose. Only the first flag word
 * gets bit 0 set, marking the replay as forced.
 */
package app.bluetooth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Recompose callback that calls the headset setting composable with the captured arguments.
 */
public final class LargeComposableWrapper implements Function2 {

    /**
     * The fields from here through field_id are headsetSetting's arguments in call order; the
     * class only forwards them, so a field's meaning comes from its position in that call.
     */
    public final androidx.compose.ui.Modifier field_dispatcherFetcher;
    public final BluetoothSettingUiState field_hitchhike;
    public final java.lang.String field_hitchhikeSettingInfo;
    public final java.lang.String field_bluetoothSettingUiState;
    public final boolean field_oauth_state;
    public final boolean key_access;
    public final boolean key_temp_token;
    public final boolean key_this;
    public final boolean field_this;
    public final Function1 key_save;
    public final Function0 key_read;
    public final Function0 key_client_token;
    public final Function0 key_token;
    public final Function0 key_auth_code;
    public final Function0 key_access_token;
    public final Function0 key_scope;
    public final Function0 key_refresh_token;
    public final Function0 key_clear;
    public final Function0 key_expires_in_seconds;
    public final boolean key_scope_type;
    public final java.lang.String key_bad_arguments;
    public final Function0 field_annotations_and_more;
    public final java.lang.String key_offset;
    public final Function0 key_filter_description;
    public final Function0 key_aliases;
    public final Function0 method_body;
    public final Function1 field_typeA;
    public final Function0 key_activity;
    public final Function1 field_device;
    public final Function1 key_fingerprint;
    public final boolean field_id;
    /**
     * Four change-flag words from the original call. With three bits per parameter and ten
     * parameters per word, thirty-one parameters need four words, covering 10, 10, 10 and 1
     * parameters, and they are passed back in the same order.
     */
    public final int field_authenticationWebservice_provider;
    public final int field_authenticationWebservice;
    public final int key_arg;
    public final int renderer;

    /**
     * Constructor argument order, field order and the order in the headsetSetting call must stay
     * in step; moving an argument in only one place would hand a value to the wrong parameter, and
     * same-typed neighbours such as the many Function0 values would still compile.
     */
    public LargeComposableWrapper(androidx.compose.ui.Modifier field_dispatcherFetcher, BluetoothSettingUiState field_hitchhike, java.lang.String field_hitchhikeSettingInfo, java.lang.String field_bluetoothSettingUiState, boolean field_oauth_state, boolean key_access, boolean key_temp_token, boolean key_this, boolean field_this, Function1 key_save, Function0 key_read, Function0 key_client_token, Function0 key_token, Function0 key_auth_code, Function0 key_access_token, Function0 key_scope, Function0 key_refresh_token, Function0 key_clear, Function0 key_expires_in_seconds, boolean key_scope_type, java.lang.String key_bad_arguments, Function0 field_annotations_and_more, java.lang.String key_offset, Function0 key_filter_description, Function0 key_aliases, Function0 method_body, Function1 field_typeA, Function0 key_activity, Function1 field_device, Function1 key_fingerprint, boolean field_id, int field_authenticationWebservice_provider, int field_authenticationWebservice, int key_arg, int renderer) {
        this.field_dispatcherFetcher = field_dispatcherFetcher;
        this.field_hitchhike = field_hitchhike;
        this.field_hitchhikeSettingInfo = field_hitchhikeSettingInfo;
        this.field_bluetoothSettingUiState = field_bluetoothSettingUiState;
        this.field_oauth_state = field_oauth_state;
        this.key_access = key_access;
        this.key_temp_token = key_temp_token;
        this.key_this = key_this;
        this.field_this = field_this;
        this.key_save = key_save;
        this.key_read = key_read;
        this.key_client_token = key_client_token;
        this.key_token = key_token;
        this.key_auth_code = key_auth_code;
        this.key_access_token = key_access_token;
        this.key_scope = key_scope;
        this.key_refresh_token = key_refresh_token;
        this.key_clear = key_clear;
        this.key_expires_in_seconds = key_expires_in_seconds;
        this.key_scope_type = key_scope_type;
        this.key_bad_arguments = key_bad_arguments;
        this.field_annotations_and_more = field_annotations_and_more;
        this.key_offset = key_offset;
        this.key_filter_description = key_filter_description;
        this.key_aliases = key_aliases;
        this.method_body = method_body;
        this.field_typeA = field_typeA;
        this.key_activity = key_activity;
        this.field_device = field_device;
        this.key_fingerprint = key_fingerprint;
        this.field_id = field_id;
        this.field_authenticationWebservice_provider = field_authenticationWebservice_provider;
        this.field_authenticationWebservice = field_authenticationWebservice;
        this.key_arg = key_arg;
        this.renderer = renderer;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        // The incoming flag value on the next line is only checked to be a non-null Integer and
        // otherwise ignored; the captured words are used instead.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((java.lang.Integer) changed).getClass();
        // The force bit lives only in the first word, so only this word gets | 1 before
        // updateChangedFlags.
        int invokeChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.field_authenticationWebservice_provider | 1);
        // The other three words go through updateChangedFlags without the force bit.
        int invokeChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.field_authenticationWebservice);
        int invokeChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.key_arg);
        int invokeChanged3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.renderer);
        // The composer goes after the thirty-one arguments and before the four flag words.
        app.bluetooth.ui.BluetoothHeadsetKt.headsetSetting(this.field_dispatcherFetcher, this.field_hitchhike, this.field_hitchhikeSettingInfo, this.field_bluetoothSettingUiState, this.field_oauth_state, this.key_access, this.key_temp_token, this.key_this, this.field_this, this.key_save, this.key_read, this.key_client_token, this.key_token, this.key_auth_code, this.key_access_token, this.key_scope, this.key_refresh_token, this.key_clear, this.key_expires_in_seconds, this.key_scope_type, this.key_bad_arguments, this.field_annotations_and_more, this.key_offset, this.key_filter_description, this.key_aliases, this.method_body, this.field_typeA, this.key_activity, this.field_device, this.key_fingerprint, this.field_id, c, invokeChanged, invokeChanged1, invokeChanged2, invokeChanged3);
        // Returns Unit; the composable's output goes through the composer, not through a return
        // value.
        return Unit.INSTANCE;
    }
}
