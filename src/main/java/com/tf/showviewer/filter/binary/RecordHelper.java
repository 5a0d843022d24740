/*
 * Builds new records with header defaults, recomputes record lengths from their contents, and
 * lists a record class's Value-typed fields in Member order. computeSize walks containers
 * recursively and writes each body length into its header, and getSortedFields supplies the field
 * order RecordReader parses in.
 */
package com.tf.showviewer.filter.binary;

import com.tf.showviewer.ShowLog;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecordHelper {

    public static Record createRecord(AttributeType rat) {
        Record record = null;
        try {
            record = rat.createRecord(0);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Container types get version 15, matching RecordHeader.CONTAINER_VERSION.
        if (rat.isContainer()) {
            record.getHeader().setVersion(15);
        }
        // A few types get a preset body length or instance; all others keep what createRecord gave
        // them.
        switch (rat) {
            case HASH_CODE:
                record.getHeader().setLength(4L);
                break;
            case TIME_NODE:
            case SUB_TIME_NODE:
                record.getHeader().setInstance(1);
                break;
            case BEHAVIOR_ATTRIBUTE_NAME_LIST:
                record.getHeader().setInstance(1);
                break;
            case TIME_CONDITION_ATTRIBUTES:
                record.getHeader().setLength(16L);
                break;
        }
        return record;
    }


    public static long computeSize(Record record) {
        if (record == null) {
            throw new IllegalArgumentException("record should be specified.");
        }
        // The header length excludes the eight header bytes while the return value includes them,
        // so a parent summing children counts each child's header; e.g. two children with 4-byte
        // bodies each return 12, giving the parent length 24 and a return of 32.
        long size = 0L;
        int i;
        if (record.isContainer()) {
            ContainerRecord container = (ContainerRecord) record;
            List children = container.getChildren();
            for (i = 0; i < children.size(); i++) {
                Record child = (Record) children.get(i);
                size += computeSize(child);
            }
        } else {
            AtomRecord atom = (AtomRecord) record;
            List fields = getValueFields(atom.getClass());
            for (i = 0; i < fields.size(); i++) {
                Field field = (Field) fields.get(i);
                try {
                    Object value = field.get(atom);
                    // A null field still counts its type's fixed size from Value.sizeOf, e.g. an
                    // unset IntValue adds 4.
                    if (value != null) {
                        size += ((Value) value).getSize();
                    } else {
                        size += Value.sizeOf(field.getType());
                    }
                } catch (Exception e) {
                    // A field read that throws is logged and skipped, leaving its bytes out of the
                    // total.
                    ShowLog.warn(e);
                }
            }
        }
        record.getHeader().setLength(size);
        return size + 8L;
    }


    /**
     * Returns null, not an empty array, when the class declares no Value fields.
     */
    public static Field[] getSortedFields(Class clazz) {
        Field[] fields = null;
        List fieldList = getValueFields(clazz);
        if (!fieldList.isEmpty()) {
            fields = new Field[fieldList.size()];
            fieldList.toArray(fields);
            Arrays.sort(fields, MemberOrderComparator.getComparator());
        }
        return fields;
    }


    /**
     * Only fields declared by clazz itself are seen, not inherited ones; a field counts when its
     * declared type is Value or a subclass of it.
     */
    private static List getValueFields(Class clazz) {
        List<Field> fieldList;
        Field[] members = clazz.getDeclaredFields();
        if (members.length > 0) {
            fieldList = new ArrayList(members.length);
            for (int i = 0; i < members.length; i++) {
                Field member = members[i];
                if (Value.class.isAssignableFrom(member.getType())) {
                    fieldList.add(member);
                }
            }
        } else {
            // Collections.emptyList is immutable, so callers must not add to this result.
            fieldList = Collections.emptyList();
        }
        return fieldList;
    }
}
