/*
 * Holds one object created reflectively, either from a public constructor matched to the arguments
 * or as the return value of a static method, together with the ReflectionHelper of the named
 * class, and forwards later calls to it through invoke.
 */
package com.tf.showviewer.util;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveWrapper {

    protected final ReflectionHelper helper;
    protected final Object instance;

    public ReflectiveWrapper(String clazz, ClassLoader loader, Object[] args) throws ClassNotFoundException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        helper = ReflectionHelper.forClass(clazz, loader);
        if (helper.isLoaded()) {
            // newInstance returns null when no constructor fits, leaving instance null, and invoke
            // then treats every call as a static call.
            instance = helper.newInstance(clazz, args);
        } else {
            throw new ClassNotFoundException(clazz);
        }
    }

    public ReflectiveWrapper(Class clazz, Object[] args) throws ClassNotFoundException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        helper = ReflectionHelper.forType(clazz);
        String type = clazz.getName();
        if (helper.isLoaded()) {
            instance = helper.newInstance(type, args);
        } else {
            throw new ClassNotFoundException(type);
        }
    }

    protected ReflectiveWrapper(String clazz, String method, ClassLoader loader, Object[] args) throws ClassNotFoundException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        helper = ReflectionHelper.forClass(clazz, loader);
        if (helper.isLoaded()) {
            // The instance is whatever the static method returns, but invoke still looks methods
            // up on the named class, not on the returned object's class.
            instance = helper.invokeStatic(method, args);
        } else {
            throw new ClassNotFoundException(clazz);
        }
    }

    protected ReflectiveWrapper(Class clazz, String method, Object[] args) throws ClassNotFoundException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        helper = ReflectionHelper.forType(clazz);
        if (helper.isLoaded()) {
            instance = helper.invokeStatic(method, args);
        } else {
            String type = clazz.getName();
            throw new ClassNotFoundException(type);
        }
    }
    
    public Object invoke(String methodName, Object[] args) throws IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Method matching and null-instance handling follow ReflectionHelper.invoke.
        return getHelper().invoke(instance, methodName, args);
    }

    protected ReflectionHelper getHelper() {
        return helper;
    }
}
