/*
 * Stand-in for the office framework's general helpers (com.tf.common.util.TextUtils), which can't
 * be had: inflating zlib data, loading an image resource, the default window bounds and the
 * background colour of document views.
 */
package com.tf.common.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import com.tf.common.awt.AwtUtil;

public class TextUtils
{
    /** The background colour behind the pages of a document view. */
    public static final Color VIEW_BACKGROUND = SystemColor.controlShadow;

    private TextUtils()
    {
    }

    /**
     * Inflates zlib-compressed data (as metafile pictures are stored).
     * @throws IOException if the data is not valid zlib data
     */
    public static byte[] decompress(byte[] data) throws IOException
    {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e.getMessage());
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Loads an image resource found next to the class of the given object (or the given class).
     * @return the image, or null if there is no such resource
     */
    public static Image loadImage(Object relativeTo, String name)
    {
        Class c = relativeTo instanceof Class ? (Class) relativeTo
                : relativeTo != null ? relativeTo.getClass() : TextUtils.class;
        URL url = c.getResource(name);
        if (url == null && !name.startsWith("/")) {
            url = c.getResource("/" + name);
        }
        if (url == null) {
            return null;
        }
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    /**
     * @return the bounds of a new main window: three quarters of the screen, centred
     */
    public static Rectangle getDefaultBounds()
    {
        Dimension screen = AwtUtil.getScreenSize();
        int w = screen.width * 3 / 4;
        int h = screen.height * 3 / 4;
        return new Rectangle((screen.width - w) / 2, (screen.height - h) / 2, w, h);
    }
}
