/*
 * Answers DNS queries by forwarding them to a replaceable delegate resolver, which starts as the
 * system resolver.
 */
package app.net.dns

import android.content.Context

internal class FallbackDnsResolver(
    val context: Context,
    private val hosts: Set<String>
) : DnsResolver {

    private var delegate: DnsResolver = SystemDnsResolver()

    override fun query(hostname: String): List<String> {
        return delegate.query(hostname)
    }

}
