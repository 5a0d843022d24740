/*
 * Stand-in for the office framework's component helpers (com.tf.common.util.ComponentUtil), which
 * can't be had.
 */
package com.tf.common.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;

public class ComponentUtil
{
    private ComponentUtil()
    {
    }

    /**
     * Finds the root of the component tree the given component is in, following parents and the
     * invokers of pop-up menus. For a component in an application frame (such as an item of its
     * menu bar) the root is the application's Kong.
     * @return the root component, or null for null
     */
    public static Component findRootComponent(Component c)
    {
        Component last = c;
        while (c != null) {
            if (c instanceof KongWindow) {
                return ((KongWindow) c).getKong();
            }
            if (c instanceof RootPaneContainer) {
                Kong kong = findKong(((RootPaneContainer) c).getContentPane());
                if (kong != null) {
                    return kong;
                }
            }
            if (c instanceof Window) {
                Window owner = ((Window) c).getOwner();
                if (owner == null) {
                    return c;
                }
                c = owner;
                continue;
            }
            last = c;
            if (c instanceof JPopupMenu && ((JPopupMenu) c).getInvoker() != null) {
                c = ((JPopupMenu) c).getInvoker();
            } else {
                c = c.getParent();
            }
        }
        return last;
    }

    private static Kong findKong(Container c)
    {
        if (c instanceof Kong) {
            return (Kong) c;
        }
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Container) {
                Kong k = findKong((Container) children[i]);
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }
}
