/*
 * Shared integer constants in prefixed groups: KIND values 0 to 24 with -1 for none, plus FLAG,
 * ROLE, STATE, LEVEL and TYPE values. LayoutPreset implements this interface and uses KIND_0 to
 * KIND_2 as preset variants.
 */
package com.tf.showviewer.doc.drawingmodel;

/**
 * Defines the Show constants. 
 */
public interface ShowConstants {

    int KIND_0 = 0;

    int KIND_1 = 1;

    int KIND_2 = 2;

    int KIND_3 = 3;

    int KIND_4 = 4;

    int KIND_5 = 5;

    int KIND_6 = 6;

    int KIND_7 = 7;

    int KIND_8 = 8;

    int KIND_9 = 9;

    int KIND_10 = 10;

    int KIND_11 = 11;

    int KIND_12 = 12;

    int KIND_13 = 13;

    int KIND_14 = 14;

    int KIND_15 = 15;

    int KIND_16 = 16;

    int KIND_17 = 17;

    int KIND_18 = 18;

    int KIND_19 = 19;

    int KIND_20 = 20;

    int KIND_21 = 21;

    int KIND_22 = 22;

    int KIND_23 = 23;

    int KIND_24 = 24;

    int KIND_NONE = -1;

    int FLAG_ZERO = 0x00000000;

    int FLAG_ONE = 0x00000001;

    int FLAG_NONE = -1;

    int ROLE_0 = 0;
    int ROLE_1 = 1;
    int ROLE_2 = 2;
    int ROLE_NEG_TWO = -2;

    int STATE_NONE = -1;

    int STATE_0 = 0;

    int STATE_1 = 1;

    int STATE_2 = 2;

    /**
     * Interface fields are implicitly public static final, so these modifiers change nothing.
     */
    public static final int STATE_3 = 3;

    public static final int STATE_4 = 4;

    int LEVEL_NONE = -1;

    int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;

    int TYPE_NONE = -1;
    int TYPE_0 = 0;

    int TYPE_1 = 1;

    int TYPE_2 = 2;

    int TYPE_3 = 3;

    /**
     * 0x80000000 equals Integer.MIN_VALUE, -2147483648, and the next constant is -2147483647.
     */
    int INT_MIN_VALUE = 0x80000000;
    int INT_MIN_PLUS_ONE = 0x80000001;
}
