/*
 * Stand-in for the office framework's print messages (com.tf.common.filter.MessageResources),
 * which can't be had. The texts are in FilterMessages, in the user interface's language where
 * there is a translation.
 */
package com.tf.common.filter;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.tf.common.i18n.LocaleManager;

public class MessageResources
{
    private MessageResources()
    {
    }

    /** @return the message for the key, or the key itself if there is no such message */
    public static String getString(String key)
    {
        try {
            return ResourceBundle.getBundle(FilterMessages.class.getName(), LocaleManager.getUiLocale(),
                    MessageResources.class.getClassLoader()).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
