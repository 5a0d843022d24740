/*
 * Stand-in for the office framework's file dialog factory
 * (com.tf.common.control.impl.FileDialogFactory), which can't be had. It makes Swing file dialogs.
 */
package com.tf.common.control.impl;

import java.awt.Component;

public class FileDialogFactory
{
    private FileDialogFactory()
    {
    }

    /**
     * @param parent the component the dialog is shown over
     * @param title the dialog's title
     * @param mode 0 for an open dialog, 1 for a save dialog
     * @param appType the asking application's type code (3 for the presentation viewer)
     * @return a new file dialog
     */
    public static IFileDialog createFileDialog(Component parent, String title, int mode, int appType)
    {
        return new SwingFileDialog(parent, title, mode);
    }
}
