/*
 * Supplies device facts for measurement: the current UTC offset in minutes, a lowercase
 * language-country locale tag, and whether a Google account with a hosted or uca feature exists on
 * the device. The offset and tag are computed once in shouldSkipInit, which returns false. The
 * account answer is cached in dasherFound together with lastCheckTime, and hasDasherAccount
 * queries AccountManager again only when the cache is empty or more than a day old.
 */
package app.measurement;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import androidx.compose.material3.OooO00o_2;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timing.Clock;

public final class DasherAccountChecker extends InitializableComponent2 {
    public long utcOffsetMinutes;
    public String localeTag;
    /**
     * Null means no cached answer, which forces a fresh account query.
     */
    public Boolean dasherFound;
    public long lastCheckTime;
    public AccountManager accountManager;

    public DasherAccountChecker(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    @Override
    public final boolean shouldSkipInit() {
        Calendar cal = Calendar.getInstance();
        // Zone and daylight offsets are summed before conversion. Example: 19800000 ms plus 0 ms
        // gives 330 minutes.
        utcOffsetMinutes = TimeUnit.MINUTES.convert(cal.get(Calendar.ZONE_OFFSET) +
                cal.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device's own locale
        // rules.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        localeTag = OooO00o_2.OooOOO(language, "-", country);

        return false;
    }

    public final long getUtcOffsetMinutes() {
        checkInitialized();
        return utcOffsetMinutes;
    }

    public final long getLastCheckTime() {
        refreshSession();
        return lastCheckTime;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }

    public final boolean hasDasherAccount() {
        refreshSession();
        MeasurementContext context = (MeasurementContext) host;
        Clock clock = context.clock;
        PrefixedLogger logger = context.logger;
        Context appContext = context.appContext;
        clock.getClass();
        long now = System.currentTimeMillis();
        // The cached result is kept for one day
        if (now - lastCheckTime > 86400000) {
            dasherFound = null;
        }

        Boolean cached = dasherFound;
        if (cached == null) {
            int perm = ContextCompat.checkSelfPermission(appContext, "android.permission.GET_ACCOUNTS");
            // 0 is PackageManager.PERMISSION_GRANTED. A denial is cached as false with a fresh
            // timestamp, so the permission is not checked again for a day.
            if (perm != 0) {
                MeasurementContext.checkNotNull(logger);
                logger.warnSinkRedacted.log("Permission error checking for dasher/unicorn accounts");
                lastCheckTime = now;
                dasherFound = false;
                return false;
            }

            if (accountManager == null) {
                accountManager = AccountManager.get(appContext);
            }

            try {
                // getResult blocks until the account query finishes. A match on the hosted feature
                // returns at once; otherwise the uca feature is tried.
                Account[] accounts = accountManager.getAccountsByTypeAndFeatures("com.google",
                        new String[]{"service_HOSTED"}, null, null).getResult();
                if (accounts != null && accounts.length > 0) {
                    dasherFound = true;
                    lastCheckTime = now;
                    return true;
                }

                Account[] accounts2 = accountManager.getAccountsByTypeAndFeatures("com.google",
                        new String[]{"service_uca"}, null, null).getResult();
                if (accounts2 != null && accounts2.length > 0) {
                    dasherFound = true;
                    lastCheckTime = now;
                    return true;
                }
            } catch (AuthenticatorException | IOException | OperationCanceledException e) {
                MeasurementContext.checkNotNull(logger);
                // After an exception the code falls through, and false is cached like a plain
                // miss.
                logger.errorSinkRedacted.logWith(e, "Exception checking account types");
            }

            lastCheckTime = now;
            dasherFound = false;
            return false;
        }
        return cached;
    }
}
