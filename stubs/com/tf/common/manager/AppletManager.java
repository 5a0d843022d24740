/*
 * Stand-in for the office framework's applet support (com.tf.common.manager.AppletManager), which
 * can't be had. Documents are saved inside the applet's session only when running as an applet,
 * which a desktop run never does, so there is nothing to restore.
 */
package com.tf.common.manager;

import com.tf.common.kong.Kong;

public class AppletManager
{
    private AppletManager()
    {
    }

    /**
     * Restores a document saved in an applet session. A desktop run keeps no such documents, so
     * this does nothing.
     */
    public static void restoreDocument(Kong kong, String path, String savedId)
    {
    }
}
