package com.cm.free.TaoistVsZombies;

import com.oppo.cmn.base.reflect.ReflectHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** WindowListenerUtil's reflection: a field of an object (its class's or a superclass's) and a method call. */
final class ReflectUtil {
    static Object getFieldObject(Object target, String name) throws ReflectiveOperationException {
        Field field = new ReflectHelper(target.getClass()).getField(name);
        if (field == null) {
            throw new NoSuchFieldException(name);
        }
        return field.get(target);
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
