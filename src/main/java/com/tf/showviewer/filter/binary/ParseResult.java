/*
 * Pairs a parsed Value with the number of input bytes it consumed, which readers add to their
 * position to reach the next field.
 */
package com.tf.showviewer.filter.binary;

public class ParseResult {
    private Value value;
    private int size;


    private ParseResult(Value value, int size) {
        this.value = value;
        this.size = size;
    }


    public Value getValue() {
        return this.value;
    }


    public int getSize() {
        return this.size;
    }


    private static ParseResult create(Value value, int size) {
        return new ParseResult(value, size);
    }


    /**
     * Package-private factory, so only code in this package creates results.
     */
    static ParseResult of(Value value, int size) {
        return create(value, size);
    }

}
