/*
 * Stand-in for the office framework's applet file dialogs
 * (com.tf.common.control.impl.AppletFileDialogFactory), which can't be had. Of them, only the
 * window shown while a file goes to or comes from a remote place is asked for.
 */
package com.tf.common.control.impl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class AppletFileDialogFactory
{
    private AppletFileDialogFactory()
    {
    }

    /**
     * Shows a small window with a running progress bar over the component, to be disposed by the
     * caller when the transfer is done.
     * @return the window
     */
    public static Window createWaitWindow(Component owner)
    {
        Window ownerWindow = owner == null ? null : SwingUtilities.getWindowAncestor(owner);
        JWindow w = new JWindow(ownerWindow);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        w.getContentPane().setLayout(new BorderLayout(8, 8));
        ((javax.swing.JComponent) w.getContentPane()).setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        w.getContentPane().add(bar, BorderLayout.CENTER);
        w.pack();
        w.setLocationRelativeTo(owner);
        w.setVisible(true);
        return w;
    }
}
