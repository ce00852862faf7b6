package app.net.dns

import java.net.InetAddress

/**
 * Resolves a host through the system resolver; an unknown host throws UnknownHostException.
 */
internal class SystemDnsResolver : DnsResolver {
    override fun query(hostname: String): List<String> {
        return InetAddress.getAllByName(hostname).mapNotNull { it.hostAddress }
    }
}
