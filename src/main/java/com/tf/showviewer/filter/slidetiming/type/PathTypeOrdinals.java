/*
 * Builds, once when the class initializes, a lookup table that turns any MotionPathType constant
 * into a fixed case number from 1 to 65, read as ordinals[type.ordinal()]. The numbers follow the
 * order of the assignments below rather than the order in which the enum declares its constants,
 * so moving constants around inside the enum leaves them unchanged. A constant not assigned here
 * keeps 0. So does a listed constant that the enum loaded at run time lacks, because each
 * assignment sits in its own try that swallows NoSuchFieldError. Java runs the static block during
 * class initialization, so the table is complete before any code can read it.
 */
package com.tf.showviewer.filter.slidetiming.type;

/**
 * Holds no instance state; its whole content is the static table below, visible only to code in
 * this package.
 */
class PathTypeOrdinals
{
    /**
     * Indexed by MotionPathType ordinal; each slot holds the case number 1 to 65 assigned below,
     * or 0 for a constant that has no assignment.
     */
    static final int[] ordinals;
    
    static {
        // Sizing by values().length gives one slot per constant, so every ordinal() is a valid
        // index, and Java zero-fills the new array, which is what makes 0 the marker for an
        // unlisted constant.
        ordinals = new int[MotionPathType.values().length];
        // Each assignment has its own try so that a constant missing from the enum at run time
        // throws NoSuchFieldError only for that line, and all later assignments still run.
        try {
            // For example, if _4_Point_Star were declared third in the enum, its ordinal 2 would
            // select slot 2 and store 1 there.
            ordinals[MotionPathType._4_Point_Star.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ordinals[MotionPathType._5_Point_Star.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            ordinals[MotionPathType._6_Point_Star.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            ordinals[MotionPathType._8_Point_Star.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            // Circle gets 5 because it is the fifth assignment, whatever its position in the enum.
            ordinals[MotionPathType.Circle.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            ordinals[MotionPathType.Crescent_Moon.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            ordinals[MotionPathType.Diamond.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            ordinals[MotionPathType.Equal_Triangle.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
        try {
            ordinals[MotionPathType.Football.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError9) {}
        try {
            ordinals[MotionPathType.Heart.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError10) {}
        try {
            ordinals[MotionPathType.Hexagon.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError11) {}
        try {
            ordinals[MotionPathType.Octagon.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError12) {}
        try {
            ordinals[MotionPathType.Parallelogram.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError13) {}
        try {
            ordinals[MotionPathType.Pentagon.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError14) {}
        try {
            ordinals[MotionPathType.Right_Triangle.ordinal()] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError15) {}
        try {
            ordinals[MotionPathType.Square.ordinal()] = 16;
        }
        catch (NoSuchFieldError noSuchFieldError16) {}
        try {
            ordinals[MotionPathType.Teardrop.ordinal()] = 17;
        }
        catch (NoSuchFieldError noSuchFieldError17) {}
        try {
            ordinals[MotionPathType.Trapezoid.ordinal()] = 18;
        }
        catch (NoSuchFieldError noSuchFieldError18) {}
        try {
            // Numbering runs on without gaps through the whole block, so Arc_Down takes 19 right
            // after Trapezoid at 18; inserting an assignment in the middle would change every
            // number after it.
            ordinals[MotionPathType.Arc_Down.ordinal()] = 19;
        }
        catch (NoSuchFieldError noSuchFieldError19) {}
        try {
            ordinals[MotionPathType.Arc_Left.ordinal()] = 20;
        }
        catch (NoSuchFieldError noSuchFieldError20) {}
        try {
            ordinals[MotionPathType.Arc_Right.ordinal()] = 21;
        }
        catch (NoSuchFieldError noSuchFieldError21) {}
        try {
            ordinals[MotionPathType.Arc_Up.ordinal()] = 22;
        }
        catch (NoSuchFieldError noSuchFieldError22) {}
        try {
            ordinals[MotionPathType.Bounce_Left.ordinal()] = 23;
        }
        catch (NoSuchFieldError noSuchFieldError23) {}
        try {
            ordinals[MotionPathType.Bounce_Right.ordinal()] = 24;
        }
        catch (NoSuchFieldError noSuchFieldError24) {}
        try {
            ordinals[MotionPathType.Curvy_Left.ordinal()] = 25;
        }
        catch (NoSuchFieldError noSuchFieldError25) {}
        try {
            ordinals[MotionPathType.Curvy_Right.ordinal()] = 26;
        }
        catch (NoSuchFieldError noSuchFieldError26) {}
        try {
            ordinals[MotionPathType.Decaying_Wave.ordinal()] = 27;
        }
        catch (NoSuchFieldError noSuchFieldError27) {}
        try {
            ordinals[MotionPathType.Diagonal_Down_Right.ordinal()] = 28;
        }
        catch (NoSuchFieldError noSuchFieldError28) {}
        try {
            ordinals[MotionPathType.Diagonal_Up_Right.ordinal()] = 29;
        }
        catch (NoSuchFieldError noSuchFieldError29) {}
        try {
            ordinals[MotionPathType.Down.ordinal()] = 30;
        }
        catch (NoSuchFieldError noSuchFieldError30) {}
        try {
            ordinals[MotionPathType.Funnel.ordinal()] = 31;
        }
        catch (NoSuchFieldError noSuchFieldError31) {}
        try {
            ordinals[MotionPathType.Heartbeat.ordinal()] = 32;
        }
        catch (NoSuchFieldError noSuchFieldError32) {}
        try {
            ordinals[MotionPathType.Left.ordinal()] = 33;
        }
        catch (NoSuchFieldError noSuchFieldError33) {}
        try {
            ordinals[MotionPathType.Right.ordinal()] = 34;
        }
        catch (NoSuchFieldError noSuchFieldError34) {}
        try {
            ordinals[MotionPathType.S_Curve_1.ordinal()] = 35;
        }
        catch (NoSuchFieldError noSuchFieldError35) {}
        try {
            ordinals[MotionPathType.S_Curve_2.ordinal()] = 36;
        }
        catch (NoSuchFieldError noSuchFieldError36) {}
        try {
            ordinals[MotionPathType.Sine_Wave.ordinal()] = 37;
        }
        catch (NoSuchFieldError noSuchFieldError37) {}
        try {
            ordinals[MotionPathType.Spiral_Left.ordinal()] = 38;
        }
        catch (NoSuchFieldError noSuchFieldError38) {}
        try {
            ordinals[MotionPathType.Spiral_Right.ordinal()] = 39;
        }
        catch (NoSuchFieldError noSuchFieldError39) {}
        try {
            ordinals[MotionPathType.Spring.ordinal()] = 40;
        }
        catch (NoSuchFieldError noSuchFieldError40) {}
        try {
            ordinals[MotionPathType.Stairs_Down.ordinal()] = 41;
        }
        catch (NoSuchFieldError noSuchFieldError41) {}
        try {
            ordinals[MotionPathType.Turn_Down.ordinal()] = 42;
        }
        catch (NoSuchFieldError noSuchFieldError42) {}
        try {
            ordinals[MotionPathType.Turn_Down_Right.ordinal()] = 43;
        }
        catch (NoSuchFieldError noSuchFieldError43) {}
        try {
            // The name must match the enum constant exactly, here Turn_up with a lowercase up; a
            // reference to a constant that does not exist at compile time is a compile error and
            // never reaches the catch.
            ordinals[MotionPathType.Turn_up.ordinal()] = 44;
        }
        catch (NoSuchFieldError noSuchFieldError44) {}
        try {
            ordinals[MotionPathType.Turn_Up_Right.ordinal()] = 45;
        }
        catch (NoSuchFieldError noSuchFieldError45) {}
        try {
            ordinals[MotionPathType.Up.ordinal()] = 46;
        }
        catch (NoSuchFieldError noSuchFieldError46) {}
        try {
            ordinals[MotionPathType.Wave.ordinal()] = 47;
        }
        catch (NoSuchFieldError noSuchFieldError47) {}
        try {
            // Zigzag at 48 is followed by Bean at 49; the numbers only record assignment order and
            // imply nothing about how constants relate to each other.
            ordinals[MotionPathType.Zigzag.ordinal()] = 48;
        }
        catch (NoSuchFieldError noSuchFieldError48) {}
        try {
            ordinals[MotionPathType.Bean.ordinal()] = 49;
        }
        catch (NoSuchFieldError noSuchFieldError49) {}
        try {
            ordinals[MotionPathType.Buzz_Saw.ordinal()] = 50;
        }
        catch (NoSuchFieldError noSuchFieldError50) {}
        try {
            ordinals[MotionPathType.Curved_Square.ordinal()] = 51;
        }
        catch (NoSuchFieldError noSuchFieldError51) {}
        try {
            ordinals[MotionPathType.Curved_X.ordinal()] = 52;
        }
        catch (NoSuchFieldError noSuchFieldError52) {}
        try {
            ordinals[MotionPathType.Curvy_Star.ordinal()] = 53;
        }
        catch (NoSuchFieldError noSuchFieldError53) {}
        try {
            ordinals[MotionPathType.Figure_8_Four.ordinal()] = 54;
        }
        catch (NoSuchFieldError noSuchFieldError54) {}
        try {
            ordinals[MotionPathType.Horizontal_Figure_8.ordinal()] = 55;
        }
        catch (NoSuchFieldError noSuchFieldError55) {}
        try {
            ordinals[MotionPathType.Inverted_Square.ordinal()] = 56;
        }
        catch (NoSuchFieldError noSuchFieldError56) {}
        try {
            ordinals[MotionPathType.Inverted_Triangle.ordinal()] = 57;
        }
        catch (NoSuchFieldError noSuchFieldError57) {}
        try {
            ordinals[MotionPathType.Loop_De_Loop.ordinal()] = 58;
        }
        catch (NoSuchFieldError noSuchFieldError58) {}
        try {
            ordinals[MotionPathType.Neutron.ordinal()] = 59;
        }
        catch (NoSuchFieldError noSuchFieldError59) {}
        try {
            ordinals[MotionPathType.Peanut.ordinal()] = 60;
        }
        catch (NoSuchFieldError noSuchFieldError60) {}
        try {
            ordinals[MotionPathType.Plus.ordinal()] = 61;
        }
        catch (NoSuchFieldError noSuchFieldError61) {}
        try {
            ordinals[MotionPathType.Pointy_Star.ordinal()] = 62;
        }
        catch (NoSuchFieldError noSuchFieldError62) {}
        try {
            ordinals[MotionPathType.Swoosh.ordinal()] = 63;
        }
        catch (NoSuchFieldError noSuchFieldError63) {}
        try {
            ordinals[MotionPathType.Vertical_Figure_8.ordinal()] = 64;
        }
        catch (NoSuchFieldError noSuchFieldError64) {}
        try {
            // Custom_Path takes 65, the highest number and also the count of assignments in this
            // block; if the enum has more than 65 constants, the extra slots stay 0.
            ordinals[MotionPathType.Custom_Path.ordinal()] = 65;
        }
        catch (NoSuchFieldError noSuchFieldError65) {
        }
    }
}
