/*
 * Stand-in for the office framework's application manager flags
 * (com.tf.common.manager.ApplicationManager), which can't be had.
 */
package com.tf.common.manager;

public class ApplicationManager
{
    private ApplicationManager()
    {
    }

    /**
     * @return whether the program runs restricted (as an applet or under Java Web Start); false
     * for a desktop run
     */
    public static boolean isRestricted()
    {
        return ManagerUtil.isApplet() || ManagerUtil.isWebStart();
    }
}
