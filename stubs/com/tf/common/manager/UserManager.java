/*
 * Stand-in for the office framework's user information (com.tf.common.manager.UserManager), which
 * can't be had. The user's name is the operating system's user name unless -Dtf.user.name is
 * given; the company is -Dtf.user.company (empty if not given).
 */
package com.tf.common.manager;

public class UserManager
{
    private static final UserManager instance = new UserManager();

    private UserManager()
    {
    }

    public static UserManager getInstance()
    {
        return instance;
    }

    public String getUserName()
    {
        return System.getProperty("tf.user.name", System.getProperty("user.name", ""));
    }

    public String getCompanyName()
    {
        return System.getProperty("tf.user.company", "");
    }
}
