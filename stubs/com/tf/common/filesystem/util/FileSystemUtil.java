/*
 * Stand-in for the office framework's file system helpers
 * (com.tf.common.filesystem.util.FileSystemUtil), which can't be had.
 */
package com.tf.common.filesystem.util;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public class FileSystemUtil
{
    private FileSystemUtil()
    {
    }

    /**
     * @return the folder documents are opened from by default: the user's documents folder as
     * the desktop gives it, else the home folder
     */
    public static String getDefaultDirectory()
    {
        File dir = null;
        try {
            dir = FileSystemView.getFileSystemView().getDefaultDirectory();
        } catch (RuntimeException e) {
            dir = null;
        }
        if (dir == null || !dir.isDirectory()) {
            dir = new File(System.getProperty("user.home"));
        }
        return dir.getAbsolutePath();
    }
}
