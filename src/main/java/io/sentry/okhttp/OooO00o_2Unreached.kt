package io.sentry.okhttp

/*
 * Case 27 of io.sentry.okhttp.OooO00o_2 (the merged two-argument Runnable), moved out of its
 * `when (kind)`: its only builders, vip.SubscriptionPageAction case 0 and
 * vip.LyricLayoutChangeListener id 0, are constructed nowhere in the tree with those kinds
 * (SubscriptionPageAction is built only inside itself with 3 and 4; LyricLayoutChangeListener by
 * nothing). It is written against a member that stands nowhere: vip.VipInfoFragment.updateHeader
 * (another version's collapsing header; this version's page and FragmentVipBinding have none).
 * The case lines stand as they were, in one private function.
 */

import vip.VipInfoFragment

private fun oooO00o2Case27(first: Any?, second: Any?) {
            // After the header is laid out, the header offsets are applied.
                val fragment = first as VipInfoFragment
                second as Any
                fragment.updateHeader()
}
