/*
 * Holds an eight-entry color table and converts each entry to and from a packed long, with red in
 * the low byte, green in the next byte and blue in the third. setColor unpacks a value and
 * toRgbLong packs one; clone and equals both work entry by entry through these paths.
 */
package com.tf.showviewer.filter.binary.record;

import java.awt.Color;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ColorSchemeRecord extends AtomRecord
{
    /**
     * Starts with eight null entries; getColorsAsLongs, clone and equals read all eight, so every
     * entry must be set first.
     */
    private Color[] colors = new Color[8];

    public ColorSchemeRecord()
    {
        super(new RecordHeader(16, 2032, 32L));
    }

    public void setColors(Color[] colors)
    {
        // Stores the caller's array itself, so later changes to that array show in this record.
        this.colors = colors;
    }

    public ColorSchemeRecord(RecordHeader pre)
    {
        super(pre);
    }

    public void setColor(int index, long rgb)
    {
        // Example: 0x00FF8040 gives red 0x40, green 0x80 and blue 0xFF; bits above the low 24 are
        // dropped.
        colors[index] = new Color((int) rgb & 0xff, (int) rgb >> 8 & 0xff,
                (int) rgb >> 16 & 0xff);
    }

    public Color getColor(int index)
    {
        // An index past the end gives white instead of an exception; a negative index is not
        // caught here.
        if ((colors.length - 1) < index)
        {
            return Color.white;
        }
        return colors[index];
    }

    public Color[] getColors()
    {
        return colors;
    }

    public long[] getColorsAsLongs()
    {
        long[] longColors = new long[8];
        for (int i = 0; i < 8; i++)
        {
            longColors[i] = toRgbLong(i); // RGB
        }

        return longColors;
    }

    private long toRgbLong(int index)
    {
        // Inverse of setColor: red 0x40, green 0x80 and blue 0xFF pack to 0xFF8040.
        return colors[index].getRed() & 0xffL
                | (long) colors[index].getGreen() << 8 & 0xff00L
                | (long) colors[index].getBlue() << 16 & 0xff0000L;
    }

    @Override
    public Object clone()
    {
        ColorSchemeRecord cs = new ColorSchemeRecord((RecordHeader) getHeader().clone());
        // Each Color is rebuilt from its packed value into the clone's own eight-entry array.
        for (int i = 0; i < 8; i++)
        {
            long rgb = toRgbLong(i);
            cs.colors[i] = new Color((int) rgb & 0xff, (int) rgb >> 8 & 0xff,
                    (int) rgb >> 16 & 0xff);
        }
        return cs;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof ColorSchemeRecord))
            return false;

        ColorSchemeRecord cs = (ColorSchemeRecord) obj;
        for (int i = 0; i < 8; i++)
        {
            // Only the eight colors are compared; the header plays no part.
            if (!(cs.getColor(i).equals(this.getColor(i))))
            {
                return false;
            }
        }

        return true;
    }

}
