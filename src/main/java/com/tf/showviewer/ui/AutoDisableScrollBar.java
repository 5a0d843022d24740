package com.tf.showviewer.ui;

import javax.swing.JScrollBar;

/**
 * A scroll bar that disables itself while its extent covers the whole range, i.e. while there is
 * nothing to scroll.
 */
public class AutoDisableScrollBar extends JScrollBar {

    private static final long serialVersionUID = 1L;

    public AutoDisableScrollBar(int orientation) {
        super(orientation);
    }

    public void setValues(int newValue, int newExtent, int newMin, int newMax) {
        super.setValues(newValue, newExtent, newMin, newMax);
        // Enabled only while the range exceeds the extent. With min 0, max 100 and extent 100 it
        // is disabled.
        setEnabled(newMax - newMin > newExtent);
    }
}
