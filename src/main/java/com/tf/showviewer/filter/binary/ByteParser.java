package com.tf.showviewer.filter.binary;

/**
 * This parses the byte values.
 * 
 */
class ByteParser extends RecordParserRegistry {

	private ByteParser() {
	}

	@Override
	protected ParseResult parseBytes(byte[] bs, int offset) {
		// Always consumes exactly one byte at offset.
		return ParseResult.of(ByteValue.of(Byte.valueOf(bs[offset])), 1);
	}


	ByteParser(ConstructorMarker marker) {
		this();
	}

}

/* end of ByteParser.java */
