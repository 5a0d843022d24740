/*
 * Stand-in for the office framework's text mapper: the theme as the text reader sees it, with the
 * colour map of the slide being read.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapOverride;

public interface TextMapper extends ThemeResolver {

    /** Puts a slide's colour map override over the master's colour map. */
    void setColorMapOverride(ColorMapOverride override);

    /** Puts the saved style layer (or none) back over the theme's colours. */
    void restore(StyleOverrideResolver state);
}
