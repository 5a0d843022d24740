/*
 * Stand-in for the office framework's file (com.tf.io.XFile), which can't be had. The framework's
 * files could also be remote; here every XFile is a file of the local file system.
 */
package com.tf.io;

import java.io.File;

public class XFile extends File
{
    private static final long serialVersionUID = 1L;

    public XFile(String path)
    {
        super(path);
    }
}
