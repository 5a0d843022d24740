package com.tf.showviewer.filter.slidetiming.type;

/**
 * The option of an effect: a direction (stored as the preset subtype number of the file format),
 * or for emphasis effects an amount such as a size in percent or a spin in degrees.
 * <p>
 * Direction numbers combine the sides top (1), right (2), bottom (4) and left (8), the axes
 * vertical (5) and horizontal (10), in (16) and out (32), "slightly" (256) and "screen centre"
 * (512).
 */
public enum EffectDirection
{
    /**
     * Many constants share a number (TopFrom, TopTo, Line1 and Backward are all 1), so a number
     * alone does not name a direction. fromValues uses the effect to pick one.
     */
    None(0),
    TopFrom(1),
    RightFrom(2),
    BottomFrom(4),
    LeftFrom(8),
    /**
     * A corner is the sum of its sides: TopRight 3 = top 1 + right 2.
     */
    TopRightFrom(3),
    BottomRightFrom(6),
    BottomLeftFrom(12),
    TopLeftFrom(9),
    TopTo(1),
    RightTo(2),
    BottomTo(4),
    LeftTo(8),
    TopRightTo(3),
    BottomRightTo(6),
    BottomLeftTo(12),
    TopLeftTo(9),
    TopLeft(9),
    TopRight(3),
    BottomLeft(12),
    BottomRight(6),
    Horizontal(10),
    Vertical(5),
    Both(15),
    Across(10),
    In(16),
    Out(32),
    /**
     * An axis plus in or out: HorizontalIn 26 = horizontal 10 + in 16.
     */
    HorizontalIn(26),
    HorizontalOut(42),
    VerticalIn(21),
    VerticalOut(37),
    /**
     * InSlightly 272 = slightly 256 + in 16; InFromScreenCenter 528 = 512 + 16.
     */
    InSlightly(272),
    OutSlightly(288),
    InFromScreenCenter(528),
    OutToScreenCenter(544),
    InToScreenBottom(20),
    OutFromScreenBottom(36),
    Line1(1),
    Line2(2),
    Line3(3),
    Line4(4),
    Line8(8),
    Color_Chooser(2),
    /**
     * Forward and Clockwise share 0 with None, and Backward and CounterClockwise share 1.
     */
    Forward(0),
    Backward(1),
    Clockwise(0),
    CounterClockwise(1),
    /**
     * These are amounts, not side flags; Tiny 25 equals Percent25.
     */
    Tiny(25),
    QuarterSpin(90),
    HalfSpin(180),
    FullSpin(360),
    TwoSpin(720),
    Percent25(25),
    Percent50(50),
    Percent75(75),
    Percent100(100);

    private final int value;

    private EffectDirection(int value)
    {
        this.value = value;
    }

    /**
     * The subtype number of a direction, or the amount of an emphasis option.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * The same number as {@link #getValue()}.
     */
    public int b()
    {
        return value;
    }

    /**
     * The preset subtype written for this direction; the same number as {@link #getValue()}.
     */
    public int getPresetSubtype()
    {
        return value;
    }

    /**
     * Finds the direction that the subtype number stands for in the given effect. The options the
     * effect offers are tried first, so 1 is Line1 for a wheel but TopFrom for a fly-in; a number
     * none of them has falls back to the first direction with that number, and 0 (or a number no
     * direction has) gives None.
     */
    public static EffectDirection fromValues(AnimationCategory type, int effectId, int direction)
    {
        // MediaCall or a null category leaves kind null, so only the search over all constants
        // applies.
        EmphasisType kind = null;
        if (type == AnimationCategory.Entrance)
            kind = EntranceEffect.toSubtype(effectId);
        else if (type == AnimationCategory.Emphasis)
            kind = EmphasisEffect.toSubtype(effectId);
        else if (type == AnimationCategory.Exit)
            kind = ExitEffect.toSubtype(effectId);
        else if (type == AnimationCategory.MotionPaths)
            kind = MotionPathType.toSubtype(effectId);

        EffectDirection[] options = optionsOf(kind);
        for (int i = 0; i < options.length; i++)
        {
            if (options[i].value == direction)
                return options[i];
        }
        // This is checked after the effect's options, so 0 still gives Forward for a
        // Forward_Backward effect.
        if (direction == 0)
            return None;
        // Declaration order decides here: 1 gives TopFrom, 10 gives Horizontal, 90 gives
        // QuarterSpin. Reordering the constants changes these results.
        EffectDirection[] all = values();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].value == direction)
                return all[i];
        }
        return None;
    }

    /**
     * The directions an option kind offers, in the order its name lists them.
     */
    private static EffectDirection[] optionsOf(EmphasisType kind)
    {
        if (kind == null)
            return new EffectDirection[0];
        switch (kind)
        {
            case Horizontal_Vertical:
                return new EffectDirection[] { Horizontal, Vertical };
            case Across_Down:
            case Across_Up:
                return new EffectDirection[] { Across, Vertical };
            case In_Out:
                return new EffectDirection[] { In, Out };
            case Bottom_Left_Right_Top:
            case Bottom_Left_Right_TopForWipe:
                return new EffectDirection[] { BottomFrom, LeftFrom, RightFrom, TopFrom };
            case Bottom_Left_Right_TopTo:
                return new EffectDirection[] { BottomTo, LeftTo, RightTo, TopTo };
            case BottomLeft_TopLeft_BottomRight_TopRight:
                return new EffectDirection[] { BottomLeft, TopLeft, BottomRight, TopRight };
            case HorizontalIn_HorizontalOut_VerticalIn_VerticalOut:
                return new EffectDirection[] { HorizontalIn, HorizontalOut, VerticalIn, VerticalOut };
            case Line1_Line2_Line3_Line4_Line8:
                return new EffectDirection[] { Line1, Line2, Line3, Line4, Line8 };
            case Across_Bottom_Left_Right_Top:
            case Across_Bottom_Left_Right_TopForStretch:
                return new EffectDirection[] { Across, BottomFrom, LeftFrom, RightFrom, TopFrom };
            case Across_Bottom_Left_Right_TopForCollapse:
                return new EffectDirection[] { Across, BottomTo, LeftTo, RightTo, TopTo };
            case Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRight:
            case Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyIn:
                return new EffectDirection[] { BottomFrom, LeftFrom, RightFrom, TopFrom,
                    BottomLeftFrom, BottomRightFrom, TopLeftFrom, TopRightFrom };
            case Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyOut:
                return new EffectDirection[] { BottomTo, LeftTo, RightTo, TopTo,
                    BottomLeftTo, BottomRightTo, TopLeftTo, TopRightTo };
            case In_InFromScreenCenter_InSlightly_Out_OutFromScreenBottom_OutSlightly:
                return new EffectDirection[] { In, InFromScreenCenter, InSlightly, Out,
                    OutFromScreenBottom, OutSlightly };
            case Out_OutToScreenCenter_OutSlightly_In_InToScreenBottom_InSlightly:
                return new EffectDirection[] { Out, OutToScreenCenter, OutSlightly, In,
                    InToScreenBottom, InSlightly };
            case Color_Chooser:
                return new EffectDirection[] { Color_Chooser };
            case Forward_Backward:
                return new EffectDirection[] { Forward, Backward };
            // Spin, size and percent kinds have no list here, so their amounts are found by the
            // search over all constants.
            default:
                return new EffectDirection[0];
        }
    }
}
