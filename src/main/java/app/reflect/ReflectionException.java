/*
 * Checked exception holding a message and cause for reflection failures.
 */
package app.reflect;

public final class ReflectionException extends Exception {
    public ReflectionException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
