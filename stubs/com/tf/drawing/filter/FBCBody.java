// Stand-in for the office framework's reader of one drawing record held in a byte array (e.g. a blip from the Pictures stream).
package com.tf.drawing.filter;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the record at the start of a byte array.
 */
public class FBCBody extends RecordReader {

    public FBCBody(byte[] bytes) {
        super(new ByteArrayInputStream(bytes));
    }

    /** @return the record at the start of the bytes, or null when they hold none */
    public FilterRecord readRecord() throws IOException {
        return parse();
    }
}
