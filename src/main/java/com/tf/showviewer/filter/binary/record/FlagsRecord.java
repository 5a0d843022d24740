package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;
import java.io.OutputStream;

/**
 * flags record
 */
public class FlagsRecord extends FilterRecord {

    /** type id */
    private int type;

    /**
     * flag bits
     */
    private int flags;

    public FlagsRecord(RecordHeader record) {
        super(record);
    }

    /**
     * Sets the type id and the flag bits.
     * 
     * @param pTypeId
     *            type id
     * @param pFlags
     *            flag bits
     */
    public void setValues(int pTypeId, int pFlags) {

        type = pTypeId;
        flags = pFlags;
    }

    public void write(OutputStream os) {

        // Type and flags are each written with writeShort, in this order.
        StreamWriter.writeShort(os, type);
        StreamWriter.writeShort(os, flags);
    }

    /**
     * Tests a single flag (1, 2, 4, 8, 16 or 32).
     * 
     * @return true if the flag is set, false otherwise or for any other value
     */
    public boolean hasFlag(int flag) {

        boolean returnValue = false;

        // Any value other than 1, 2, 4, 8, 16 or 32 gives false, so combined masks such as 3 are
        // never tested.
        switch (flag) {
        case 1:
            returnValue = (flags & 1) != 0;
            break;

        case 2:
            returnValue = (flags & 2) != 0;
            break;

        case 4:
            returnValue = (flags & 4) != 0;
            break;

        case 8:
            returnValue = (flags & 8) != 0;
            break;

        case 16:
            returnValue = (flags & 0x10) != 0;
            break;

        case 32:
            returnValue = (flags & 0x20) != 0;
            break;
        }

        return returnValue;
    }

    /**
     * Sets a flag when value is true; a false value leaves the flags unchanged.
     * 
     * @param flag
     *            flag
     * @param value
     *            value
     */
    public void setFlag(int flag, boolean value) {

        if (value) {
            flags = addFlag(flag);
        }
    }

    /**
     * @param flag
     *            flag
     * @return the flags with the given flag added
     */
    private int addFlag(int flag) {

        // Unknown flag values return the bits unchanged.
        switch (flag) {
        case 1:
            return (flags | 1);

        case 2:
            return (flags | 2);

        case 4:
            return (flags | 4);

        case 8:
            return (flags | 8);

        case 16:
            return (flags | 0x10);

        case 32:
            return (flags | 0x20);

        default:
            return flags;
        }
    }

    /**
     * Sets the type id.
     * 
     * @param pIntValue
     *            type id
     */
    public void setType(int pIntValue) {

        type = pIntValue;
    }

    /**
     * @return type id
     */
    public int getType() {
        return type;
    }

    @Override
    public Object clone() {
        FlagsRecord clone = new FlagsRecord((RecordHeader) getHeader().clone());
        clone.type = type;
        clone.flags = flags;
        return clone;
    }
}
