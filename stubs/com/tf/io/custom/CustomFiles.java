/*
 * Stand-in for the office framework's custom file handling (com.tf.io.custom.CustomFiles), which
 * can't be had. Paths are local file paths.
 */
package com.tf.io.custom;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

public class CustomFiles
{
    private CustomFiles()
    {
    }

    /** @return whether the text is a well-formed path of a file (not of a folder) */
    public static boolean isValidPath(String path)
    {
        if (path == null || path.length() == 0) {
            return false;
        }
        try {
            Paths.get(path);
        } catch (InvalidPathException e) {
            return false;
        }
        return !path.endsWith(File.separator) && !new File(path).isDirectory();
    }
}
