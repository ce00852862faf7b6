package app.net.dns;

import java.net.UnknownHostException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves a host name to a list of addresses.
 */
public interface DnsResolver {
    /**
     * Throws UnknownHostException when the host cannot be resolved; result is declared non-null.
     */
    @NotNull
    List<String> query(@NotNull String hostname) throws UnknownHostException;
}
