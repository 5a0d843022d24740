package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.ByteArrayReader;

/**
 * LongValueReader reads and parses a {@link LongValue}.
 */
class LongValueReader
		extends RecordParserRegistry
{
	@Override
	protected ParseResult parseBytes(byte[] bytes, int offset)
	{
		long longValue = ByteArrayReader.getLong(bytes, offset);
		return ParseResult.of(LongValue.of(Long.valueOf(longValue)), 8);
	}


	LongValueReader(ConstructorMarker marker) {
	}

}
