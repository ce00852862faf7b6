package service.updaters;

import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.util.HashMap;
import java.util.Map;

import app.logging3.TagLogger;
import app.parcel3.TokenResult;

/**
 * Holds only static helpers; being abstract prevents direct instantiation.
 */
public abstract class GetTokenResultFactory {

  public static final TagLogger logger =
      new TagLogger("GetTokenResultFactory");

  /** Builds a token result from the token and its claims, using empty claims if parsing fails. */
  public static TokenResult parseTokenResult(String token) {
    Map<String, Object> claims;
    try {
      claims = JSONParser.parseTokenClaims(token);
    } catch (zzwh e) {
      logger.logErrorWithException("Error parsing token claims", e, new Object[0]);
      claims = new HashMap<>();
    }

    // Even on parse failure the result keeps the raw token.
    TokenResult tokenResult = new TokenResult();
    tokenResult.token = token;
    tokenResult.claims = claims;

    return tokenResult;
  }
}
