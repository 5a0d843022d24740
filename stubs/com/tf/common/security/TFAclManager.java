/*
 * Stand-in for the office framework's access control (com.tf.common.security.TFAclManager), which
 * can't be had. Access control there is a sign-in service; this plain stand-in grants every
 * command to every application (permission 1).
 */
package com.tf.common.security;

import java.util.HashMap;
import java.util.Map;

public class TFAclManager
{
    /** The permission value that allows a command. */
    private static final int GRANTED = 1;

    private static final Map managers = new HashMap();

    private final int appType;

    private TFAclManager(int appType)
    {
        this.appType = appType;
    }

    /**
     * @param appType the application's type code (3 for the presentation viewer)
     * @return the access control of that application
     */
    public static synchronized TFAclManager getInstance(int appType)
    {
        Integer key = Integer.valueOf(appType);
        TFAclManager m = (TFAclManager) managers.get(key);
        if (m == null) {
            m = new TFAclManager(appType);
            managers.put(key, m);
        }
        return m;
    }

    /** The same as {@link #getInstance(int)}. */
    public static TFAclManager getManager(int appType)
    {
        return getInstance(appType);
    }

    /** The same as {@link #getInstance(int)}. */
    public static TFAclManager getAcl(int appType)
    {
        return getInstance(appType);
    }

    /**
     * @param command the command's menu path or key
     * @return the permission for the command: 1 (allowed) for every command
     */
    public int getPermission(String command)
    {
        return GRANTED;
    }

    /** The same as {@link #getPermission(String)}. */
    public int checkPermission(String command)
    {
        return getPermission(command);
    }
}
