/*
 * Maps each motion path between its enum constant, its name and its numeric preset id, and gives
 * the option kind for an id. The 65 constants carry ids 0 through 64, each used once, so fromValue
 * and fromName find at most one match and return null when none does. toPresetId does not read the
 * stored presetId field. It goes through the PathTypeOrdinals table and a switch that writes the
 * ids out a second time, so the declarations and the switch must be kept in step. Every constant
 * is declared with EmphasisType.None.
 */
package com.tf.showviewer.filter.slidetiming.type;

/**
 * Motion paths: the preset paths a shape can move along, and a custom path drawn by the user.
 *  Each constant carries its preset id and the kind of options it offers.
 */
public enum MotionPathType
{
    /**
     * These first 18 constants use exactly the ids 1 through 18, but declaration order, not id,
     * sets each ordinal that toPresetId looks up.
     */
    _4_Point_Star(16, EmphasisType.None),
    _5_Point_Star(5, EmphasisType.None),
    _6_Point_Star(11, EmphasisType.None),
    _8_Point_Star(17, EmphasisType.None),
    Circle(1, EmphasisType.None),
    Crescent_Moon(6, EmphasisType.None),
    Diamond(3, EmphasisType.None),
    Equal_Triangle(13, EmphasisType.None),
    Football(12, EmphasisType.None),
    Heart(9, EmphasisType.None),
    Hexagon(4, EmphasisType.None),
    Octagon(10, EmphasisType.None),
    Parallelogram(14, EmphasisType.None),
    Pentagon(15, EmphasisType.None),
    Right_Triangle(2, EmphasisType.None),
    Square(7, EmphasisType.None),
    Teardrop(18, EmphasisType.None),
    Trapezoid(8, EmphasisType.None),
    Arc_Down(37, EmphasisType.None),
    Arc_Left(51, EmphasisType.None),
    Arc_Right(58, EmphasisType.None),
    Arc_Up(44, EmphasisType.None),
    Bounce_Left(41, EmphasisType.None),
    Bounce_Right(54, EmphasisType.None),
    Curvy_Left(48, EmphasisType.None),
    Curvy_Right(61, EmphasisType.None),
    Decaying_Wave(60, EmphasisType.None),
    Diagonal_Down_Right(49, EmphasisType.None),
    Diagonal_Up_Right(56, EmphasisType.None),
    Down(42, EmphasisType.None),
    Funnel(52, EmphasisType.None),
    Heartbeat(45, EmphasisType.None),
    Left(35, EmphasisType.None),
    Right(63, EmphasisType.None),
    S_Curve_1(59, EmphasisType.None),
    S_Curve_2(39, EmphasisType.None),
    Sine_Wave(40, EmphasisType.None),
    Spiral_Left(55, EmphasisType.None),
    Spiral_Right(46, EmphasisType.None),
    Spring(53, EmphasisType.None),
    Stairs_Down(62, EmphasisType.None),
    Turn_Down(50, EmphasisType.None),
    Turn_Down_Right(36, EmphasisType.None),
    Turn_up(43, EmphasisType.None),
    Turn_Up_Right(57, EmphasisType.None),
    Up(64, EmphasisType.None),
    Wave(47, EmphasisType.None),
    Zigzag(38, EmphasisType.None),
    Bean(31, EmphasisType.None),
    Buzz_Saw(25, EmphasisType.None),
    Curved_Square(20, EmphasisType.None),
    Curved_X(21, EmphasisType.None),
    Curvy_Star(23, EmphasisType.None),
    Figure_8_Four(28, EmphasisType.None),
    Horizontal_Figure_8(26, EmphasisType.None),
    Inverted_Square(34, EmphasisType.None),
    Inverted_Triangle(33, EmphasisType.None),
    Loop_De_Loop(24, EmphasisType.None),
    Neutron(29, EmphasisType.None),
    Peanut(27, EmphasisType.None),
    Plus(32, EmphasisType.None),
    Pointy_Star(19, EmphasisType.None),
    Swoosh(30, EmphasisType.None),
    Vertical_Figure_8(22, EmphasisType.None),
    /**
     * Custom_Path is the only constant with id 0, so fromValue(0) returns it, and toPresetId gives
     * 0 both for it and for null.
     */
    Custom_Path(0, EmphasisType.None);

    /**
     * Unique per constant within 0 to 64, and the key that fromValue, and through it toSubtype,
     * matches on.
     */
    private final int presetId;
    /**
     * None on every constant, so toSubtype returns None for every id, known or unknown.
     */
    private final EmphasisType subtype;

