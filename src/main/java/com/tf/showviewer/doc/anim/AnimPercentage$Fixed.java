package com.tf.showviewer.doc.anim;

/**
 * Class representing <code>ST_Percentage</code>.
 *
 */
public class AnimPercentage$Fixed extends AnimPercentage {

public AnimPercentage$Fixed(int value) {
    super(value, null);
}

@Override
protected int clamp(int value) {
    // Range is -100000 to 100000, that is -100% to +100%.
    return Math.max(-100000, Math.min(value, 100000));
}

@Override
public int compareTo(Object o) {
    return super.compareValues((AnimPercentage) o);
}
}
