// Stand-in for the office framework's shape property table (the body of an option record: property id -> value, with complex data).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.PropertyList;
import com.tf.drawing.filter.RecordHeader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Properties of a shape: each entry is a 14-bit property id with a 32-bit value; complex properties
 * carry extra data after the table (an array becomes a {@link PropertyList}).
 */
public class PropertySet extends AtomRecord {

    /** Property id -> Integer value. */
    protected Map values = new LinkedHashMap();

    /** Property id -> byte[] complex data. */
    protected Map complexData = new LinkedHashMap();

    /** Property id -> Boolean, whether the value is a blip id. */
    protected Map blipIds = new LinkedHashMap();

    public PropertySet(RecordHeader header) {
        super(header);
    }

    /**
     * Reads the property table: count entries of 6 bytes, then the complex data in table order.
     */
    public void read(byte[] body, int count) {
        int pos = 0;
        int[] ids = new int[count];
        boolean[] complex = new boolean[count];
        int n = 0;
        for (int i = 0; i < count && pos + 6 <= body.length; i++) {
            int opid = (body[pos] & 0xFF) | ((body[pos + 1] & 0xFF) << 8);
            int op = readInt(body, pos + 2);
            pos += 6;
            int id = opid & 0x3FFF;
            ids[n] = id;
            complex[n] = (opid & 0x8000) != 0;
            n++;
            values.put(new Integer(id), new Integer(op));
            blipIds.put(new Integer(id), Boolean.valueOf((opid & 0x4000) != 0));
        }
        for (int i = 0; i < n; i++) {
            if (!complex[i]) {
                continue;
            }
            int size = ((Integer) values.get(new Integer(ids[i]))).intValue();
            if (size < 0 || pos + size > body.length) {
                size = Math.max(0, body.length - pos);
            }
            byte[] data = new byte[size];
            System.arraycopy(body, pos, data, 0, size);
            pos += size;
            complexData.put(new Integer(ids[i]), data);
        }
    }

    public int getCount() {
        return values.size();
    }

    public boolean hasValue(int id) {
        return values.containsKey(new Integer(id));
    }

    /** @return the value of the property, or -1 when the set does not hold it */
    public int getValue(int id) {
        Integer value = (Integer) values.get(new Integer(id));
        return value == null ? -1 : value.intValue();
    }

    /** @return the value of the property, or the default when the set does not hold it */
    public int getValue(int id, int defaultValue) {
        Integer value = (Integer) values.get(new Integer(id));
        return value == null ? defaultValue : value.intValue();
    }

    public void setValue(int id, int value) {
        values.put(new Integer(id), new Integer(value));
    }

    public boolean isBlipId(int id) {
        Boolean b = (Boolean) blipIds.get(new Integer(id));
        return b != null && b.booleanValue();
    }

    /** @return the property ids in table order */
    public int[] getIds() {
        int[] ids = new int[values.size()];
        int i = 0;
        for (Object key : values.keySet()) {
            ids[i++] = ((Integer) key).intValue();
        }
        return ids;
    }

    /**
     * @return the complex data of the property: a {@link PropertyList} when the data is an array,
     *         the raw bytes otherwise, null when the property has no complex data
     */
    public Object getComplex(int id) {
        byte[] data = (byte[]) complexData.get(new Integer(id));
        if (data == null) {
            return null;
        }
        PropertyList list = PropertyList.parse(data);
        return list != null ? list : data;
    }

    /** @return the raw complex bytes of the property, or null */
    public byte[] getComplexBytes(int id) {
        return (byte[]) complexData.get(new Integer(id));
    }

    /** @return a copy of the values, property id -> Integer */
    public Map getValues() {
        return new LinkedHashMap(values);
    }

    static int readInt(byte[] b, int pos) {
        return (b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8) | ((b[pos + 2] & 0xFF) << 16) | ((b[pos + 3] & 0xFF) << 24);
    }

    @Override
    public Object clone() {
        PropertySet copy = (PropertySet) super.clone();
        copy.values = new LinkedHashMap(values);
        copy.complexData = new LinkedHashMap(complexData);
        copy.blipIds = new LinkedHashMap(blipIds);
        return copy;
    }
}
