package com.tf.showviewer.filter.slidetiming.type;

/**
 * The class of an animation effect, as PowerPoint groups its presets: entrance, emphasis, exit,
 * motion path and media call.
 */
public enum AnimationCategory
{
    /**
     * EffectDirection.fromValues maps every category except MediaCall to an effect table.
     */
    Entrance,
    Emphasis,
    Exit,
    MotionPaths,
    MediaCall
}
