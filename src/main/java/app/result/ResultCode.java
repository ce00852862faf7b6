/*
 * Lists five result outcomes; declaration order fixes their ordinals, from SUCCESS at 0 through
 * ERROR at 4.
 */
package app.result;

public enum ResultCode {
    SUCCESS,
    BAD_REQUEST,
    FORBIDDEN,
    NOT_FOUND,
    ERROR
}
