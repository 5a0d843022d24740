/*
 * Reads four bytes at the offset through EndianReader.getUInt and wraps the Long in an
 * ExtendedLongValue.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

class LongConverter extends RecordParserRegistry {

    private LongConverter() {
        super();
    }


    @Override
    protected ParseResult parseBytes(byte[] inputBytes, int fromPosition) {
        Long longValue = EndianReader.getUInt(inputBytes, fromPosition);
        // Only four bytes are consumed even though the result is a Long.
        return ParseResult.of(ExtendedLongValue.of(longValue), 4);
    }


    LongConverter(ConstructorMarker marker) {
        this();
    }

}
