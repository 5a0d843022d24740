package com.tf.showviewer.filter.slidetiming;

/**
 * The keys under which AudioSettings keeps the sound of an effect.
 */
public enum AudioAttribute
{
    /**
     * Underscored names, unlike AnimationAttribute; lookups by name must match exactly.
     */
    Sound_ID,
    Sound_Volume,
    Stop_Sound
}
