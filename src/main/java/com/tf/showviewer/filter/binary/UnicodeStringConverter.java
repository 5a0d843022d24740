/*
 * Decodes a UTF-16LE string starting at an offset, ending at the first two-byte zero terminator or
 * at the end of the input.
 */
package com.tf.showviewer.filter.binary;

import java.io.UnsupportedEncodingException;

class UnicodeStringConverter extends RecordParserRegistry {

    private UnicodeStringConverter() {
        super();
    }


    @Override
    protected ParseResult parseBytes(byte[] inputBytes, int fromPosition) {
        // Without a terminator the string runs to the end of the buffer.
        int size = inputBytes.length - fromPosition;
        // the string ends at a two-byte zero terminator
        for (int i = fromPosition; i < inputBytes.length - 1; i += 2) {
            // Pairs are checked in steps of two from the start, so a zero byte ending one
            // character and another starting the next are not mistaken for the terminator.
            byte first = inputBytes[i];
            byte second = inputBytes[i + 1];
            if (first == 0 && second == 0) {
                // E.g. from offset 0, bytes 41 00 42 00 00 00 give size 4, decoded as two
                // characters.
                size = i - fromPosition;
                break;
            }
        }
        String string;
        try {
            string = new String(inputBytes, fromPosition, size, "UTF-16LE");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-16LE is unsupported.
            string = new String(inputBytes, fromPosition, size);
        }

        // The reported size covers the character bytes only, not the two terminator bytes.
        size = Math.min(size, inputBytes.length - fromPosition);
        return ParseResult.of(StringValue.of(string), size);
    }


    UnicodeStringConverter(ConstructorMarker marker) {
        this();
    }

}
