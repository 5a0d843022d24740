/*
 * Stand-in for the office framework's image resources (com.tf.common.awt.AwtResources), which
 * can't be had. Images are read from the class path.
 */
package com.tf.common.awt;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class AwtResources
{
    private AwtResources()
    {
    }

    /**
     * Finds a resource: a name starting with '/' from the class path's root, any other name first
     * from the root and then next to the given class.
     * @return the resource's URL, or null if there is none
     */
    public static URL find(String name, Class relativeTo)
    {
        Class c = relativeTo == null ? AwtResources.class : relativeTo;
        if (name.startsWith("/")) {
            return c.getResource(name);
        }
        URL url = c.getResource("/" + name);
        if (url == null) {
            url = c.getResource(name);
        }
        return url;
    }

    /**
     * Loads an image resource (see {@link #find(String, Class)}).
     * @return the image, or null if there is no such resource or it cannot be read
     */
    public static Image load(String name, Class relativeTo)
    {
        URL url = find(name, relativeTo);
        if (url == null) {
            return null;
        }
        try {
            return ImageIO.read(url);
        } catch (IOException e) {
            return null;
        }
    }
}
