package app.measurement;

/**
 * Consent categories for advertising and analytics storage.
 *
 * <ul>
 *   <li>{@link #AD_STORAGE}: consent for advertising storage.</li>
 *   <li>{@link #ANALYTICS_STORAGE}: consent for analytics storage.</li>
 * </ul>
 */
public enum ConsentType {
  AD_STORAGE("ad_storage"),
  ANALYTICS_STORAGE("analytics_storage");

  /** All consent types in order. */
  public static final ConsentType[] allTypes = {AD_STORAGE, ANALYTICS_STORAGE};

  /** String key, e.g. "ad_storage". */
  public final String key;

  private ConsentType(String key) {
    this.key = key;
  }
}
