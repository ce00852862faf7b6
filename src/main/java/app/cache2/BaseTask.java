/*
 * Abstract class with no members or behaviour of its own.
 */
package app.cache2;

public abstract class BaseTask {
}
