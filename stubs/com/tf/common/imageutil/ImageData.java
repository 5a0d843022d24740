/*
 * Stand-in for the office framework's picture data (com.tf.common.imageutil.ImageData), which
 * can't be had. It keeps a picture's bytes and type (the codes of
 * com.tf.common.imageutil.util.ImageTypeDetector) and decodes the bytes with ImageIO when the
 * image is first asked for. Metafile pictures (EMF, WMF, PICT) cannot be decoded by ImageIO and
 * give no image.
 */
package com.tf.common.imageutil;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class ImageData implements ImageSource
{
    private final byte[] data;
    private final int type;
    private Image image;
    private boolean decoded;

    /**
     * @param data the picture's bytes
     * @param type the picture's type code
     * @throws IllegalArgumentException if data is null
     */
    public ImageData(byte[] data, int type)
    {
        if (data == null) {
            throw new IllegalArgumentException("no picture data");
        }
        this.data = data;
        this.type = type;
    }

    /** @return the picture's bytes */
    public byte[] getData()
    {
        return data;
    }

    /** @return the picture's type code */
    public int getType()
    {
        return type;
    }

    /** @return whether the other picture has the same type and bytes */
    public boolean isSameImage(ImageData other)
    {
        return other != null && other.type == type && Arrays.equals(other.data, data);
    }

    public synchronized Image getImage()
    {
        if (!decoded) {
            decoded = true;
            try {
                image = ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException e) {
                image = null;
            }
        }
        return image;
    }

    /** Frees the decoded image; it is decoded again when next asked for. */
    public synchronized void flush()
    {
        if (image != null) {
            image.flush();
        }
        image = null;
        decoded = false;
    }
}
