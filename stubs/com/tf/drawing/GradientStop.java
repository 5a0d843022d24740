/*
 * Stand-in for the office framework's GradientStop: a colour at a position (0..1) of a
 * gradient.
 */
package com.tf.drawing;

public class GradientStop {

    private final ColorValue color;
    private final float position;

    public GradientStop(ColorValue color, float position) {
        this.color = color;
        this.position = position;
    }

    public ColorValue getColor() {
        return color;
    }

    public float getPosition() {
        return position;
    }
}
