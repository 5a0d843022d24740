package com.tf.showviewer.filter.slidetiming.type;

/**
 * Emphasis effects: how a shape that stays on the slide is stressed. Each constant carries
 *  its preset id and the kind of options it offers.
 */
public enum EmphasisEffect
{
    /**
     * The constants are not in preset id order (Grow_Shrink 6 comes after Change_Line_Color 7).
     * Lookups scan every constant, and each id appears once.
     */
    Change_Fill_Color(1, EmphasisType.Color_Chooser),
    Change_Font(2, EmphasisType.Change_Font_Name),
    Change_Font_Color(3, EmphasisType.Color_Chooser),
    Change_Font_Size(4, EmphasisType.Tiny_Small_Lager_Huge_NonAdvOption),
    Change_Font_Style(5, EmphasisType.Change_Font_Style),
    Change_Line_Color(7, EmphasisType.Color_Chooser),
    Grow_Shrink(6, EmphasisType.Tiny_Small_Lager_Huge),
    Spin(8, EmphasisType.QuarterSpin_HalfSpin_FullSpin_TwoSpin),
    Transparency(9, EmphasisType.Percent25_Percent50_Percent75_Percent100),
    Bold_Flash(10, EmphasisType.None),
    Brush_On_Color(16, EmphasisType.Color_Chooser),
    Brush_On_Underline(18, EmphasisType.None),
    Color_Blend(19, EmphasisType.Color_Chooser),
    Color_Wave(20, EmphasisType.Color_Chooser),
    Complementary_Color(21, EmphasisType.None),
    Complementary_Color_2(22, EmphasisType.None),
    Contrasting_Color(23, EmphasisType.None),
    Darken(24, EmphasisType.None),
    Desaturate(25, EmphasisType.None),
    Flash_Bulb(26, EmphasisType.None),
    Lighten(30, EmphasisType.None),
    Vertical_Highlight(33, EmphasisType.Color_Chooser),
    Flicker(27, EmphasisType.None),
    Grow_With_Color(28, EmphasisType.Color_Chooser),
    Shimmer(36, EmphasisType.None),
    Teeter(32, EmphasisType.None),
    Blast(14, EmphasisType.None),
    Blink(35, EmphasisType.None),
    Bold_Reveal(15, EmphasisType.None),
    Style_Emphasis(31, EmphasisType.Color_Chooser),
    Wave(34, EmphasisType.None);

    private final int presetId;
    private final EmphasisType subtype;

    private EmphasisEffect(int presetId, EmphasisType subtype)
    {
        this.presetId = presetId;
        this.subtype = subtype;
    }

    /**
     * The preset name, as read back by {@link #fromName(String)}.
     */
    public String getId()
    {
        // This is the constant name, not the numeric id, so renaming a constant breaks names
        // stored earlier.
        return name();
    }

    /**
     * The preset id of the file format.
     */
    public int getValue()
    {
        return presetId;
    }

    /**
     * The preset id of the file format.
     */
    public int getPresetId()
    {
        return presetId;
    }

    /**
     * The effect with the given preset id, or null for an id no constant carries.
     */
    public static EmphasisEffect fromValue(int presetId)
    {
        EmphasisEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            if (effects[i].presetId == presetId)
                return effects[i];
        }
        return null;
    }

    /**
     * The same lookup as {@link #fromValue(int)}.
     */
    public static EmphasisEffect fromIndex(int presetId)
    {
        return fromValue(presetId);
    }

    /**
     * The effect with the given preset name, or null for an unknown name.
     */
    public static EmphasisEffect fromName(String name)
    {
        EmphasisEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            // The match is case-sensitive; a null name matches nothing and gives null.
            if (effects[i].name().equals(name))
                return effects[i];
        }
        return null;
    }

    /**
     * The preset id of the effect; 0 for null.
     */
    public static int toPresetId(EmphasisEffect effect)
    {
        // No constant carries 0, so fromValue(0) gives null again.
        return effect == null ? 0 : effect.presetId;
    }

    /**
     * The kind of options the preset with this id offers; None for an unknown id.
     */
    public static EmphasisType toSubtype(int presetId)
    {
        EmphasisEffect effect = fromValue(presetId);
        // An unknown id gives None, which leaves EffectDirection.fromValues with no options to try
        // first.
        return effect == null ? EmphasisType.None : effect.subtype;
    }

    /**
     * The same lookup as {@link #fromValue(int)}.
     */
    public static EmphasisEffect b(int presetId)
    {
        return fromValue(presetId);
    }
}
