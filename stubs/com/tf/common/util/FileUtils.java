/*
 * Stand-in for the office framework's file helpers under their other name
 * (com.tf.common.util.FileUtils); the helpers are all in FileUtil.
 */
package com.tf.common.util;

public class FileUtils extends FileUtil
{
    private FileUtils()
    {
    }
}
