/*
 * Stand-in for the office framework's debug log (com.tf.common.debug.DebugLog), which can't be had.
 * It writes each entry to standard error; only the members the viewer calls are here.
 */
package com.tf.common.debug;

public final class DebugLog
{
    /** Whether optional debug output is printed; set with -Dtfo.debug=true. */
    public static boolean enabled = Boolean.getBoolean("tfo.debug");

    private DebugLog()
    {
    }

    public static void log(int level, String header, String message)
    {
        System.err.println(header + ": " + message);
    }

    public static void log(String header, String message)
    {
        System.err.println(header + " " + message);
    }

    public static void error(String message)
    {
        System.err.println("ERROR: " + message);
    }
}
