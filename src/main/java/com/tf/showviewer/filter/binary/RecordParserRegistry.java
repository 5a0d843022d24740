/*
 * Maps each value class to one shared parser, filled once when the class loads; parse picks the
 * parser by class and hands it the bytes. Each subclass's parseBytes decodes one value and returns
 * it in a ParseResult. For example, the boolean parser reads a 4-byte int at the given position,
 * treats any nonzero value as true, and reports 4 bytes used.
 */
package com.tf.showviewer.filter.binary;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to handle property parsing
 */
abstract class RecordParserRegistry {
	
	/**
	 * A map that holds a data type/ property parser pair.
	 */
	private static final Map<Class<?>, RecordParserRegistry> PARSERS = new HashMap<Class<?>, RecordParserRegistry>();
	
	static {
		// Each parser is built through its marker constructor with null, and one instance serves
		// every lookup for its class.
		PARSERS.put(BooleanValue.class,   new BooleanRecordParser(null));
		PARSERS.put(ByteValue.class,      new ByteParser(null));
		PARSERS.put(IntValue.class,       new IntegerConverter(null));
		PARSERS.put(ExtendedLongValue.class, new LongConverter(null));
		PARSERS.put(LongValue.class,      new LongValueReader(null));
		PARSERS.put(FloatValue.class,     new FloatPropertyReader(null));
		PARSERS.put(StringValue.class,    new UnicodeStringConverter(null));
		PARSERS.put(SentinelLongValue.class, new SentinelLongConverter(null));
		PARSERS.put(FloatArrayValue.class, new FloatPairConverter(null));
		PARSERS.put(IntegerArrayValue.class, new IntArrayParser(null));
		PARSERS.put(BytesValue.class,     new BytesRemainderParser(null));
		PARSERS.put(FlagsValue.class,     new IntegerPropertyReader(null));
	}
	
	static ParseResult parse(Class type, byte[] data, int propertyId) {
		RecordParserRegistry parser = lookupParser(type);
		// The second argument reaches parseBytes unchanged; the boolean parser uses it as the byte
		// offset to read from.
		return parser.parseBytes(data, propertyId);
	}

	private static RecordParserRegistry lookupParser(Class type) {
		return PARSERS.get(type);
	}
	
	protected abstract ParseResult parseBytes(byte[] data, int propertyId);

    /**
     * Returns null for a class with no entry, as HashMap.get does.
     */
    static RecordParserRegistry getParser(Class type) {
        return lookupParser(type);
    }
}
