package com.tf.showviewer.ui;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * An item of the Window menu: one open viewer window, checked while that window is in front.
 * Its action is an SVWindowToFrontAction.
 */
public class WindowMenuItem extends JCheckBoxMenuItem {

    private static final long serialVersionUID = 1L;

    /**
     * The action's name becomes the item's text, and its SELECTED_KEY value, when set, drives the
     * check mark.
     */
    public WindowMenuItem(Action action) {
        super(action);
    }
}
