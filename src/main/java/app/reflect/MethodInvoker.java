/*
 * Wraps one reflective Method and invokes it with the given arguments, turning each reflection
 * failure into a checked ReflectionException that names the method.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker {

    public final Method method;

    public MethodInvoker(final Method method) {
        this.method = method;
    }

    public final Object invoke(final Object target, final Object... args) throws ReflectionException {
        final Method method = this.method;
        try {
            return method.invoke(target, args);
        }
        catch (final IllegalArgumentException e) {
            throw new ReflectionException("Illegal argument(s) supplied to method: " + method.getName(), e);
        }
        catch (final IllegalAccessException e) {
            throw new ReflectionException("Illegal access to method: " + method.getName(), e);
        }
        catch (final InvocationTargetException e) {
            // An exception thrown by the invoked method itself is the cause of this cause:
            // ReflectionException wraps the InvocationTargetException that wraps it.
            throw new ReflectionException("Exception occurred in method: " + method.getName(), e);
        }
    }
}
