/*
 * Orders reflected fields by the index in their Member annotation, ascending. One shared instance
 * is handed to Arrays.sort by RecordHelper.getSortedFields.
 */
package com.tf.showviewer.filter.binary;

import java.lang.reflect.Field;
import java.util.Comparator;

class MemberOrderComparator
        implements Comparator {
    private static MemberOrderComparator instance = new MemberOrderComparator();


    private MemberOrderComparator() {
        super();
    }


    public int compareMembers(Field field1, Field field2) {
        // Each field must carry Member, else getAnnotation returns null and this throws
        // NullPointerException.
        int index1 = field1.getAnnotation(Member.class).value();
        int index2 = field2.getAnnotation(Member.class).value();

        // Gives a negative result when the first index is smaller, e.g. 2 - 5 = -3, which puts
        // field1 first.
        return index1 - index2;
    }


    private static MemberOrderComparator getInstance() {
        return instance;
    }


    public int compare(Object obj1, Object obj2) {
        return compareMembers((Field) obj1, (Field) obj2);
    }


    static MemberOrderComparator getComparator() {
        return getInstance();
    }
}
