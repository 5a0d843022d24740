/*
 * Serves as a key for caches of font measures: two keys are equal when style, size and family all
 * match, with a null family matching only null, and hashCode mixes the same three fields.
 */
package com.tf.showviewer.text;

/**
 * A font family, style and size, as a key for caches of font measures.
 */
public class FontKey {

    private final String family;
    private final int style;
    private final float size;

    public FontKey(String family, int style, float size) {
        this.family = family;
        this.style = style;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FontKey)) {
            return false;
        }
        FontKey other = (FontKey) obj;
        return style == other.style && size == other.size
            && (family == null ? other.family == null : family.equals(other.family));
    }

    @Override
    public int hashCode() {
        // The size enters through its float bits, so two equal sizes such as 12.0f always give the
        // same hash.
        return (family == null ? 0 : family.hashCode()) * 31 + style * 17 + Float.floatToIntBits(size);
    }
}
