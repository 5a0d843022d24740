/*
 * Reads four integers in a row with the parser registered for IntValue and returns them as one
 * IntegerArrayValue whose size is the total bytes consumed.
 */
package com.tf.showviewer.filter.binary;

/**
 * This parses four consecutive integer values.
 * 
 */
class IntArrayParser extends RecordParserRegistry {

	private IntArrayParser() {
	}

	@Override
	protected ParseResult parseBytes(byte[] bs, int offset) {
		IntegerConverter intConvert = (IntegerConverter) getParser(IntValue.class);
		ParseResult x1 = intConvert.parseBytes(bs, offset);
		Integer _1 = (Integer) ((IntValue) x1.getValue()).getValue();
		// Each read starts where the previous one ended. If every integer takes 4 bytes, offset 10
		// reads at 10, 14, 18 and 22, and the size is 16.
		offset += x1.getSize();
		ParseResult x2 = intConvert.parseBytes(bs, offset);
		Integer _2 = (Integer) ((IntValue) x2.getValue()).getValue();
		offset += x2.getSize();
		ParseResult x3 = intConvert.parseBytes(bs, offset);
		Integer _3 = (Integer) ((IntValue) x3.getValue()).getValue();
		offset += x3.getSize();
		ParseResult x4 = intConvert.parseBytes(bs, offset);
		Integer _4 = (Integer) ((IntValue) x4.getValue()).getValue();
		int size = x1.getSize() + x2.getSize() + x3.getSize() + x4.getSize();

		return ParseResult.of(IntegerArrayValue.of(new Integer[]{_1, _2, _3, _4}), size);
	}

	IntArrayParser(ConstructorMarker marker) {
		this();
	}

}

/* end of IntArrayParser.java */
