package com.tf.showviewer.doc.anim;

/**
 * Class representing <code>ST_Percentage</code>.
 *
 */
public class AnimPercentage$PositiveFixed extends AnimPercentage {

public AnimPercentage$PositiveFixed(int value) {
    super(value, null);
}

@Override
protected int clamp(int value) {
    // Range is 0 to 100000, that is 0% to 100%.
    return Math.max(0, Math.min(value, 100000));
}

@Override
public int compareTo(Object o) {
    return super.compareValues((AnimPercentage) o);
}
}
