package com.tf.showviewer.filter.slidetiming.type;

/**
 * Entrance effects: how a shape comes onto the slide. Each constant carries its preset id
 *  and the kind of options it offers.
 */
public enum EntranceEffect
{
    /**
     * Preset ids are unique across the constants but not in declaration order: Fly_In carries 2
     * though it is declared after Flash_Once at 11.
     */
    Appear(1, EmphasisType.None),
    Blind(3, EmphasisType.Horizontal_Vertical),
    Box(4, EmphasisType.In_Out),
    Checkerboard(5, EmphasisType.Across_Down),
    Circle(6, EmphasisType.In_Out),
    Crawl_In(7, EmphasisType.Bottom_Left_Right_Top),
    Diamond(8, EmphasisType.In_Out),
    Dissolve_In(9, EmphasisType.None),
    Flash_Once(11, EmphasisType.None),
    Fly_In(2, EmphasisType.Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyIn),
    Peek_In(12, EmphasisType.Bottom_Left_Right_Top),
    Plus(13, EmphasisType.In_Out),
    Random_Bars(14, EmphasisType.Horizontal_Vertical),
    Random_Effects(24, EmphasisType.None),
    Split(16, EmphasisType.HorizontalIn_HorizontalOut_VerticalIn_VerticalOut),
    Stripe(18, EmphasisType.BottomLeft_TopLeft_BottomRight_TopRight),
    Wedge(20, EmphasisType.None),
    Wheel(21, EmphasisType.Line1_Line2_Line3_Line4_Line8),
    Wipe(22, EmphasisType.Bottom_Left_Right_TopForWipe),
    Expand(55, EmphasisType.None),
    Fade(10, EmphasisType.None),
    Faded_Swivel(45, EmphasisType.None),
    Faded_Zoom(53, EmphasisType.None),
    Ascend(42, EmphasisType.None),
    Center_Revolve(43, EmphasisType.None),
    Color_Typewriter(27, EmphasisType.Color_Chooser),
    Compress(50, EmphasisType.None),
    Descend(47, EmphasisType.None),
    Ease_In(29, EmphasisType.None),
    Grow_Turn(31, EmphasisType.None),
    Rise_Up(37, EmphasisType.None),
    Spinner(49, EmphasisType.None),
    Stretch(17, EmphasisType.Across_Bottom_Left_Right_TopForStretch),
    Unfold(40, EmphasisType.None),
    Zoom(23, EmphasisType.In_InFromScreenCenter_InSlightly_Out_OutFromScreenBottom_OutSlightly),
    Boomerang(25, EmphasisType.None),
    Bounce(26, EmphasisType.None),
    Credits(28, EmphasisType.None),
    Curve_Up(52, EmphasisType.None),
    Flip(56, EmphasisType.None),
    Float(30, EmphasisType.None),
    Fold(58, EmphasisType.None),
    Glide(54, EmphasisType.None),
    Light_Speed(34, EmphasisType.None),
    Magnify(51, EmphasisType.None),
    Pinwheel(35, EmphasisType.None),
    Sling(48, EmphasisType.None),
    Spiral_In(15, EmphasisType.None),
    Swish(38, EmphasisType.None),
    Swivel(19, EmphasisType.Horizontal_Vertical),
    Thread(39, EmphasisType.None),
    Whip(41, EmphasisType.None);

    private final int presetId;
    private final EmphasisType subtype;

    private EntranceEffect(int presetId, EmphasisType subtype)
    {
        this.presetId = presetId;
        this.subtype = subtype;
    }

    /**
     * The preset name, as read back by {@link #fromName(String)}.
     */
    public String getId()
    {
        // Here getId is the name and getValue is the id; ExitEffect has the two the other way
        // round.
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
    public static EntranceEffect fromValue(int presetId)
    {
        // values() returns a fresh array on each call, so every lookup scans all constants. The
        // first match wins, which only works while ids stay unique.
        EntranceEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            if (effects[i].presetId == presetId)
                return effects[i];
        }
        // No constant carries 0, so fromValue(toPresetId(null)) gives null.
        return null;
    }

    /**
     * The same lookup as {@link #fromValue(int)}.
     */
    public static EntranceEffect fromIndex(int presetId)
    {
        return fromValue(presetId);
    }

    /**
     * The effect with the given preset name, or null for an unknown name.
     */
    public static EntranceEffect fromName(String name)
    {
        EntranceEffect[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            // The match is exact and case-sensitive on the constant name, e.g. "Fly_In". A null
            // name matches nothing and gives null.
            if (effects[i].name().equals(name))
                return effects[i];
        }
        return null;
    }

    /**
     * The preset id of the effect; 0 for null.
     */
    public static int toPresetId(EntranceEffect effect)
    {
        return effect == null ? 0 : effect.presetId;
    }

    /**
     * The kind of options the preset with this id offers; None for an unknown id.
     */
    public static EmphasisType toSubtype(int presetId)
    {
        EntranceEffect effect = fromValue(presetId);
        // ExitEffect carries many of the same ids, e.g. 55 is Expand here and Contract there, so
        // which enum is asked decides the answer.
        return effect == null ? EmphasisType.None : effect.subtype;
    }
}
