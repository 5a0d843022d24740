package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

/** Parse the boolean property. */

class BooleanRecordParser extends RecordParserRegistry
{
	private BooleanRecordParser() {
		// do nothing.
	}

	/** Returns the boolean property.
	 * @param	sector	contains properties.
	 * @param	offset  the index of displacement.
	 * @return	boolean property.
	 */
	@Override
	protected ParseResult parseBytes(byte[] sector, int offset)
	{
		// Any nonzero four-byte value reads as true, not only 1.
		BooleanValue value = BooleanValue.of(Boolean.valueOf(EndianReader.getInt(sector, offset) != 0));
		// The 4 matches the width of the int read above.
		return ParseResult.of(value, 4);
	}

	BooleanRecordParser(ConstructorMarker marker) {
		this();
	}
}
