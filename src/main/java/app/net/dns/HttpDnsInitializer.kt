/*
 * Message supplier handed to the logger when the HTTPDNS resolver starts.
 */
package app.net.dns

internal object HttpDnsInitializer : () -> Any {
    override fun invoke(): Any {
        return "initialize ali http dns service"
    }
}
