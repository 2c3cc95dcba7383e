package com.cm.free.TaoistVsZombies;

import java.lang.reflect.Method;

public final class ReflectionInvoker {
    public static Object invoke(String className, String methodName, Class<?>[] paramTypes, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(clazz, args);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
