package app.user;

import androidx.lifecycle.ViewModel;

import app.explore3.AppUtilsKt;

import auth.HttpFacade;
import http.ApiClient;

import io.belvinor.android.box.data.LoginResponse;
import io.belvinor.android.box.data.SuccessResponse;
import io.belvinor.android.box.data.User;

import io.reactivex.Observable;
import app.request.FormRequestBuilder;

import app.params.PhoneLogin;

import java.util.Map;

import org.json.JSONObject;

public final class UserViewModel extends ViewModel {
    /**
     * Builds the request for the signed-in user's profile on the default client without sending
     * it.
     */
    public Observable requestCurrentUser() {
        ApiClient httpFacade = HttpFacade.defaultClient;
        return httpFacade.request(User.class, "/v1/users/me").build();
    }

    /** The signed-in user's profile request, under the name the pages reloading it call. */
    public Observable load() {
        return requestCurrentUser();
    }

    /**
     * Sends a login verification code to the phone number (area code 86, as the bind-phone dialog
     * sends it); the answer is a plain success.
     */
    public Observable sendLoginCode(String phone) {
        FormRequestBuilder builder = HttpFacade.defaultClient.newRequest(SuccessResponse.class, "/v1/auth/sms/sendVerifyCode");
        builder.param(phone, "phoneNumber");
        builder.param("86", "areaCode");
        return builder.build();
    }

    /** Logs in with the phone number and its code, signing up an unknown number (PhoneLogin's path and fields). */
    public Observable loginOrRegister(String phone, String code) {
        PhoneLogin login = new PhoneLogin(phone, code, "86");
        FormRequestBuilder builder = HttpFacade.defaultClient.newRequest(LoginResponse.class, login.getPath());
        for (Map.Entry<String, String> entry : login.getParams().entrySet()) {
            builder.param(entry.getValue(), entry.getKey());
        }
        return builder.build();
    }

    /** Binds the phone number, checked by its code, to the signed-in WeChat account. */
    public Observable bindWechatPhone(String phone, String code) {
        FormRequestBuilder builder = HttpFacade.defaultClient.newRequest(LoginResponse.class, "/v1/auth/sms/bind");
        builder.param(code, "verifyCode");
        builder.param(phone, "phoneNumber");
        builder.param("86", "areaCode");
        return builder.build();
    }

    /**
     * Sends the invitation code the new user typed on the login page's third step (LoginClickHandler);
     * the answer is a plain success, after which the page goes on to the profile form. The tree names
     * no path for it: the url is read from the setting {@code invitation.code.url} (default: this
     * machine); the code goes under the user's own field name, inviteCode.
     */
    public Observable enterInvitationCode(String code) {
        FormRequestBuilder builder = HttpFacade.defaultClient.newRequest(SuccessResponse.class,
                System.getProperty("invitation.code.url", "http://localhost/"));
        builder.param(code, "inviteCode");
        return builder.build();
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
