package com.tf.showviewer.doc.anim;

/**
 * Class representing <code>ST_Percentage</code>.
 *
 */
public class AnimPercentage implements Comparable {

    /**
     * Sentinel values sit at the top and bottom of the int range so that they cannot collide with
     * ordinary percentages, where 100000 means 100%.
     */
    public static final AnimPercentage INDEFINITE = new AnimPercentage(Integer.MAX_VALUE - 1);
    public static final AnimPercentage INDEFINITE_POSITIVE = new AnimPercentage(Integer.MAX_VALUE - 2);
    public static final AnimPercentage INDEFINITE_NEGATIVE = new AnimPercentage(Integer.MIN_VALUE);

    public static final AnimPercentage ZERO = new AnimPercentage(0);
    public static final AnimPercentage QUARTER = new AnimPercentage(25000);
    public static final AnimPercentage HALF = new AnimPercentage(50000);
    public static final AnimPercentage FULL = new AnimPercentage(100000);
    public static final AnimPercentage DOUBLE = new AnimPercentage(+200000);

    private final int value;
    
    private AnimPercentage(int value) {
        // clamp is a virtual call made from the constructor, so subclasses narrow the range; their
        // own fields are not yet set at that point.
        this.value = clamp(value);
    }

    /**
     * No clamping here: plain percentages accept any int.
     */
    protected int clamp(int value) {
        return value;
    }

    /** Returns the internal integer representation. */
    public int getValue() {
        return value;
    }

    /** Returns the numeric value as thousandths. */
    public float getThousandths() {
        return (float) value / 1000.0f;
    }

    /** Returns the numeric value as fraction. */
    public float getFraction() {
        // For example, a value of 25000 gives a fraction of 0.25.
        return (float) value / 100000.0f;
    }

    /** Returns <code>true</code> if this percentage is indefinite. */
    public boolean isIndefinite() {
        // Only plain INDEFINITE counts; the positive and negative indefinite values are checked by
        // isIndefiniteAny.
        return equals(INDEFINITE);
    }

    /**
     * Returns <code>true</code> if this percentage is definite, that
     * is, <code>!isIndefinite()</code>.
     */
    public boolean isDefinite() {
        return !isIndefinite();
    }

    /**
     * Returns <code>true</code> if this percentage is indefinite and
     * <u>positive</u>.
     */
    public boolean isIndefinitePositive() {
        return equals(INDEFINITE_POSITIVE);
    }

    /**
     * Returns <code>true</code> if this percentage is indefinite and
     * <u>negative</u>.
     */
    public boolean isIndefiniteNegative() {
        return equals(INDEFINITE_NEGATIVE);
    }

    /**
     * Returns <code>true</code> if this percentage is <u>either</u>
     * indefinite positive <u>or</u> indefinite negative.
     */
    public boolean isIndefiniteAny() {
        return isIndefinitePositive() || isIndefiniteNegative();
    }

    /** Returns <code>true</code> if this percentage is zero. */
    public boolean isZero() {
        return equals(ZERO);
    }

    /** Returns <code>true</code> if this percentage is "full". */
    public boolean isFull() {
        return equals(FULL);
    }

    /** Returns <code>true</code> if this percentage is positive. */
    public boolean isPositive() {
        return this.value > 0;
    }

    /** Returns <code>true</code> if this percentage is negative. */
    public boolean isNegative() {
        return this.value < 0;
    }

    /** Returns <code>true</code> if this percentage is greater than <code>other</code>. */
    public boolean isGreaterThan(AnimPercentage other) {
        return this.value > other.value;
    }

    /** Multiplies this value (as fraction) with the given value. */
    public float scaleByInt(int value) {
        return getFraction() * (float) value;
    }

    /** Multiplies this value (as fraction) with the given value. */
    public float scaleByFloat(float value) {
        return getFraction() * value;
    }

    /** Adds the given percentage to this percentage. */
    public AnimPercentage add(AnimPercentage other) {
        return addPercentages(this, other);
    }

    /** Subtracts the given percentage from this percentage. */
    public AnimPercentage subtract(AnimPercentage other) {
        return subtractPercentages(this, other);
    }

    /** Applies this percentage to the given time. */
    public AnimTime applyTo(AnimTime time) {
        // For example, 50000 applied to 3000 ms gives 1500 ms. An indefinite percentage is not
        // special-cased and scales the time by about 21474. An indefinite or maximum time stays as
        // it is, as in AnimTime.multiplyTimes.
        if (time.isIndefinite() || time.isMax()) return time;
        return AnimTime.ofMillis(Math.round((double) getFraction() * time.getValue()));
    }

    public int compareValues(AnimPercentage other) {
        return Integer.compare(this.value, other.value);
    }

    public int compareTo(Object o) {
        return compareValues((AnimPercentage) o);
    }
    
    /**
     * Equality compares only the value, so a subclass instance equals a plain one holding the same
     * number. hashCode is not overridden.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AnimPercentage) {
            return this.value == ((AnimPercentage) obj).value;
        } else {
            return false;
        }
    }
    
    @Override
    public String toString() {
        return isIndefinite() ? "indefinite" : String.valueOf(value);
    }
    
    /**
     * Reuses the shared constants for common values and otherwise allocates a new instance;
     * equals, not ==, must be used for comparison.
     */
    public static AnimPercentage ofValue(int value) {
        if (INDEFINITE.value == value) return INDEFINITE;
        if (FULL.value == value) return FULL;
        if (DOUBLE.value == value) return DOUBLE;
        if (HALF.value == value) return HALF;
        if (QUARTER.value == value) return QUARTER;
        if (ZERO.value == value) return ZERO;

        return new AnimPercentage(value);
    }
    
