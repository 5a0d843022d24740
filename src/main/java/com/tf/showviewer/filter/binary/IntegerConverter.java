/*
 * Parses a four-byte int at the given offset with EndianReader and wraps it in an IntValue.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

class IntegerConverter extends RecordParserRegistry {

    private IntegerConverter() {
        super();
    }


    @Override
    protected ParseResult parseBytes(byte[] inputBytes, int fromPosition) {
        int integerValue = EndianReader.getInt(inputBytes, fromPosition);
        // The consumed size is fixed at four so the caller advances to the next field.
        return ParseResult.of(IntValue.of(integerValue), 4);
    }


    IntegerConverter(ConstructorMarker marker) {
        this();
    }

}
