/*
 * Stand-in for the office framework's clip-art gallery query (com.tf.xcom.control.ImageQuery),
 * which can't be had. The gallery is not part of this program, so a query finds no picture.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

public class ImageQuery
{
    private final int index;

    /**
     * @param index the picture's index in the gallery
     * @param category the gallery category, or null for any
     * @param keyword a keyword, or null for any
     */
    public ImageQuery(int index, String category, String keyword)
    {
        this.index = index;
    }

    /** @return the picture found: null, as there is no gallery */
    public ImageData getImageData()
    {
        return null;
    }
}