    private MotionPathType(int presetId, EmphasisType subtype)
    {
        this.presetId = presetId;
        this.subtype = subtype;
    }

    /**
     * The preset name, as read back by {@link #fromName(String)}.
     */
    public String getValue()
    {
        // name() is the exact declared spelling, so a value round-trips through fromName only if
        // it is unchanged, as in "Turn_up" with a lower-case u.
        return name();
    }

    /**
     * The effect with the given preset id, or null for an id no constant carries.
     */
    public static MotionPathType fromValue(int presetId)
    {
        MotionPathType[] effects = values();
        // A linear scan over the fresh array that values() returns, with up to 65 comparisons per
        // call.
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
    public static MotionPathType fromIndex(int presetId)
    {
        return fromValue(presetId);
    }

    /**
     * The effect with the given preset name, or null for an unknown name.
     */
    public static MotionPathType fromName(String name)
    {
        MotionPathType[] effects = values();
        for (int i = 0; i < effects.length; i++)
        {
            // The match is case-sensitive, and a null name matches nothing because name() is never
            // null, so the method returns null.
            if (effects[i].name().equals(name))
                return effects[i];
        }
        return null;
    }

    /**
     * The preset id of the path; 0 for null and for a custom path. The ids are taken through
     * PathTypeOrdinals, which numbers the paths in the order of the effect menu.
     */
    public static int toPresetId(MotionPathType effect)
    {
        // Null gives 0, the same value Custom_Path maps to below, so a caller cannot tell the two
        // apart from the result alone.
        if (effect == null)
            return 0;
        // Case n returns the presetId declared on the nth constant in declaration order: case 1
        // gives 16 (_4_Point_Star), case 19 gives 37 (Arc_Down) and case 65 gives 0 (Custom_Path).
        // So when the table holds ordinal plus one at each slot, the result equals the constant's
        // own presetId. Editing an id in the declarations above does not change what this switch
        // returns.
        switch (PathTypeOrdinals.ordinals[effect.ordinal()])
        {
            case 1:
                return 16;
            case 2:
                return 5;
            case 3:
                return 11;
            case 4:
                return 17;
            case 5:
                return 1;
            case 6:
                return 6;
            case 7:
                return 3;
            case 8:
                return 13;
            case 9:
                return 12;
            case 10:
                return 9;
            case 11:
                return 4;
            case 12:
                return 10;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 2;
            case 16:
                return 7;
            case 17:
                return 18;
            case 18:
                return 8;
            case 19:
                return 37;
            case 20:
                return 51;
            case 21:
                return 58;
            case 22:
                return 44;
            case 23:
                return 41;
            case 24:
                return 54;
            case 25:
                return 48;
            case 26:
                return 61;
            case 27:
                return 60;
            case 28:
                return 49;
            case 29:
                return 56;
            case 30:
                return 42;
            case 31:
                return 52;
            case 32:
                return 45;
            case 33:
                return 35;
            case 34:
                return 63;
            case 35:
                return 59;
            case 36:
                return 39;
            case 37:
                return 40;
            case 38:
                return 55;
            case 39:
                return 46;
            case 40:
                return 53;
            case 41:
                return 62;
            case 42:
                return 50;
            case 43:
                return 36;
            case 44:
                return 43;
            case 45:
                return 57;
            case 46:
                return 64;
            case 47:
                return 47;
            case 48:
                return 38;
            case 49:
                return 31;
            case 50:
                return 25;
            case 51:
                return 20;
            case 52:
                return 21;
            case 53:
                return 23;
            case 54:
                return 28;
            case 55:
                return 26;
            case 56:
                return 34;
            case 57:
                return 33;
            case 58:
                return 24;
            case 59:
                return 29;
            case 60:
                return 27;
            case 61:
                return 32;
            case 62:
                return 19;
            case 63:
                return 30;
            case 64:
                return 22;
            case 65:
                return 0;
            // Any table value outside 1 to 65 lands here and yields 0, the same result as a custom
            // path.
            default:
                return 0;
        }
    }

    /**
     * The kind of options the preset with this id offers; None for an unknown id.
     */
    public static EmphasisType toSubtype(int presetId)
    {
        // For an unknown id fromValue returns null and the None fallback applies; a known id
        // yields its stored subtype.
        MotionPathType effect = fromValue(presetId);
        return effect == null ? EmphasisType.None : effect.subtype;
    }
}