    public static AnimPercentage ofFloat(float value) {
        // Truncates toward zero; for example, 0.333f gives 33300.
        return ofValue((int) (value * 100000.0f));
    }

    /**
     * A null or unparsable string yields ZERO instead of an exception.
     */
    public static AnimPercentage parse(String value) {
        int v = 0;
        try {
            v = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return ofValue(v);
    }

    /**
     * Adds two percentages. Special:<br>
     * <code>-&infin; + (+&infin;) = 0</code><br>
     * <code>+&infin; + 50% = +&infin;</code><br>
     * <code>-&infin; + 50% = -&infin;</code>
     */
    public static AnimPercentage addPercentages(AnimPercentage p1, AnimPercentage p2) {
        AnimPercentage result = checkOperands(p1, p2);
        if (result != null) {
            return result;
        }

        // Opposite-signed infinities cancel to ZERO; otherwise the sign of p1's infinity wins, and
        // an infinite p2 next to a finite p1 gives p2's infinity.
        if (p1.isIndefiniteAny() && p2.isIndefiniteAny() && !haveSameSign(p1, p2)) {
            // special case: -∞ + +∞ = 0
            return ZERO;
        }

        return p1.isIndefinitePositive() 
            ? INDEFINITE_POSITIVE
            : (p1.isIndefiniteNegative() 
                ? INDEFINITE_NEGATIVE
                : (p2.isIndefinitePositive()
                    ? INDEFINITE_POSITIVE
                    : (p2.isIndefiniteNegative()
                        ? INDEFINITE_NEGATIVE
                        : ofValue(p1.value + p2.value))));
    }

    /**
     * Subtracts two percentages. Special:<br>
     * <code>-&infin; - (+&infin;) = -&infin;</code><br>
     * <code>+&infin; - (-&infin;) = +&infin;</code><br>
     */
    public static AnimPercentage subtractPercentages(AnimPercentage p1, AnimPercentage p2) {
        AnimPercentage result = checkOperands(p1, p2);
        if (result != null) {
            return result;
        }

        // Same-signed infinities cancel to ZERO; otherwise an infinite p1 keeps its own sign.
        if (p1.isIndefiniteAny() && p2.isIndefiniteAny() && haveSameSign(p1, p2)) {
            // special case: ∞ - ∞ = 0
            return ZERO;
        }

        return p1.isIndefinitePositive() 
            ? INDEFINITE_POSITIVE
            : (p1.isIndefiniteNegative() 
                ? INDEFINITE_NEGATIVE
                : (p2.isIndefinitePositive()
                    ? INDEFINITE_NEGATIVE
                    : (p2.isIndefiniteNegative()
                        ? INDEFINITE_POSITIVE
                        : ofValue(p1.value - p2.value))));
    }

    private static AnimPercentage checkOperands(AnimPercentage p1, AnimPercentage p2) {
        if (p1 == null || p2 == null) throw new IllegalArgumentException();
        return null;
    }

    private static boolean haveSameSign(AnimPercentage p1, AnimPercentage p2) {
        // Widening to long keeps the product of two large values from overflowing. Zero counts as
        // having no sign.
        return (long) p1.value * p2.value > 0L;
    }

    /**
     * Same as {@link #ofFloat(float)}: 0.25f gives 25%.
     */
    public static AnimPercentage fromRatio(float ratio) {
        return ofFloat(ratio);
    }

    /**
     * Same as {@link #ofValue(int)}.
     */
    public static AnimPercentage valueOf(int value) {
        return ofValue(value);
    }

    /**
     * Class representing <code>ST_Percentage</code>.
     *
     */
    public static class Fixed extends AnimPercentage {

        public Fixed(int value) {
            super(value);
        }

        @Override
        protected int clamp(int value) {
            // Range is -100000 to 100000, that is -100% to +100%.
            return Math.max(-100000, Math.min(value, 100000));
        }

        @Override
        public int compareTo(Object o) {
            return super.compareValues((AnimPercentage) o);
        }
    }

    /**
     * Class representing <code>ST_Percentage</code>.
     *
     */
    public static class Positive extends AnimPercentage {

        public Positive(int value) {
            super(value);
        }

        @Override
        protected int clamp(int value) {
            // Negative input becomes 0; there is no upper bound.
            return Math.max(0, value);
        }

        @Override
        public int compareTo(Object o) {
            return super.compareValues((AnimPercentage) o);
        }
    }

    /**
     * Class representing <code>ST_Percentage</code>.
     *
     */
    public static class PositiveFixed extends AnimPercentage {

        public PositiveFixed(int value) {
            super(value);
        }

        @Override
        protected int clamp(int value) {
            // Range is 0 to 100000, that is 0% to 100%.
            return Math.max(0, Math.min(value, 100000));
        }

        @Override
        public int compareTo(Object o) {
            return super.compareValues((AnimPercentage) o);
        }
    }
}
