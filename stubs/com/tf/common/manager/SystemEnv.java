/*
 * Stand-in for the office framework's system environment (com.tf.common.manager.SystemEnv), which
 * can't be had. It tells the folder temporary files go in, the same one ManagerUtil gives.
 */
package com.tf.common.manager;

public class SystemEnv
{
    private static final SystemEnv current = new SystemEnv();

    private SystemEnv()
    {
    }

    public static SystemEnv getCurrent()
    {
        return current;
    }

    /** @return the folder for temporary files */
    public String getTempDirectory()
    {
        return ManagerUtil.getInstance().getTempDirectory();
    }
}
