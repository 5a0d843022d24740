/*
 * Stand-in for the office framework's component manager (com.tf.common.manager.ComponentManager),
 * which can't be had. Components (such as the slide show engine) are classes loaded by name with
 * the class loader of the program.
 */
package com.tf.common.manager;

public class ComponentManager
{
    private static final ComponentManager instance = new ComponentManager();

    private ComponentManager()
    {
    }

    public static ComponentManager getInstance()
    {
        return instance;
    }

    /**
     * @param className the component's class name
     * @return the component class
     * @throws ClassNotFoundException if the component is not installed
     */
    public Class getComponent(String className) throws ClassNotFoundException
    {
        return loadClass(className);
    }

    /**
     * @param className a class name
     * @return the class, loaded with this program's class loader
     * @throws ClassNotFoundException if there is no such class
     */
    public Class loadClass(String className) throws ClassNotFoundException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ComponentManager.class.getClassLoader();
        }
        return Class.forName(className, true, loader);
    }
}
