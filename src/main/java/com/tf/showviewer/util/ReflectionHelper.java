/*
 * Looks up a class by name and calls its public methods and constructors, choosing them by the
 * runtime classes of the given arguments. The static factories forName, forClass and forType keep
 * one helper per class name in a shared map, so the class loaded first under a name is reused by
 * later calls, whatever loader they pass. invoke takes the first public method with the right name
 * and parameter count whose parameter types accept every non-null argument; newInstance applies
 * the same test to constructors. When no method matches, an exception is thrown; when no
 * constructor matches, null is returned.
 */
package com.tf.showviewer.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A helper class for reflective programming.
 */
public final class ReflectionHelper {

    /**
     * Keyed by class name alone; a name is added only after its class loaded, so a failed load
     * leaves no entry.
     */
    private static final Map cache = new HashMap();
    
    /**
     * Kept for error messages and toString.
     */
    private final String className;
    private final Class clazz;

    private ReflectionHelper(Class type, String name) {
        className = name;
        clazz = type;
    }

    /**
     * Returns true if this holds an instance of Class.
     *
     * @return true if this holds some datum
     */
    public boolean isLoaded() {
        return (clazz != null);
    }

	/**
	 * @param instance  If this is null, we treat this call as static-method call, else instance-method call.
	 */
	public Object invoke(Object instance, String methodName, Object[] param) 
        	throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Checked here because the lookup calls methodName.equals on each candidate.
        if (methodName == null) {
            throw new IllegalArgumentException();
        }
        Object obj = null;
        // findMethod throws NoSuchMethodException instead of returning null when nothing matches.
        Method method = findMethod(methodName, param);
        if (method != null) {
        	// null means that this is static-method call.
            obj = method.invoke(instance, param);
        }
        return obj;
	}

	/**
	 * Passes a null instance; Method.invoke ignores the instance for a static method but throws
	 * NullPointerException for an instance method.
	 */
	public Object invokeStatic(String methodName, Object[] param)
			throws IllegalArgumentException, NoSuchMethodException,
				IllegalAccessException, InvocationTargetException {
		return this.invoke(null, methodName, param);
	}

    /**
     * The constructor is chosen from the argument types alone; the result is null when no public
     * constructor fits.
     */
    public Object newInstance(String constructorName, Object[] param) throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        Object obj = null;
        Constructor constructor = findConstructor(param);
        if (constructor != null) {
            obj = constructor.newInstance(param);
        }
        return obj;
    }

    private Method findMethod(String methodName, Object[] arguments) throws NoSuchMethodException {
        // argTypes yields null for a null or empty argument array.
        Class[] types = argTypes(arguments);
        return findApplicableMethod(methodName, types);
    }

    /**
     * Methods are tried in the order Class.getMethods gives, and the first fit wins, so overloads
     * accepting the same arguments are not ranked by how specific they are.
     */
    private Method findApplicableMethod(String methodName, Class[] types) throws NoSuchMethodException {
        boolean eqauls;
        Method[] methods = getMethods();
        for (int j = 0; j < methods.length; j++) {
            Method aMethod = methods[j];
            if (methodName.equals(aMethod.getName())) {
                Class[] candidates = aMethod.getParameterTypes();
                if (candidates.length == 0) {
                    // A method with no parameters fits only a call with no arguments.
                    if (types == null || types.length == 0) {
                        return aMethod;
                    }
                } else if (types != null && candidates.length == types.length) {
                    eqauls = true;
                    for (int i = 0; i < types.length; i++) {
                        Class given = candidates[i];
                        Class need  = types[i];
                        // A null argument has no class to test, so any parameter type accepts it;
                        // a primitive parameter such as int is not assignable from Integer, so a
                        // boxed argument does not fit it.
                        if (need != null) {
                            if (!given.isAssignableFrom(need)) {
                                eqauls = false;
                                break;
                            }
                        }
                    }
                    if (eqauls) {
                        return aMethod;
                    }
                }
            }
        }
        
        // The message lists the argument classes, with null for null arguments, e.g. "Cannot find
        // applicable method for 'p.C.run(class java.lang.String, null)'."
        StringBuilder error = new StringBuilder();
        error.append("Cannot find applicable method for '");
        error.append(className).append(".").append(methodName).append("(");
        
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (i > 0) {
                    error.append(", ");
                }
                error.append(types[i]);
            }
        }
        
        error.append(")'.");
        
        String message = error.toString();
        
        throw new NoSuchMethodException(message);
    }

    private Constructor findConstructor(Object[] arguments) {
        Class[] types = argTypes(arguments);
        return findApplicableConstructor(types);
    }

    /**
     * Same matching rules as findApplicableMethod, but returns null instead of throwing when
     * nothing fits.
     */
    private Constructor findApplicableConstructor(Class[] types) {
        boolean eqauls;
        Constructor[] constructors = getConstructors();
        for (int j = 0; j < constructors.length; j++) {
            Constructor aCtor = constructors[j];
            Class[] candidates = aCtor.getParameterTypes();
            if (candidates.length == 0) {
                if (types == null || types.length == 0) {
                    return aCtor;
                }
            } else if (types != null && candidates.length == types.length) {
                eqauls = true;
                for (int i = 0; i < candidates.length; i++) {
                    Class given = candidates[i];
                    Class need  = types[i];
                    if (need != null) {
                        if (!given.isAssignableFrom(need)) {
                            eqauls = false;
                            break;
                        }
                    }
                }
                if (eqauls) {
                    return aCtor;
                }
            }
        }
        return null;
    }

    /**
     * Unlike invoke, this needs the exact parameter types and does no assignability matching.
     */
    public Method getMethod(String name, Class[] param) throws SecurityException, NoSuchMethodException {
        Method aMethod = null;
        if (isLoaded()) {
            aMethod = clazz.getMethod(name, param);
        }
        return aMethod;
    }
    
    public Method[] getMethods() {
        Method methods[] = null;
        if (isLoaded()) {
            methods = clazz.getMethods();
        }
        // An empty array lets callers loop without a null check.
        if (methods == null) {
            methods = new Method[0];
        }
        return methods;
    }
    
    public Constructor getConstructor(Class[] param) throws SecurityException, NoSuchMethodException {
        Constructor ctor = null;
        if (isLoaded()) {
            ctor = clazz.getConstructor(param);
        }
        return ctor;
    }

    public Constructor[] getConstructors() {
        Constructor ctors[] = null;
        if (isLoaded()) {
            ctors = clazz.getConstructors();
        }
        if (ctors == null) {
            ctors = new Constructor[0];
        }
        return ctors;
    }
    
	@Override
	public String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append(getClass().getSimpleName()).append("(for ").append(className).append(")");
        return buff.toString();
    }

    // Static factory methods

    public static boolean isAvailable(String name) {
    	// Only ClassNotFoundException turns into false; other errors from loading or initializing
    	// the class reach the caller.
    	boolean ret;
        try {
            ret = forName(name).isLoaded();
        } catch (ClassNotFoundException ex) {
            ret = false;
        }
        return ret;
    }

    public static ReflectionHelper forName(String name) throws ClassNotFoundException {
    	return forClass(name, ReflectionHelper.class.getClassLoader());
    }

    public static ReflectionHelper forClass(String name, ClassLoader loader) throws ClassNotFoundException {
        // On a miss the class is loaded and initialized through the given loader; a name already
        // cached skips the loader entirely.
        if (!cache.containsKey(name)) {
            Class type = loadClass(name, loader);
            ReflectionHelper helper = new ReflectionHelper(type, name);
            cache.put(name, helper);
        }
        return (ReflectionHelper)cache.get(name);
    }

    public static ReflectionHelper forType(Class type) throws ClassNotFoundException {
        if (type == null) {
            throw new IllegalArgumentException();
        }
        // The class is looked up again by name through its own loader unless already cached;
        // Class.getClassLoader returns null for bootstrap classes, which loadClass rejects with
        // IllegalArgumentException.
        String name = type.getName();
        return forClass(name, type.getClassLoader());
    }

    public static Object callStatic(String clazz, String method, Object[] args) throws ClassNotFoundException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        ReflectionHelper helper = forName(clazz);
        return helper.invokeStatic(method, args);
    }
    
    // Private
    
    private static Class loadClass(String className, ClassLoader loader) throws ClassNotFoundException {
        if (className == null || loader == null) {
            throw new IllegalArgumentException();
        }
        // Passing true runs the class's static initializers during loading.
        Class clazz = java.lang.Class.forName(className, true, loader);
        return clazz;
    }

    private static Class[] argTypes(Object[] arguments) {
        Class[] types = null;
        if ((arguments != null) && (arguments.length > 0)) {
            final int length = arguments.length;
            types = new Class[length];
            for (int i = 0; i < length; i++) {
                // A null argument gives a null type, which the matchers treat as fitting any
                // parameter.
                types[i] = (arguments[i] != null) ? arguments[i].getClass() : null;
            }
        }
        return types;
    }
}
