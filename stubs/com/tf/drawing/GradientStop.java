/*
 * Stand-in for the office framework's GradientStop: a colour at a position (0..1) of a
 * gradient.
 */
package com.tf.drawing;

public class GradientStop {

    private final Object color;
    private final double position;

    public GradientStop(Object color, double position) {
        this.color = color;
        this.position = position;
    }

    public Object getColor() {
        return color;
    }

    public double getPosition() {
        return position;
    }
}
