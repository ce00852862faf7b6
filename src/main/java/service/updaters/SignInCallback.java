/*
 * Merges SignInResultCallback and StatusCallback, so implementers must provide both onSignIn and
 * onStatus.
 */
package service.updaters;

public interface SignInCallback extends SignInResultCallback, StatusCallback {
}
