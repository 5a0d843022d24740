/*
 * Stand-in for the office framework's string bundle (com.tf.common.util.ResourceBundleWrapper),
 * which can't be had. It hands on to java.util.ResourceBundle.
 */
package com.tf.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleWrapper
{
    private final ResourceBundle bundle;

    private ResourceBundleWrapper(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    /**
     * Loads a bundle as java.util.ResourceBundle does; a null locale means the default locale.
     * @throws MissingResourceException if there is no bundle of that name
     */
    public static ResourceBundleWrapper getBundle(String baseName, Locale locale, ClassLoader loader)
    {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (loader == null) {
            loader = ResourceBundleWrapper.class.getClassLoader();
        }
        return new ResourceBundleWrapper(ResourceBundle.getBundle(baseName, locale, loader));
    }

    /**
     * @return the string for the key
     * @throws MissingResourceException if the bundle has no such key
     */
    public String getString(String key)
    {
        return bundle.getString(key);
    }
}
