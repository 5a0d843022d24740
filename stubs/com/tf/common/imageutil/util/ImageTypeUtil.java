/*
 * Stand-in for the office framework's picture type helpers
 * (com.tf.common.imageutil.util.ImageTypeUtil), which can't be had. The detection is
 * ImageTypeDetector's.
 */
package com.tf.common.imageutil.util;

public class ImageTypeUtil
{
    private ImageTypeUtil()
    {
    }

    /** @return the picture's type code, as ImageTypeDetector gives it */
    public static int getImageType(byte[] data)
    {
        return ImageTypeDetector.detect(data);
    }
}
