package com.tf.showviewer.doc.anim;

/**
 * <code>ST_TLTime</code><br>
 * <code>ST_TLTimeIndefinite</code><br>
 * <code>ST_TLTimeNode</code><br>
 * <code>ST_TLTimeAnimateValueTime</code><br>
 * <code>xsd:long</code>
 *
 */
public class AnimTime implements Comparable {

    /**
     * INDEFINITE sits just below MAX_TIME so that the two sentinels stay distinct and both sort
     * after every ordinary time.
     */
    public static final AnimTime INDEFINITE = new AnimTime(Long.MAX_VALUE - 1);
    public static final AnimTime MAX_TIME = new AnimTime(Long.MAX_VALUE);
    public static final AnimTime ZERO = new AnimTime(0);
    public static final AnimTime MIN_TIME = new AnimTime(Long.MIN_VALUE);

    private final long value;

    public AnimTime(long value) {
        this.value = value;
    }

    /**
     * Parses the given string as millisection.
     * @param	value	A <code>String</code> that contains the value
     */
    public AnimTime(String value) {
        this(parseValue(value));
    }

    /** Returns the internal representation. */
    public long getValue() {
        return value;
    }

    /** Returns <code>true</code> if this time is indefinite. */
    public boolean isIndefinite() {
        return equals(INDEFINITE);
    }

    /** Returns <code>true</code> if this time is maximum time. */
    public boolean isMax() {
        return equals(MAX_TIME);
    }

    /** Returns <code>true</code> if this time is zero. */
    public boolean isZero() {
        return equals(ZERO);
    }

    /** Returns <code>true</code> if this time is positive. */
    public boolean isPositive() {
        return this.value > 0;
    }

    /** Returns <code>true</code> if this time is negative. */
    public boolean isNegative() {
        return this.value < 0;
    }

    /** Adds the time to this time. */
    public AnimTime plus(AnimTime time) {
        return addTimes(this, time);
    }

    /** Subtracts the given time from this time. */
    public AnimTime minus(AnimTime time) {
        return subtractTimes(this, time);
    }

    /** Multiplies this time with the given time. */
    public AnimTime times(AnimTime time) {
        return multiplyTimes(this, time);
    }

    /** Returns <code>true</code> if this time is after the other time. */
    public boolean isAfter(AnimTime other) {
        return compareValues(other) > 0;
    }

    /** Returns <code>true</code> if this time is before the other time. */
    public boolean isBefore(AnimTime other) {
        return this.compareValues(other) < 0;
    }

    private static long parseValue(String value) {
        // A null or unparsable string gives MAX_TIME; only the exact text "indefinite" gives
        // INDEFINITE.
        long v = MAX_TIME.value;
        if ("indefinite".equals(value)) {
            v = INDEFINITE.value;
        } else {
            try {
                v = Long.parseLong(value);
            } catch (NumberFormatException e) {
            }
        }
        return v;
    }

    /**
     * Adds two proposed times, where MAX_TIME overcomes everything
     * and INDEFINITE everything except MAX_TIME:<br>
     * <code>MAX_TIME + INDEFINITE = MAX_TIME</code><br>
     * <code>1000 + INDEFINITE = INDEFINITE</code><br>
     */
    public static AnimTime addTimes(AnimTime time1, AnimTime time2) {
        // MAX_TIME outperforms everything
        // INDEFINITE saves everything except MAX_TIME
        if (time1 == null || time2 == null) throw new IllegalArgumentException();

        // MAX_TIME is checked before INDEFINITE because it takes precedence. Ordinary sums are not
        // guarded against overflow.
        if (time1.isMax() || time2.isMax()) return MAX_TIME;
        if (time1.isIndefinite() || time2.isIndefinite()) return INDEFINITE;

        return ofMillis(time1.getValue() + time2.getValue());
    }

    /**
     * Subtracts two proposed times, where MAX_TIME overcomes everything
     * and INDEFINITE everything except MAX_TIME:<br>
     * <code>MAX_TIME - INDEFINITE = MAX_TIME</code><br>
     * <code>1000 - INDEFINITE = INDEFINITE</code><br>
     */
    public static AnimTime subtractTimes(AnimTime time1, AnimTime time2) {
        // MAX_TIME outperforms everything
        // INDEFINITE saves everything except MAX_TIME
        if (time1 == null || time2 == null) throw new IllegalArgumentException();

        if (time1.isMax() || time2.isMax()) return MAX_TIME;
        if (time1.isIndefinite() || time2.isIndefinite()) return INDEFINITE;

        return ofMillis(time1.getValue() - time2.getValue());
    }

    /**
     * Multiplies two proposed times, where MAX_TIME overcomes everything
     * and Zero everything except MAX_TIME:<br>
     * <code>MAX_TIME * 0 = MAX_TIME</code><br>
     * <code>MAX_TIME * INDEFINITE = MAX_TIME</code><br>
     * <code>1000 * INDEFINITE = INDEFINITE</code><br>
     */
    public static AnimTime multiplyTimes(AnimTime time1, AnimTime time2) {
        // MAX_TIME outperforms everything
        // ZERO overcomes everything except MAX_TIME
        // INDEFINITE saves everything except ZERO and MAX_TIME
        if (time1 == null || time2 == null) throw new IllegalArgumentException();

        if (time1.isMax() || time2.isMax()) return MAX_TIME;
        // ZERO is checked before INDEFINITE, so 0 times INDEFINITE gives 0; the long product of
        // ordinary values can overflow.
        if (time1.isZero() || time2.isZero()) return ZERO;
        if (time1.isIndefinite() || time2.isIndefinite()) return INDEFINITE;

        return ofMillis(time1.getValue() * time2.getValue());
    }

    /** Returns the minimum of the given two times. */
    public static AnimTime minOf(AnimTime time1, AnimTime time2) {
        // minOf and maxOf compare raw values, so INDEFINITE counts as just below MAX_TIME. A new
        // instance is returned, not one of the constants.
        return ofMillis(Math.min(time1.getValue(), time2.getValue()));
    }

    /** Returns the maximum of the given two times. */
    public static AnimTime maxOf(AnimTime time1, AnimTime time2) {
        return ofMillis(Math.max(time1.getValue(), time2.getValue()));
    }

    public static AnimTime ofMillis(long millis) {
        return new AnimTime(millis);
    }
    
    public static AnimTime now() {
        return ofMillis(System.currentTimeMillis());
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AnimTime) {
            return this.value == ((AnimTime) obj).getValue();
        } else {
            return false;
        }
    }
    
    public int compareValues(AnimTime other) {
        long v1 = getValue();
        long v2 = other.getValue();
        
        // Explicit comparison avoids the overflow that subtracting two longs would risk.
        return (v1 > v2) ? 1 : (v1 < v2) ? -1 : 0;
    }

    public int compareTo(Object o) {
        return compareValues((AnimTime) o);
    }
    
    
    @Override
    public String toString() {
        return isIndefinite() ? "indefinite" : Long.toString(getValue());
    }

    /**
     * Same as {@link #ofMillis(long)}.
     */
    public static AnimTime fromMillis(long millis) {
        return ofMillis(millis);
    }
}
