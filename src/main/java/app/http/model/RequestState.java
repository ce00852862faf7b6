/*
 * Three states a request can be in: requested, complete or failed.
 */
package app.http.model;

public enum RequestState {
    Requested, Complete, Failed
}
