// Stand-in for the office framework's writer of master text property runs (count, then indent level) as byte chars.
package com.tf.drawing.filter;

import java.io.CharArrayWriter;

public class TextPropWriter {

    /** Writes a 4-byte run length, lowest byte first, one char per byte. */
    public static void writeCount(CharArrayWriter out, int count) {
        out.write(count & 0xFF);
        out.write((count >> 8) & 0xFF);
        out.write((count >> 16) & 0xFF);
        out.write((count >> 24) & 0xFF);
    }

    /** Writes a 2-byte indent level, one char per byte. */
    public static void writeLevel(CharArrayWriter out, int level) {
        out.write(level & 0xFF);
        out.write((level >> 8) & 0xFF);
    }
}
