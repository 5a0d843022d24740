package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;

import javax.swing.JToolBar;

/**
 * The zoom tool bar of the base pane (getNoteHandler()): it keeps the zoom value of the active
 * view, in percent.
 */
public class ShowToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    protected IShowApplication application;
    protected int value = 100;

    public ShowToolBar(IShowApplication application) {
        this.application = application;
        setFloatable(false);
    }

    /**
     * Sets the zoom value shown, in percent.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
