/*
 * Stand-in for the office framework's image file writer
 * (com.tf.common.imageutil.util.ImageFileWriter), which can't be had. It writes with ImageIO.
 */
package com.tf.common.imageutil.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.tf.io.custom.CustomIOException;

public class ImageFileWriter
{
    private ImageFileWriter()
    {
    }

    /**
     * Writes the image to a file.
     * @param format a type code of ImageTypeDetector: 1 JPEG, 3 BMP, 4 PNG, 5 GIF, 6 TIFF
     * @throws FileNotFoundException if the file cannot be opened for writing
     * @throws CustomIOException if the format cannot be written or writing the file fails
     */
    public static void write(Image image, String path, int format) throws CustomIOException, FileNotFoundException
    {
        String name;
        boolean opaque;
        switch (format) {
        case 1:
            name = "jpeg";
            opaque = true;
            break;
        case 3:
            name = "bmp";
            opaque = true;
            break;
        case 4:
            name = "png";
            opaque = false;
            break;
        case 5:
            name = "gif";
            opaque = false;
            break;
        case 6:
            name = "tiff";
            opaque = false;
            break;
        default:
            throw new CustomIOException("Cannot write images of type " + format);
        }
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        if (w <= 0 || h <= 0) {
            throw new CustomIOException("The image is not ready: " + path);
        }
        BufferedImage out = new BufferedImage(w, h, opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        if (opaque) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
        }
        g.drawImage(image, 0, 0, null);
        g.dispose();
        OutputStream file = new FileOutputStream(path);
        try {
            try {
                if (!ImageIO.write(out, name, file)) {
                    throw new CustomIOException("No writer for " + name + " images");
                }
            } finally {
                file.close();
            }
        } catch (CustomIOException e) {
            throw e;
        } catch (IOException e) {
            throw new CustomIOException("Cannot write " + path + ": " + e.getMessage(), e);
        }
    }
}
