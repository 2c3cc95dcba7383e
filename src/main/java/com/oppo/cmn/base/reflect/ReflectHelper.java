package com.oppo.cmn.base.reflect;

import com.oppo.cmn.an.log.Log2;

import java.lang.reflect.Field;

/** Reads and writes a class's fields by reflection, private ones and those of its superclasses included. */
public final class ReflectHelper {
    private static final String TAG = ReflectHelper.class.getSimpleName();
    private final Class<?> clazz;

    public ReflectHelper(Class<?> clazz) {
        this.clazz = clazz;
    }

    /** The field of that name, made accessible; null when neither the class nor a superclass declares it. */
    public Field getField(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // not declared here: look in the superclass
            }
        }
        return null;
    }

    public void setField(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (Exception e) {
            Log2.debug(TAG, "", e);
        }
    }
}
