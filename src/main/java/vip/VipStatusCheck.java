/*
 * Answers one of two VIP questions about a possibly null user, picked by kind. Kind 0 is true for
 * a user who is not a lifetime VIP. Any other kind also requires isVip. A null user gives false in
 * both cases.
 */
package vip;

import io.belvinor.android.box.data.User;

import kotlin.jvm.functions.Function0;

public final class VipStatusCheck implements Function0 {
	public final int kind;
    public final User user;

    public VipStatusCheck(User user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            User user = this.user;
            return Boolean.valueOf(user != null && !user.isLifeVip());
        default:
            User user2 = this.user;
            return Boolean.valueOf(user2 != null && !user2.isLifeVip() && user2.isVip());
        }
    }
}
