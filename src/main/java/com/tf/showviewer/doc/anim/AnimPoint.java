/*
 * A two-dimensional animation point made of a horizontal and a vertical percentage; DEFAULT is
 * FULL on both axes.
 */
package com.tf.showviewer.doc.anim;

/**
 * Class representing <code>ST_AnimationPoint2D</code>.
 *
 */
public class AnimPoint {
    
    public static AnimPoint DEFAULT = new AnimPoint(AnimPercentage.FULL, AnimPercentage.FULL);
    
    private AnimPercentage horizontal;
    private AnimPercentage vertical;

    /**
     * Neither argument is checked, so the getters return exactly what was passed, including null.
     */
    public AnimPoint(AnimPercentage horizontal, AnimPercentage vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public AnimPercentage getHorizontal() {
        return this.horizontal;
    }

    public AnimPercentage getVertical() {
        return this.vertical;
    }
}
