/*
 * Stand-in for the office framework's file helpers (com.tf.common.util.FileUtil, also named
 * FileUtils), which can't be had. Files are on the local file system.
 */
package com.tf.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import com.tf.io.XFile;

public class FileUtil
{
    protected FileUtil()
    {
    }

    /** @return whether a file or folder is at the path (false for null) */
    public static boolean exists(String path)
    {
        return path != null && new File(path).exists();
    }

    /** @return whether the name is a URL of a remote file (http, https or ftp) rather than a local path */
    public static boolean isRemoteFile(String name)
    {
        if (name == null) {
            return false;
        }
        String s = name.toLowerCase(java.util.Locale.ENGLISH);
        return s.startsWith("http://") || s.startsWith("https://") || s.startsWith("ftp://");
    }

    /**
     * @return whether the file is a legacy (OLE2 compound) presentation, whatever its name
     * @param kind unused; may be null
     */
    public static boolean isLegacyFileAt(XFile file, Object kind)
    {
        return hasPowerPointStream(file);
    }

    /**
     * @return whether the file is a legacy (OLE2 compound) presentation usable as a design
     * template; such a file is told by its content only, as any presentation can be a template
     * @param kind unused; may be null
     */
    public static boolean isLegacyTemplateAt(XFile file, Object kind)
    {
        return hasPowerPointStream(file);
    }

    private static boolean hasPowerPointStream(File file)
    {
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            InputStream in = FileMagic.prepareToCheckMagic(new FileInputStream(file));
            try {
                if (FileMagic.valueOf(in) != FileMagic.OLE2) {
                    return false;
                }
            } finally {
                in.close();
            }
            POIFSFileSystem fs = new POIFSFileSystem(file, true);
            try {
                DirectoryNode root = fs.getRoot();
                return root.hasEntry("PowerPoint Document");
            } finally {
                fs.close();
            }
        } catch (IOException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
