/*
 * Restart callback shared by two composables, chosen by the constructor that built it. The
 * activity constructor sets variant 0 and replays Stage3, while the modifier constructor sets
 * variant 1 and replays MaterialComposables.FeatureBlock. The same fields serve both variants, so
 * owner and first to third hold different types per variant, and each flag means something
 * different. Both paths pass the saved mask, with its lowest bit set, through updateChangedFlags.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import app.ui.material.MaterialComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BirthScreenContent implements Function2 {
    public final /* synthetic */ int variant;
    // BirthAnimationActivity for variant 0, Modifier otherwise
    public final /* synthetic */ Object owner;
    public final /* synthetic */ boolean firstFlag;
    public final /* synthetic */ boolean secondFlag;
    public final /* synthetic */ boolean thirdFlag;
    // Strings for variant 0, stage contents otherwise
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ int $$changed;

    /**
     * In variant 1, firstFlag to thirdFlag hold the VIP, single and double expiry states, and
     * first to third hold the three stage contents, in that order.
     */
    public BirthScreenContent(Modifier modifier, boolean isExpireVIP, boolean isExpireSingle, boolean isExpireDouble, Function2 stage1Content, Function2 stage2Content, Function2 stage3Content, int changed) {
        this.variant = 1;
        this.owner = modifier;
        this.firstFlag = isExpireVIP;
        this.secondFlag = isExpireSingle;
        this.thirdFlag = isExpireDouble;
        this.first = stage1Content;
        this.second = stage2Content;
        this.third = stage3Content;
        this.$$changed = changed;
    }

    /**
     * In variant 0, firstFlag is isTodayBirthday, secondFlag is isBirthdayBeforeExpiration and
     * thirdFlag is isReportLimitedLandscape. First to third are the name initial, the user name
     * and the death day.
     */
    public BirthScreenContent(BirthAnimationActivity activity, String nameInitial, String userName, String userDeathDay, boolean isTodayBirthday, boolean isBirthdayBeforeExpiration, boolean isReportLimitedLandscape, int changed) {
        this.variant = 0;
        this.owner = activity;
        this.first = nameInitial;
        this.second = userName;
        this.third = userDeathDay;
        this.firstFlag = isTodayBirthday;
        this.secondFlag = isBirthdayBeforeExpiration;
        this.thirdFlag = isReportLimitedLandscape;
        this.$$changed = changed;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit result;
        switch (this.variant) {
            case 0: {
                BirthAnimationActivity activity = (BirthAnimationActivity)this.owner;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                activity.Stage3((String)this.first, (String)this.second, (String)this.third, this.firstFlag, this.secondFlag, this.thirdFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Modifier modifier = (Modifier)this.owner;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Any variant other than 0 takes this path and casts owner back to Modifier and
                // first to third back to Function2.
                MaterialComposables.FeatureBlock(modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function2)this.first, (Function2)this.second, (Function2)this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
