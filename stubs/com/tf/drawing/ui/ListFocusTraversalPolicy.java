/*
 * Stand-in for the office framework's ListFocusTraversalPolicy: moves the keyboard focus
 * through a list of components in list order (wrapping around), skipping those that can't take
 * the focus.
 */
package com.tf.drawing.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

public class ListFocusTraversalPolicy extends FocusTraversalPolicy {

    private final List components;

    public ListFocusTraversalPolicy(List components) {
        this.components = new ArrayList(components);
    }

    private static boolean accepts(Component c) {
        return c != null && c.isVisible() && c.isDisplayable() && c.isEnabled() && c.isFocusable();
    }

    /**
     * Returns the first component that takes the focus, stepping from the index by the step
     * (1 or -1) and wrapping around; null if none does.
     */
    private Component find(int start, int step) {
        int n = components.size();
        for (int i = 0; i < n; i++) {
            int index = ((start + step * i) % n + n) % n;
            Component c = (Component) components.get(index);
            if (accepts(c)) {
                return c;
            }
        }
        return null;
    }

    public Component getComponentAfter(Container root, Component current) {
        int index = components.indexOf(current);
        return components.isEmpty() ? null : find(index + 1, 1);
    }

    public Component getComponentBefore(Container root, Component current) {
        int index = components.indexOf(current);
        if (components.isEmpty()) {
            return null;
        }
        return find((index < 0) ? components.size() - 1 : index - 1, -1);
    }

    public Component getFirstComponent(Container root) {
        return components.isEmpty() ? null : find(0, 1);
    }

    public Component getLastComponent(Container root) {
        return components.isEmpty() ? null : find(components.size() - 1, -1);
    }

    public Component getDefaultComponent(Container root) {
        return getFirstComponent(root);
    }
}
