/*
 * Stand-in for the office framework's native system helpers (com.tf.common.util.TFSystemUtil),
 * which can't be had. It opens a URL with java.awt.Desktop.
 */
package com.tf.common.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

public class TFSystemUtil
{
    private TFSystemUtil()
    {
    }

    /**
     * Opens the URL in the desktop's program for it: a file URL with the file's program, a mailto
     * URL in the mail program, any other in the browser.
     * @throws IOException if the desktop cannot open it
     */
    public static void openUrl(String url) throws IOException
    {
        if (!Desktop.isDesktopSupported()) {
            throw new IOException("Opening '" + url + "' is not supported on this desktop");
        }
        Desktop desktop = Desktop.getDesktop();
        URI uri = URI.create(url);
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            desktop.open(new File(uri));
        } else if ("mailto".equalsIgnoreCase(scheme)) {
            desktop.mail(uri);
        } else {
            desktop.browse(uri);
        }
    }
}
