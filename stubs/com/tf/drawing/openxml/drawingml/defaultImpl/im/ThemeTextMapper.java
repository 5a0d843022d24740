/*
 * Stand-in for the office framework's theme text mapper: the theme with its fill styles and
 * colour mapper.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;

public interface ThemeTextMapper extends TextMapper {

    void setColorMapper(ShowColorMapper mapper);

    /**
     * @param index a style matrix index: 1..999 the theme's fill styles, 1001.. its background
     *        fill styles
     * @return the fill style, or null when there is none at the index
     */
    FillStyleContext getFillStyleContext(int index);
}
