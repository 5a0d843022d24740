/*
 * Stand-in for the office framework's ColorContent: a colour given as the content of an
 * animation value.
 */
package com.tf.drawing;

import java.awt.Color;

public class ColorContent {

    private final Color color;

    public ColorContent(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
