/*
 * Stand-in for the office framework's PenColor: the slide show pen colour, a colour reference
 * as stored in the slide show options.
 */
package com.tf.drawing;

public class PenColor extends DrawingColor {

    public PenColor(int colorRef) {
        super(colorRef);
    }
}
