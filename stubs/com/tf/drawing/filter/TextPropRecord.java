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

    /**
     * @return the next 2-byte value
     * @throws ArrayIndexOutOfBoundsException past the end of the body
     */
    public int getCount() {
        if (position + 2 > length()) {
            throw new ArrayIndexOutOfBoundsException(position + 1);
        }
        int value = RecordDataReader.readShort(data, position);
        position += 2;
        return value;
    }

    /**
     * @return the next 4-byte value (a mask)
     * @throws ArrayIndexOutOfBoundsException past the end of the body
     */
    public int getFlags() {
        if (position + 4 > length()) {
            throw new ArrayIndexOutOfBoundsException(position + 3);
        }
        int value = RecordDataReader.readInt(data, position);
        position += 4;
        return value;
    }

    /** @return the next 4-byte color value */
    public long readColor() {
        return getFlags() & 0xFFFFFFFFL;
    }

    private int length() {
        return data == null ? 0 : data.length;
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
