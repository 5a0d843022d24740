/*
 * Stand-in for the office framework's application event dispatcher
 * (com.tf.common.event.AppEventDispatcher), which can't be had. It keeps the registered listeners.
 */
package com.tf.common.event;

import java.util.ArrayList;
import java.util.List;

public class AppEventDispatcher
{
    private static final AppEventDispatcher instance = new AppEventDispatcher();

    private final List listeners = new ArrayList();

    private AppEventDispatcher()
    {
    }

    public static AppEventDispatcher getInstance()
    {
        return instance;
    }

    /** Adds a listener; a listener already added is not added twice. */
    public synchronized void addListener(AppEventListener l)
    {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }
}
