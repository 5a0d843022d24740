package com.tf.showviewer.filter.slidetiming.type;

/**
 * The kind of effect options a preset offers. Each name lists the options in the order they are
 * offered; the first one is the preset's default direction.
 */
public enum EmphasisType
{
    /**
     * Declaration order fixes each ordinal that toPresetSubtype looks up in TransitionOrdinals.
     */
    Horizontal_Vertical,
    Across_Down,
    Across_Up,
    In_Out,
    Bottom_Left_Right_Top,
    Bottom_Left_Right_TopForWipe,
    Bottom_Left_Right_TopTo,
    BottomLeft_TopLeft_BottomRight_TopRight,
    HorizontalIn_HorizontalOut_VerticalIn_VerticalOut,
    Line1_Line2_Line3_Line4_Line8,
    Across_Bottom_Left_Right_Top,
    Across_Bottom_Left_Right_TopForStretch,
    Across_Bottom_Left_Right_TopForCollapse,
    Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRight,
    Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyOut,
    Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyIn,
    In_InFromScreenCenter_InSlightly_Out_OutFromScreenBottom_OutSlightly,
    Out_OutToScreenCenter_OutSlightly_In_InToScreenBottom_InSlightly,
    Color_Chooser,
    Tiny_Small_Lager_Huge,
    Tiny_Small_Lager_Huge_NonAdvOption,
    Percent25_Percent50_Percent75_Percent100,
    QuarterSpin_HalfSpin_FullSpin_TwoSpin,
    Forward_Backward,
    Change_Font_Name,
    Change_Font_Style,
    None;

    /**
     * The default direction of an option kind: the first option it lists. Kinds whose options
     * are amounts rather than directions (sizes, spins, percentages, fonts) and None give
     * EffectDirection.None.
     */
    public static EffectDirection toPresetSubtype(EmphasisType type)
    {
        // The table is indexed by ordinal, so inserting, removing or reordering constants changes
        // which case each constant reaches. A null type throws NullPointerException here.
        switch (TransitionOrdinals.ordinals[type.ordinal()])
        {
            // Several kinds share a default: cases 2 and 3 both give Across, as do 11 to 13.
            case 1:
                return EffectDirection.Horizontal;
            case 2:
            case 3:
                return EffectDirection.Across;
            case 4:
                return EffectDirection.In;
            case 5:
            case 6:
                return EffectDirection.BottomFrom;
            case 7:
                return EffectDirection.BottomTo;
            case 8:
                return EffectDirection.BottomLeft;
            case 9:
                return EffectDirection.HorizontalIn;
            case 10:
                return EffectDirection.Line1;
            case 11:
            case 12:
            case 13:
                return EffectDirection.Across;
            case 14:
            case 16:
                return EffectDirection.BottomFrom;
            case 15:
                return EffectDirection.BottomTo;
            case 17:
                return EffectDirection.In;
            case 18:
                return EffectDirection.Out;
            case 19:
                return EffectDirection.Color_Chooser;
            case 24:
                return EffectDirection.Forward;
            // Every number without a case of its own, such as 20 to 23, ends here as None.
            default:
                return EffectDirection.None;
        }
    }
}
