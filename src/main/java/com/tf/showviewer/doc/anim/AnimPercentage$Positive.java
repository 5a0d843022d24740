package com.tf.showviewer.doc.anim;

/**
 * Class representing <code>ST_Percentage</code>.
 *
 */
public class AnimPercentage$Positive extends AnimPercentage {

public AnimPercentage$Positive(int value) {
    super(value, null);
}

@Override
protected int clamp(int value) {
    // Negative input becomes 0; there is no upper bound.
    return Math.max(0, value);
}

@Override
public int compareTo(Object o) {
    return super.compareValues((AnimPercentage) o);
}
}
