package com.cm.free.TaoistVsZombies;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** WindowListenerUtil's reflection: a field of an object (its class's or a superclass's) and a method call. */
final class ReflectUtil {
    static Object getFieldObject(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Calls {@code method} on {@code target}; a String target names the class of a static method. */
    static Object callMethod(String method, Object target, Class<?>[] paramTypes, Object[] args) {
        if (target instanceof String) {
            return ReflectionInvoker.invoke((String) target, method, paramTypes, args);
        }
        try {
            Method m = target.getClass().getDeclaredMethod(method, paramTypes);
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
