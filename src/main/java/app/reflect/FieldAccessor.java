/*
 * Wraps one reflective Field so that reads and writes report failures as ReflectionException,
 * naming the field or its declaring class; get declares the checked exception, while set raises it
 * without declaring it.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldAccessor {

    public final Field field;

    public FieldAccessor(final Field field) {
        this.field = field;
    }

    public final Object get(final Object target) throws ReflectionException {
        final Field field = this.field;
        try {
            return field.get(target);
        }
        catch (final IllegalArgumentException e) {
            throw new ReflectionException("Object is not an instance of " + field.getDeclaringClass(), e);
        }
        catch (final IllegalAccessException e) {
            throw new ReflectionException("Illegal access to field: " + field.getName(), e);
        }
    }

    /**
     * Callers get the ReflectionException at runtime even though this signature declares none.
     */
    public final void set(final Object target, final Object value) {
        final Field field = this.field;
        try {
            field.set(target, value);
        }
        catch (final IllegalArgumentException e) {
            throw sneakyThrow(new ReflectionException("Argument not valid for field: " + field.getName(), e));
        }
        catch (final IllegalAccessException e) {
            throw sneakyThrow(new ReflectionException("Illegal access to field: " + field.getName(), e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
