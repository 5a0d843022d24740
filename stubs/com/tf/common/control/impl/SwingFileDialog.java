/*
 * Stand-in for the office framework's Swing file dialog (com.tf.common.control.impl.SwingFileDialog),
 * which can't be had. It is a JFileChooser.
 */
package com.tf.common.control.impl;

import java.awt.Component;
import java.io.File;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class SwingFileDialog implements IFileDialog
{
    /** Accepts folders and files with one of the extensions. */
    private static class ExtensionFilter extends FileFilter
    {
        private final String description;
        private final String[] extensions;

        ExtensionFilter(String description, String extensions)
        {
            this.description = description;
            this.extensions = extensions == null ? new String[] { "*" } : extensions.split(";");
        }

        public boolean accept(File f)
        {
            if (f.isDirectory()) {
                return true;
            }
            String name = f.getName().toLowerCase(Locale.ENGLISH);
            for (int i = 0; i < extensions.length; i++) {
                String ext = extensions[i].trim().toLowerCase(Locale.ENGLISH);
                if (ext.equals("*") || ext.equals("*.*") || name.endsWith("." + ext)) {
                    return true;
                }
            }
            return false;
        }

        public String getDescription()
        {
            return description;
        }
    }

    private final Component parent;
    private final JFileChooser chooser = new JFileChooser();
    private final boolean save;
    private ExtensionFilter[] filters = new ExtensionFilter[0];
    private int result = 1;

    /**
     * @param parent the component the dialog is shown over
     * @param title the dialog's title
     * @param mode 0 for an open dialog, 1 for a save dialog
     */
    public SwingFileDialog(Component parent, String title, int mode)
    {
        this.parent = parent;
        this.save = mode == 1;
        chooser.setDialogTitle(title);
        chooser.setDialogType(save ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    }

    public void setFilters(String[][] pairs, int selected)
    {
        chooser.resetChoosableFileFilters();
        chooser.setAcceptAllFileFilterUsed(false);
        filters = new ExtensionFilter[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            filters[i] = new ExtensionFilter(pairs[i][0], pairs[i].length > 1 ? pairs[i][1] : "*");
            chooser.addChoosableFileFilter(filters[i]);
        }
        if (selected >= 0 && selected < filters.length) {
            chooser.setFileFilter(filters[selected]);
        }
    }

    public void setDirectory(String directory)
    {
        if (directory != null && directory.length() > 0) {
            chooser.setCurrentDirectory(new File(directory));
        }
    }

    public void setVisible(boolean visible)
    {
        if (!visible) {
            return;
        }
        int r = save ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        if (r == JFileChooser.APPROVE_OPTION) {
            result = 0;
        } else if (r == JFileChooser.CANCEL_OPTION) {
            result = 1;
        } else {
            result = -1;
        }
    }

    public int getResult()
    {
        return result;
    }

    /** @return the file the user chose, or null */
    public File getSelectedFile()
    {
        return result == 0 ? chooser.getSelectedFile() : null;
    }

    public String getFile()
    {
        File f = getSelectedFile();
        return f == null ? null : f.getName();
    }

    public String getDirectory()
    {
        File f = getSelectedFile();
        if (f == null) {
            return null;
        }
        File dir = f.getAbsoluteFile().getParentFile();
        if (dir == null) {
            return null;
        }
        String path = dir.getPath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    public int getFilterIndex()
    {
        FileFilter current = chooser.getFileFilter();
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == current) {
                return i;
            }
        }
        return 0;
    }
}
