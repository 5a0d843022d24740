/*
 * Reads one long from a byte array at a given offset through EndianReader and returns it wrapped
 * as a LongValue parse result.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

/**
 * LongValueReader reads and parses a {@link LongValue}.
 */
class LongValueReader
		extends RecordParserRegistry
{
	@Override
	protected ParseResult parseBytes(byte[] bytes, int offset)
	{
		long longValue = EndianReader.getLong(bytes, offset);
		// The 8 reported with the value is the byte width of the long just read.
		return ParseResult.of(LongValue.of(Long.valueOf(longValue)), 8);
	}


	LongValueReader(ConstructorMarker marker) {
	}

}
