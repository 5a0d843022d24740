/*
 * Reads four bytes into a SentinelLongValue, keeping an all-ones word as -1 and reading anything
 * else through EndianReader.getUInt.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

class SentinelLongConverter extends RecordParserRegistry {

    private SentinelLongConverter() {
        super();
    }


    @Override
    protected ParseResult parseBytes(byte[] inputBytes, int fromPosition) {
        Long longValue;
        int intValue = EndianReader.getInt(inputBytes, fromPosition);
        // Checking the signed int first keeps -1 as a marker instead of whatever getUInt returns
        // for it; either way four bytes are consumed.
        if (intValue == -1) {
            longValue = -1L;
        } else {
            longValue = EndianReader.getUInt(inputBytes, fromPosition);
        }
        return ParseResult.of(SentinelLongValue.of(longValue), 4);
    }


    SentinelLongConverter(ConstructorMarker marker) {
        this();
    }

}
