// Stand-in for the office framework's text property atom: the body of a text style atom, read value by value.
package com.tf.drawing.filter;

/**
 * A text style atom (e.g. the master text styles) whose values are read in order: counts and
 * single values are 2 bytes, masks and colors 4 bytes.
 */
public class TextPropRecord extends AtomRecord {

    private int position;

    public TextPropRecord(RecordHeader header) {
        super(header);
    }

    /** @return the next 2-byte value */
    public int getCount() {
        if (data == null || position + 2 > data.length) {
            position += 2;
            return 0;
        }
        int value = RecordDataReader.readShort(data, position);
        position += 2;
        return value;
    }

    /** @return the next 4-byte value (a mask) */
    public int getFlags() {
        if (data == null || position + 4 > data.length) {
            position += 4;
            return 0;
        }
        int value = RecordDataReader.readInt(data, position);
        position += 4;
        return value;
    }

    /** @return the next 4-byte color value */
    public long readColor() {
        return getFlags() & 0xFFFFFFFFL;
    }

    public void skip(int count) {
        position += count;
    }

    public int getPosition() {
        return position;
    }

    public void reset() {
        position = 0;
    }
}
