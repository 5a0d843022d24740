/*
 * Reads every byte from the offset to the end of the array as one BytesValue.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

/**
 * This parses the remainder bytes.
 * 
 */
class BytesRemainderParser extends RecordParserRegistry {
	private BytesRemainderParser() {
	}

	@Override
	protected ParseResult parseBytes(byte[] bs, int offset) {
		// Example: a 10-byte array at offset 3 yields 7 bytes and a size of 7.
		int length = bs.length - offset;
		byte[] value = EndianReader.subArray(bs, offset, length);
		return ParseResult.of(BytesValue.of(value), length);
	}


	BytesRemainderParser(ConstructorMarker marker) {
		this();
	}

}

/* end of BytesRemainderParser.java */
