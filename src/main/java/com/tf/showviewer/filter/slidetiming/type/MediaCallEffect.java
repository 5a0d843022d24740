package com.tf.showviewer.filter.slidetiming.type;

/**
 * Media call effects: the presets that drive a sound or a movie rather than a shape.
 */
public enum MediaCallEffect
{
    /**
     * Play is the only constant, so only id 1 and the name "Play" resolve; everything else gives
     * null.
     */
    Play(1);

    private final int presetId;

    private MediaCallEffect(int presetId)
    {
        this.presetId = presetId;
    }

    /**
     * The preset name, as read back by {@link #fromName(String)}.
     */
    public String getValue()
    {
        return name();
    }

    /**
     * The preset id; 1 for Play.
     */
    public int getPresetId()
    {
        return presetId;
    }

    /**
     * The effect with the given preset id, or null for an id no constant carries.
     */
    public static MediaCallEffect fromIndex(int presetId)
    {
        MediaCallEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            if (effects[i].presetId == presetId)
                return effects[i];
        }
        return null;
    }

    /**
     * The effect with the given preset name, or null for an unknown name.
     */
    public static MediaCallEffect fromName(String name)
    {
        MediaCallEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            if (effects[i].name().equals(name))
                return effects[i];
        }
        return null;
    }

    /**
     * The preset id of the effect; 0 for null.
     */
    public static int toPresetId(MediaCallEffect effect)
    {
        return effect == null ? 0 : effect.presetId;
    }

    /**
     * Media calls have no effect options.
     */
    public static EmphasisType toSubtype(int presetId)
    {
        // The id is ignored, so even an id no constant carries gives None, never null.
        return EmphasisType.None;
    }
}
