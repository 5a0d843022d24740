/*
 * Builds, once at class initialization, a table that maps each EmphasisType constant to a fixed
 * case number from 1 to 27, read as ordinals[type.ordinal()]. The numbers come from the order of
 * the assignments below, not from where the enum declares its constants. Slots for constants not
 * assigned here stay 0. Each assignment's own try swallows NoSuchFieldError, so a constant absent
 * from the enum at run time also leaves its slot at 0 without stopping the rest.
 */
package com.tf.showviewer.filter.slidetiming.type;

/**
 * No instance state; the static table is the whole content, reachable only from within this
 * package.
 */
class TransitionOrdinals
{
    /**
     * One slot per EmphasisType constant at index ordinal(), holding 1 to 27, or 0 when the
     * constant is not assigned below.
     */
    static final int[] ordinals;
    
    static {
        // Sizing from values().length keeps every ordinal in range, and the zero-filled new array
        // supplies the 0 default.
        ordinals = new int[EmphasisType.values().length];
        try {
            // Horizontal_Vertical is the first assignment and gets 1; each later assignment is one
            // higher, with no gaps.
            ordinals[EmphasisType.Horizontal_Vertical.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ordinals[EmphasisType.Across_Down.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            ordinals[EmphasisType.Across_Up.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            ordinals[EmphasisType.In_Out.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_Top.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_TopForWipe.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_TopTo.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            ordinals[EmphasisType.BottomLeft_TopLeft_BottomRight_TopRight.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
        try {
            ordinals[EmphasisType.HorizontalIn_HorizontalOut_VerticalIn_VerticalOut.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError9) {}
        try {
            ordinals[EmphasisType.Line1_Line2_Line3_Line4_Line8.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError10) {}
        try {
            ordinals[EmphasisType.Across_Bottom_Left_Right_Top.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError11) {}
        try {
            ordinals[EmphasisType.Across_Bottom_Left_Right_TopForStretch.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError12) {}
        try {
            ordinals[EmphasisType.Across_Bottom_Left_Right_TopForCollapse.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError13) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRight.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError14) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyOut.ordinal()] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError15) {}
        try {
            ordinals[EmphasisType.Bottom_Left_Right_Top_BottomLeft_BottomRight_TopLeft_TopRightForFlyIn.ordinal()] = 16;
        }
        catch (NoSuchFieldError noSuchFieldError16) {}
        try {
            ordinals[EmphasisType.In_InFromScreenCenter_InSlightly_Out_OutFromScreenBottom_OutSlightly.ordinal()] = 17;
        }
        catch (NoSuchFieldError noSuchFieldError17) {}
        try {
            ordinals[EmphasisType.Out_OutToScreenCenter_OutSlightly_In_InToScreenBottom_InSlightly.ordinal()] = 18;
        }
        catch (NoSuchFieldError noSuchFieldError18) {}
        try {
            ordinals[EmphasisType.Color_Chooser.ordinal()] = 19;
        }
        catch (NoSuchFieldError noSuchFieldError19) {}
        try {
            // The constant name, spelled Tiny_Small_Lager_Huge, must match the enum exactly, since
            // a reference to a nonexistent constant fails at compile time; only a constant removed
            // after compilation reaches the catch.
            ordinals[EmphasisType.Tiny_Small_Lager_Huge.ordinal()] = 20;
        }
        catch (NoSuchFieldError noSuchFieldError20) {}
        try {
            ordinals[EmphasisType.Tiny_Small_Lager_Huge_NonAdvOption.ordinal()] = 21;
        }
        catch (NoSuchFieldError noSuchFieldError21) {}
        try {
            ordinals[EmphasisType.Percent25_Percent50_Percent75_Percent100.ordinal()] = 22;
        }
        catch (NoSuchFieldError noSuchFieldError22) {}
        try {
            ordinals[EmphasisType.QuarterSpin_HalfSpin_FullSpin_TwoSpin.ordinal()] = 23;
        }
        catch (NoSuchFieldError noSuchFieldError23) {}
        try {
            ordinals[EmphasisType.Forward_Backward.ordinal()] = 24;
        }
        catch (NoSuchFieldError noSuchFieldError24) {}
        try {
            ordinals[EmphasisType.Change_Font_Name.ordinal()] = 25;
        }
        catch (NoSuchFieldError noSuchFieldError25) {}
        try {
            ordinals[EmphasisType.Change_Font_Style.ordinal()] = 26;
        }
        catch (NoSuchFieldError noSuchFieldError26) {}
        try {
            // None is a real constant and gets 27, so a 0 in the table never stands for None; it
            // only marks a constant absent from this list or from the enum.
            ordinals[EmphasisType.None.ordinal()] = 27;
        }
        catch (NoSuchFieldError noSuchFieldError27) {
        }
    }
}
