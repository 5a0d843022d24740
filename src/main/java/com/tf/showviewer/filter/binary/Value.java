/*
 * Base for typed record field values: holds the wrapped object and reports how many bytes it takes
 * in a record body. sizeOf maps each Value subclass to a fixed byte count that
 * RecordHelper.computeSize and RecordReader use for unset fields and buffer sizing, while
 * BytesValue and StringValue override getSize to measure their contents.
 */
package com.tf.showviewer.filter.binary;

public abstract class Value implements ValueSource {
    /**
     * The reference is final, so a Value never points at another object, though the wrapped
     * object, such as an array, may itself change.
     */
    protected final Object value;


    protected Value(Object v) {
        value = v;
    }


    public Object getValue() {
        return this.value;
    }


    public int getSize() {
        // The default size depends only on the runtime class, not on the wrapped object.
        return sizeOf(this.getClass());
    }


    public static int sizeOf(Class classType) {
        // Checks run in order with isAssignableFrom, so a subclass of a listed type gets the size
        // of the first listed type it extends.
        if (IntValue.class.isAssignableFrom(classType)) {
            return 4;
        } else if (ExtendedLongValue.class.isAssignableFrom(classType)) {
            return 4;
        } else if (FloatValue.class.isAssignableFrom(classType)) {
            return 4;
        } else if (StringValue.class.isAssignableFrom(classType)) {
            return 2;
        } else if (SentinelLongValue.class.isAssignableFrom(classType)) {
            return 4;
        } else if (LongValue.class.isAssignableFrom(classType)) {
            return 8;
        } else if (FlagsValue.class.isAssignableFrom(classType)) {
            return 4;
        } else if (ByteValue.class.isAssignableFrom(classType)) {
            return 1;
        } else if (BytesValue.class.isAssignableFrom(classType)) {
            return 0;
        } else if (IntegerArrayValue.class.isAssignableFrom(classType)) {
            return 16;
        } else if (FloatArrayValue.class.isAssignableFrom(classType)) {
            return 8;
        } else if (BooleanValue.class.isAssignableFrom(classType)) {
            return 4;
        }
        // Unlisted types, including Value itself, count as zero bytes.
        return 0;
    }

}
