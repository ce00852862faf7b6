/*
 * Runs one of two jobs chosen by task. A task of 0 calls o0000O00_2.OooO0O0 for a view and an
 * asset name; any other value hands the host set to the resolver's pre-resolve list.
 */
package app.image.loader

import com.airbnb.lottie.LottieAnimationView

import app.net.dns.AliHttpDnsResolver

import OooOoO.o0000O00_2

import java.util.ArrayList
import java.util.concurrent.Callable

class DnsLookupTask(
    val task: Int,
    val host: Any,
    val hosts: Any,
) : Callable<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        // host and hosts are cast separately in each branch, so a task value that does not match
        // their types throws ClassCastException.
        return when (task) {
            0 -> {
                val view = host as LottieAnimationView
                val name = hosts as String
                // A cache key is only passed when the view caches its compositions.
                if (view.OooOOOo) {
                    // For the name "a.json", the key passed is "asset_a.json".
                    o0000O00_2.OooO0O0(view.context, name, "asset_$name")
                } else {
                    o0000O00_2.OooO0O0(view.context, name, null)
                }
            }
            else -> {
                (host as AliHttpDnsResolver).service.setPreResolveHosts(ArrayList(hosts as Set<String>))
            }
        }
    }
}
