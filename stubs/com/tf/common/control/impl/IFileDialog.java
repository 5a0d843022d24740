/*
 * Stand-in for the office framework's file dialog interface (com.tf.common.control.impl.IFileDialog),
 * which can't be had.
 */
package com.tf.common.control.impl;

public interface IFileDialog
{
    /**
     * Sets the file type filters.
     * @param filters each a pair: the description, then the extensions separated by ';' ("*" for
     * all files)
     * @param selected the index of the filter selected first
     */
    public void setFilters(String[][] filters, int selected);

    /** Sets the folder the dialog starts in. */
    public void setDirectory(String directory);

    /** Shows the dialog (true), which blocks until the user closes it. */
    public void setVisible(boolean visible);

    /** @return 0 if the user chose a file, 1 if cancelled, -1 on an error */
    public int getResult();

    /** @return the chosen file's name, or null */
    public String getFile();

    /** @return the chosen file's folder, ending with a separator, or null */
    public String getDirectory();

    /** @return the index of the filter selected when the dialog closed */
    public int getFilterIndex();
}
