/*
 * Resolves hostnames through the Alibaba Cloud HTTPDNS service. It returns the service's IP list,
 * or an empty list when the service gives none. On construction it logs an init message and
 * schedules one background pass on the RxJava io scheduler that queries each given host, so those
 * hosts are requested before callers ask.
 */
package app.net.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import app.logging2.IfNetLogger
import defaults.DefaultCropSettings
import app.reactive.SubscribeOnOperator
import app.reactive.TaskObservable
import io.reactivex.schedulers.Schedulers

internal class AliHttpDnsResolver(
    context: Context,
    hosts: Set<String>
) : DnsResolver {

    private val service: HttpDnsService = HttpDns.getService(
        context,
        "YOUR_HTTPDNS_ACCOUNT_ID",
        "YOUR_HTTPDNS_SECRET_KEY"
    )

    init {
        IfNetLogger.log(HttpDnsInitializer)
        // Resolve the given hosts once in the background
        val task = TaskObservable({ hosts.forEach { query(it) } }, 1)
        val scheduler = Schedulers.io()
        DefaultCropSettings.requireNonNull(scheduler, "scheduler is null")
        SubscribeOnOperator(task, scheduler, 1).subscribe()
    }

    override fun query(hostname: String): List<String> {
        // A null result and an empty array both become an empty list.
        return service.getIpsByHostAsync(hostname)?.toList().orEmpty()
    }

}
