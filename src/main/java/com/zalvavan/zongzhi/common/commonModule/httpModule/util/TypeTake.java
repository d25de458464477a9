package com.zalvavan.zongzhi.common.commonModule.httpModule.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type argument T of a callback subclass such as {@code new Callback<UserBean>(){}},
 * so a response body can be parsed into that class.
 */
public class TypeTake {

    private TypeTake() {
    }

    /**
     * The class of the callback's type argument. A generic argument ({@code List<X>}) gives its raw
     * class; a callback without a type argument gives Object.
     */
    public static Class getClass(Object callback) {
        if (callback == null) {
            return Object.class;
        }
        Class<?> c = callback.getClass();
        // Walk up until the direct subclass of the generic callback base is reached.
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (args.length > 0) {
                    return toClass(args[0]);
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static Class toClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return toClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class component = toClass(((GenericArrayType) type).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }
}
