package service.updaters;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzab;
import com.google.android.gms.internal.firebase_auth_api.zzj;
import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.logging3.TagLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; abstract so it is not instantiated directly.
 */
public abstract class JSONParser {

  public static final TagLogger logger =
      new TagLogger("JSONParser");

  /** Convert a JSONObject to a Map. Scan through recursively for array and nested objects. */
  public static ArrayMap toMap(JSONObject jsonObject) throws JSONException {
    ArrayMap map = new ArrayMap();
    Iterator<String> keys = jsonObject.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      // JSONObject.NULL values are stored as they are, not turned into Java null.
      Object value = jsonObject.get(key);
      if (value instanceof JSONArray) {
        value = toList((JSONArray) value);
      } else if (value instanceof JSONObject) {
        value = toMap((JSONObject) value);
      }
      map.put(key, value);
    }
    return map;
  }

  /** Convert JSONArray to a List. Scan through recursively for array and nested objects. */
  public static ArrayList<Object> toList(JSONArray jsonArray) throws JSONException {
    ArrayList<Object> list = new ArrayList();
    for (int index = 0; index < jsonArray.length(); index++) {
      Object value = jsonArray.get(index);
      if (value instanceof JSONArray) {
        value = toList((JSONArray) value);
      } else if (value instanceof JSONObject) {
        value = toMap((JSONObject) value);
      }
      list.add(value);
    }
    return list;
  }

  /** Parses a JSON string into a Map. */
  public static ArrayMap parseJsonMap(String json) {
    // Null or empty input returns null without attempting a parse.
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject content = new JSONObject(json);
        if (!content.equals(JSONObject.NULL)) return toMap(content);
      } catch (Exception e) {
        Log.d("JSONParser", "Failed to parse JSONObject into Map.");
        // Any parse failure, including JSONException, is rethrown as zzwh for callers to catch.
        throw new zzwh(e);
      }
    }
    return null;
  }

  /** Parses the claims from an ID token, and returns an empty map if parsing fails. */
  public static Map<String,Object> parseTokenClaims(String token) {
    Preconditions.checkNotEmpty(token);
    // Splits on '.', e.g. "a.b.c" gives three parts, and the claims are in part 1.
    List<String> tokenParts = zzab.zzb(zzj.zzb('.')).zzd(token);
    // With fewer than two parts there is no payload segment, so an empty map is returned instead
    // of throwing.
    if (tokenParts.size() < 2) {
      logger.logError("Invalid idToken", new Object[0]);
      return new HashMap<>();
    }
    String encodedJson = tokenParts.get(1);
    try {
      // 11 = URL_SAFE | NO_WRAP | NO_PADDING
      ArrayMap claims = parseJsonMap(
          new String(encodedJson == null ? null : Base64.decode(encodedJson, 11), "UTF-8"));
      // Wrap null in empty map to prevent NPE.
      return claims == null ? new HashMap<>() : claims;
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every Java platform must support, so this path is not expected to run.
      logger.logErrorWithException("Unable to decode token", e);
      return new HashMap<>();
    }
  }
}
