package io.belvinor.android.box.ui.album;

import static io.belvinor.android.box.ui.album.SmsSignInTest.idle;
import static io.belvinor.android.box.ui.album.SmsSignInTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.album.FriendSearchFragment;
import app.parcel4.FragmentAlbumFriendsBinding;
import app.rallanex.AppSettings;
import app.user.UserSession;
import backend.LocalBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.base.FragHubActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A friend request from a second user (driven by plain calls to the backend), accepted on the
 * album's friends page: the page lists the friend at once, and each user is in the other's friends list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendRequestTest {
    private static String backend;

    @Test
    public void anAcceptedRequestShowsInBothFriendsLists() throws Exception {
        backend = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        SmsSignInTest.signIn("13800138001");
        String me = UserSession.instance.getCurrentUser().getId();

        // The second user signs in and asks to be friends.
        call("/v1/auth/sms/sendVerifyCode", "{\"phoneNumber\":\"13800138002\",\"areaCode\":\"86\"}", null);
        HttpURLConnection login = call("/v1/auth/sms/loginOrSignup", "{\"phoneNumber\":\"13800138002\",\"areaCode\":\"86\",\"verifyCode\":\""
                + LocalBackend.smsCode("13800138002") + "\"}", null);
        String token = login.getHeaderField("x-jike-access-token");
        JsonObject other = body(login).getAsJsonObject().getAsJsonObject("user");
        body(call("/v1/friends/apply", "{\"userId\":\"" + me + "\"}", token));

        // The friends page lists the request; its button accepts it.
        FragmentAlbumFriendsBinding page = openFriends();
        View request = row(page.recyclerOne);
        assertEquals(other.get("nickname").getAsString(), ((TextView) request.findViewById(0x7f0a090b)).getText().toString());
        SmsSignInTest.tap(request.findViewById(0x7f0a0916)); // the row's friend button (layout_image_two_text)

        // The page's own friends list shows the new friend in place of "No friends yet".
        View friend = row(page.recyclerTwo);
        assertEquals(other.get("nickname").getAsString(), ((TextView) friend.findViewById(0x7f0a090b)).getText().toString());
        assertEquals(View.GONE, page.layEmpty.getVisibility());

        // Both friends lists, as the backend now sends them: the page opened again, and the second user's.
        friend = row(openFriends().recyclerTwo);
        assertEquals(other.get("nickname").getAsString(), ((TextView) friend.findViewById(0x7f0a090b)).getText().toString());
        JsonElement theirs = body(call("/v1/friends/list", null, token)).getAsJsonObject().getAsJsonArray("friends");
        assertEquals(1, theirs.getAsJsonArray().size());
        assertEquals(me, theirs.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
    }

    /** The friends page as the album's friend count opens it. */
    private static FragmentAlbumFriendsBinding openFriends() {
        Bundle extras = new Bundle();
        extras.putSerializable("fragment_hub", FriendSearchFragment.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragHubActivity.class).putExtras(extras);
        FragHubActivity hub = Robolectric.buildActivity(FragHubActivity.class, intent).setup().get();
        idle();
        return ((FriendSearchFragment) shown(hub, FriendSearchFragment.class)).getBinding();
    }

    /** The list's first row, once loaded. */
    private static View row(RecyclerView list) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 50 && holder == null; i++) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(0);
        }
        assertNotNull("the list stayed empty", holder);
        return holder.itemView;
    }

    private static HttpURLConnection call(String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + path).openConnection();
        if (token != null) connection.setRequestProperty("x-jike-access-token", token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(path + ": " + connection.getResponseCode(), connection.getResponseCode() == 200);
        return connection;
    }

    private static JsonElement body(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
