/*
 * Parses two consecutive floats by running the registered FloatValue parser twice and returns them
 * as a two-element FloatArrayValue.
 */
package com.tf.showviewer.filter.binary;

class FloatPairConverter extends RecordParserRegistry {

    private FloatPairConverter() {
        super();
    }


    @Override
    protected ParseResult parseBytes(byte[] inputBytes, int fromPosition) {
        FloatPropertyReader floatReader = (FloatPropertyReader) RecordParserRegistry.getParser(FloatValue.class);

        ParseResult result = floatReader.parseBytes(inputBytes, fromPosition);
        Float firstFloat = (Float) ((FloatValue) result.getValue()).getValue();

        // The second read starts where the first ended, using the size the first parser reported.
        int position = fromPosition + result.getSize();
        result = floatReader.parseBytes(inputBytes, position);
        Float secondFloat = (Float) ((FloatValue) result.getValue()).getValue();

        position += result.getSize();
        // The consumed size is the sum of both reads, e.g. 4 + 4 = 8 when each float takes four
        // bytes.
        int size = position - fromPosition;
        return ParseResult.of(FloatArrayValue.of(new Float[]{firstFloat, secondFloat}), size);
    }


    FloatPairConverter(ConstructorMarker marker) {
        this();
    }

}
