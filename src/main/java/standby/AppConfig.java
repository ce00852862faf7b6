/*
 * Empty interface declaring no methods, constants or nested types.
 */
package standby;

public interface AppConfig {
}
