// Stand-in for the office framework's array property value (count, allocated count, element size, then the elements).
package com.tf.drawing.filter;

/**
 * The items of an array-valued shape property; 2- and 4-byte elements are Integers, others byte[].
 */
public class PropertyList {

    private final Object[] items;

    public PropertyList(Object[] items) {
        this.items = items;
    }

    /**
     * @return the list held by the bytes, or null when they are not an array value
     */
    public static PropertyList parse(byte[] data) {
        if (data == null || data.length < 6) {
            return null;
        }
        int count = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        int size = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8);
        if (size == 0xFFF0) {
            // the short form of 4-byte elements
            size = 4;
        }
        if (size <= 0 || 6L + (long) count * size > data.length) {
            return null;
        }
        Object[] items = new Object[count];
        int pos = 6;
        for (int i = 0; i < count; i++) {
            if (size == 4) {
                items[i] = new Integer((data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8)
                        | ((data[pos + 2] & 0xFF) << 16) | ((data[pos + 3] & 0xFF) << 24));
            } else if (size == 2) {
                items[i] = new Integer((short) ((data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8)));
            } else {
                byte[] item = new byte[size];
                System.arraycopy(data, pos, item, 0, size);
                items[i] = item;
            }
            pos += size;
        }
        return new PropertyList(items);
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int index) {
        return items[index];
    }
}
