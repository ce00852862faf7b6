package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Tri-state consent per type: TRUE is granted, FALSE is denied, null is unset. Instances are
 * compared by value through equals and hashCode, with unset and absent entries treated alike.
 */
public final class ConsentSettings {

    /**
     * Settings with neither ad storage nor analytics storage consent set.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    /**
     * Always holds an entry for every key written by the constructors; a null value means unset,
     * not missing, so get() returns null for both.
     */
    public final EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);

    /**
     * Creates settings with the specified values. A null value leaves that consent unset.
     *
     * @param adStorageConsent The consent corresponding to ad storage.
     * @param analyticsStorageConsent The consent corresponding to analytics storage.
     */
    public ConsentSettings(
            Boolean adStorageConsent, Boolean analyticsStorageConsent) {
        statuses.put(ConsentType.AD_STORAGE, adStorageConsent);
        statuses.put(ConsentType.ANALYTICS_STORAGE, analyticsStorageConsent);
    }

    /**
     * Creates {@link ConsentSettings} instance from bundle.
     *
     * @param bundle The bundle with specified consents ("granted" or "denied"), or null which will
     *     return {@link #DEFAULT}.
     * @return The {@link ConsentSettings} instance constructed from bundle.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        // Values other than the exact lowercase strings "granted" and "denied" become null, so a
        // misspelled or differently cased value is treated as unset rather than denied.
        EnumMap<ConsentType, Boolean> entries = new EnumMap<>(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            String consentStatus = bundle.getString(consentType.key);
            Boolean consentValue =
                    consentStatus == null
                            ? null
                            : consentStatus.equals("granted")
                            ? Boolean.TRUE
                            : consentStatus.equals("denied") ? Boolean.FALSE : null;
            entries.put(consentType, consentValue);
        }
        // Only keys of ConsentType.values() are read; any other bundle entries are ignored.
        return new ConsentSettings(entries);
    }

    /**
     * Creates {@link ConsentSettings} instance from string.
     *
     * @param settingsString The string with the specified granular consent types.
     * @return The {@link ConsentSettings} instance constructed from string.
     */
    public static ConsentSettings fromString(String settingsString) {
        // A null or short string leaves the affected types absent, which every reader treats the
        // same as unset.
        EnumMap<ConsentType, Boolean> entries = new EnumMap<>(ConsentType.class);
        char consentStatus;
        if (settingsString != null) {
            // The first two consent types follow the two-character prefix.
            for (int i = 0; i < 2; i++) {
                ConsentType consentType = ConsentType.allTypes[i];
                // Guards against strings shorter than four characters, so "G1" alone yields all
                // types unset instead of throwing.
                if (i + 2 < settingsString.length()) {
                    consentStatus = settingsString.charAt(i + 2);
                    Boolean consentValue =
                            consentStatus == '1' ? Boolean.TRUE : consentStatus == '0' ? Boolean.FALSE : null;
                    entries.put(consentType, consentValue);
                }
            }
        }
        return new ConsentSettings(entries);
    }

    /**
     * Raw EnumMap, so keys and values are not type-checked here; passing a map with non-Boolean
     * values fails only when read.
     */
    public ConsentSettings(EnumMap statuses) {
        this.statuses.putAll(statuses);
    }

    /**
     * Returns the string representation of the first two consent types (in {@link
     * ConsentType#allTypes} order) after a "G1" prefix, with '1' for granted, '0' for denied and
     * '-' for unset, e.g. 'G110'.
     */
    public String toDataString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("G1");
        for (int i = 0; i < 2; i++) {
            ConsentType consent = ConsentType.allTypes[i];
            Boolean consentValue = statuses.get(consent);
            strBuilder.append(consentValue == null ? '-' : consentValue ? '1' : '0');
        }
        return strBuilder.toString();
    }

    /**
     * Returns settings taking each consent from this instance, falling back to otherSettings
     * where this instance has none set.
     */
    public ConsentSettings merge(ConsentSettings otherSettings) {
        // Unlike the constructor arguments, this walks every ConsentType, so types beyond the
        // first two also fall back to otherSettings.
        EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean consentValue = this.statuses.get(consentType);
            if (consentValue == null) {
                consentValue = otherSettings.statuses.get(consentType);
            }
            statuses.put(consentType, consentValue);
        }
        return new ConsentSettings(statuses);
    }

    /**
     * Returns settings where each consent is granted only if granted on both sides. Empty values
     * at either side are ignored.
     */
    public ConsentSettings intersect(ConsentSettings otherSettings) {
        EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean consentValue = this.statuses.get(consentType);
            Boolean otherValue = otherSettings.statuses.get(consentType);
            // Unset on one side takes the other side's value, so intersecting granted with unset
            // gives granted, not unset.
            if (consentValue == null) {
                consentValue = otherValue;
            } else if (otherValue != null) {
                consentValue = consentValue.booleanValue() && otherValue.booleanValue();
            }
            statuses.put(consentType, consentValue);
        }
        return new ConsentSettings(statuses);
    }

    /**
     * Returns whether the consent is allowed, i.e. not explicitly denied.
     */
    public boolean isAllowed(ConsentType consent) {
        // Return value that defaults to true if unset, i.e. only explicit denials return false.
        Boolean consentValue = statuses.get(consent);
        return consentValue == null || consentValue.booleanValue();
    }

    /** Returns true if this instance is stricter than otherSettings for the given ConsentType. */
    public boolean isStricterThan(ConsentSettings otherSettings, ConsentType... consents) {
        for (ConsentType type : consents) {
            // Compared by reference to Boolean.FALSE; values are Boolean.TRUE or Boolean.FALSE
            // from fromBundle, fromString and autoboxing. An unset value on this side is never
            // stricter.
            if (statuses.get(type) == Boolean.FALSE && otherSettings.statuses.get(type) != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings that = (ConsentSettings) obj;
        // Maps both sides to 0, 1 or 2 so a null value and an absent key compare equal, keeping
        // equals consistent with hashCode.
        for (ConsentType consentType : ConsentType.values()) {
            Boolean consentValue = this.statuses.get(consentType);
            int thisValue = consentValue == null ? 0 : consentValue.booleanValue() ? 1 : 2;
            consentValue = that.statuses.get(consentType);
            int thatValue = consentValue == null ? 0 : consentValue.booleanValue() ? 1 : 2;
            if (thisValue != thatValue) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Iterates every ConsentType in declaration order, treating absent as unset, so equal
        // settings hash the same; for one granted and one denied entry, (17*31+1)*31+2 = 16368.
        for (ConsentType consentType : ConsentType.values()) {
            Boolean consentValue = statuses.get(consentType);
            int value = consentValue == null ? 0 : consentValue.booleanValue() ? 1 : 2;
            hash = hash * 31 + value;
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder resultStringBuilder = new StringBuilder("settings: ");
        ConsentType[] consentTypes = ConsentType.values();
        for (int i = 0; i < consentTypes.length; i++) {
            ConsentType consentType = consentTypes[i];
            if (i != 0) {
                resultStringBuilder.append(", ");
            }
            resultStringBuilder.append(consentType.name());
            resultStringBuilder.append("=");
            Boolean consentValue = statuses.get(consentType);
            if (consentValue == null) {
                resultStringBuilder.append("uninitialized");
            } else {
                resultStringBuilder.append(consentValue.booleanValue() ?
                        "granted" :
                        "denied");
            }
        }
        return resultStringBuilder.toString();
    }
}
