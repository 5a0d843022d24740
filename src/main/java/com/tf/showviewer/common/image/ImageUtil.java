/*
 * Static helpers for slide image data: JPEG encoding and decoding through ImageIO, stepwise
 * downscaling of a BufferedImage, shared file name constants, and the size limit and name prefix
 * that TempImageStore uses for its files.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.ShowApplicationManager;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageUtil {
    
    public static final String BLIP_STORE_FILE = "BlipStore" + ".st";
    public static final String SLIDE_IMAGE_FILE = "SlideImage" + ".st";
    public static final String MASTER_IMAGE_FILE = "MasterImage" + ".st";
    
    /**
     * A temporary image file rolls over to the next number once an append would pass this size.
     */
    public static final long MAX_FILE_SIZE = 12582912; // 12M
    
    /**
     * An utility constructor.
     */
    private ImageUtil () {}

    /**
     * Encodes the given image into the JPEG file format.
     */
    public static byte[] encodeJpeg(Image image) throws IOException {
        // Only RenderedImage instances can be written; any other Image gets an IOException.
        if (image instanceof RenderedImage) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            ImageIO.write((RenderedImage)image, "jpeg", bOut);
            
            byte[] data = bOut.toByteArray();
            bOut.close();
            
            return data;
        }
        
        throw new IOException("not BufferedImage..");
    }
    
    /**
     * Decodes the given data into the BufferedImage.
     */
    public static BufferedImage decodeImage(byte[] data) throws IOException {

        ByteArrayInputStream bIn = new ByteArrayInputStream(data);
        // ImageIO.read returns null when no registered reader recognizes the data, so the result
        // may be null.
        BufferedImage image = ImageIO.read(bIn);
        bIn.close();
        
        return image;
    }
    
    /**
     * Scales BufferedImage.
     */
    public static BufferedImage scaleImage(BufferedImage aBufImg, int aLimitedWidth, int aLimitedHeight, Object hint) {
        // TYPE_INT_RGB for opaque images, TYPE_INT_ARGB otherwise.
        int imageType = (aBufImg.getTransparency() == Transparency.OPAQUE) ?
                BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        
        int w = aLimitedWidth;
        int h = aLimitedHeight;

        BufferedImage prev = aBufImg;
        BufferedImage ret = prev;

        int imageW = prev.getWidth();
        int imageH = prev.getHeight();
        // Each pass halves any side still above its limit, but never below the limit, so large
        // shrinks go through several smaller steps. Example: 1000×400 to 300×300 draws 500×300,
        // then 300×300. The loop runs at least once, and a side already under its limit keeps its
        // size. Smaller images are therefore never enlarged, and the aspect ratio is not kept.
        do {
            if (imageW > w) {
                imageW /= 2;
                if (imageW < w) {
                    imageW = w;
                }
            }

            if (imageH > h) {
                imageH /= 2;
                if (imageH < h) {
                    imageH = h;
                }
            }

            BufferedImage temp = new BufferedImage(imageW, imageH, imageType);
            Graphics2D g2 = temp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            g2.drawImage(prev, 0, 0, imageW, imageH, null);
            g2.dispose();

            prev = temp;
            ret = prev;
        } while (imageW > w || imageH > h);
        
        return ret;
    }
    
    public static String appendZoomSuffix(String aPrefix) {
        if (!ShowApplicationManager.isRestrictedMode()) {
            // The number added is the application count: with 2 applications outside restricted
            // mode, "SlideImage.st" becomes "SlideImage.st.2."; restricted mode leaves the prefix
            // unchanged.
            int zoom = ShowApplicationManager.getInstance().getApplicationCount();
            aPrefix = aPrefix + "." + zoom + ".";
        }
        
        return aPrefix;
    }

}
