package com.tf.showviewer.filter.slidetiming.type;

/**
 * When an effect starts: on a mouse click, together with the previous effect, or after it.
 */
public enum TriggerType
{
    /**
     * Declaration order fixes the ordinals: OnClick is 0 and AfterPrevious is 2.
     */
    OnClick,
    WithPrevious,
    AfterPrevious
}
