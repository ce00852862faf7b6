package app.user;

import androidx.lifecycle.ViewModel;

import app.explore3.AppUtilsKt;

import auth.HttpFacade;
import http.ApiClient;

import io.belvinor.android.box.data.User;

import io.reactivex.Observable;
import app.request.FormRequestBuilder;

import org.json.JSONObject;

public final class UserViewModel extends ViewModel {
    /**
     * Builds the request for the signed-in user's profile on the default client without sending
     * it.
     */
    public static Observable requestCurrentUser() {
        ApiClient httpFacade = HttpFacade.defaultClient;
        return httpFacade.request(User.class, "/v1/users/me").build();
    }

    public static Observable requestProfileUpdate(JSONObject jSONObject) {
        String wrapJsonValue;
        ApiClient httpFacade = HttpFacade.defaultClient;
        FormRequestBuilder builder = httpFacade.formRequest(User.class, "/v1/users/updateProfile");
        String str = "";
        // When the JSON is null or has no wrapped avatar value, the body falls back to an empty
        // string rather than being left unset.
        if (jSONObject != null && (wrapJsonValue = AppUtilsKt.wrapWithKey(jSONObject, "avatar")) != null) {
            str = wrapJsonValue;
        }
        builder.setBody(str);
        return builder.build();
    }
}
