/*
 * Stand-in for the office framework's icon loader (com.tf.common.swing.IconLoader), which can't be
 * had. Icons are read from the class path; where the art is missing, a blank (transparent) icon of
 * the asked size stands in its place.
 */
package com.tf.common.swing;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.tf.common.awt.AwtResources;

public class IconLoader
{
    /** The size of an icon whose size is not given. */
    private static final int DEFAULT_SIZE = 16;

    private IconLoader()
    {
    }

    /**
     * Loads the icons of an action.
     * @param name the image's resource path, e.g. "com/tf/common/images/common_Open_18.png"
     * @param size the icon size, or 0 if not known
     * @param relativeTo the class the resource is looked up with
     * @return three icons: normal, rollover (a little brighter) and disabled (greyed)
     */
    public static Icon[] loadIcons(String name, int size, Class relativeTo)
    {
        Image image = name == null ? null : AwtResources.load(name, relativeTo);
        int s = size > 0 ? size : DEFAULT_SIZE;
        if (image == null) {
            Icon blank = new ImageIcon(new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB));
            return new Icon[] { blank, blank, blank };
        }
        BufferedImage normal = toArgb(image, image.getWidth(null), image.getHeight(null));
        BufferedImage rollover = new RescaleOp(new float[] { 1.15f, 1.15f, 1.15f, 1f },
                new float[] { 10f, 10f, 10f, 0f }, null).filter(normal, null);
        Image disabled = GrayFilter.createDisabledImage(normal);
        return new Icon[] { new ImageIcon(normal), new ImageIcon(rollover), new ImageIcon(disabled) };
    }

    /**
     * Loads an icon drawn at the given size.
     * @return the icon, or a blank icon of that size if the art is missing
     */
    public static Icon loadIcon(String name, Class relativeTo, int width, int height)
    {
        Image image = name == null ? null : AwtResources.load(name, relativeTo);
        if (image == null) {
            return new ImageIcon(new BufferedImage(Math.max(1, width), Math.max(1, height),
                    BufferedImage.TYPE_INT_ARGB));
        }
        return new ImageIcon(toArgb(image, width, height));
    }

    private static BufferedImage toArgb(Image image, int width, int height)
    {
        BufferedImage result = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return result;
    }
}
