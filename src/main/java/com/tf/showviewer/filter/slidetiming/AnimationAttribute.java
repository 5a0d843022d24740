package com.tf.showviewer.filter.slidetiming;

/**
 * The keys under which a SlideTimingContext keeps the attributes of one animation effect.
 */
public enum AnimationAttribute
{
    /**
     * SubInfo keeps its capital letter, so any lookup by name must match it exactly.
     */
    presetClass,
    presetID,
    presetSubtype,
    advancedSubtype,
    advancedValue,
    effectProperty,
    nodeType,
    delayTime,
    speed,
    repeat,
    rewindOption,
    shapeID,
    triggerShape,
    SubInfo,
    colorScheme,
    mediaDuration
}
