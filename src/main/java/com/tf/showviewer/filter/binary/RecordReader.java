/*
 * Reads a record tree from a stream: each record starts with an eight-byte header, followed either
 * by nested child records or by an atom body whose bytes are parsed into the record's Value
 * fields. readRecord picks the record class from AttributeType, falling back to a generic
 * container or atom chosen by the header, and readChildren recurses until the children's total
 * size reaches the container's length.
 */
package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

class RecordReader {

    static Record readRecord(InputStream is) throws Exception {
        RecordHeader recordHeader = readHeader(is);
        return readRecord(is, recordHeader);
    }


    static Record readRecord(InputStream is, RecordHeader header) throws Exception {
        Record record;
        // Known types are built reflectively through a public constructor taking RecordHeader,
        // which each such record class must declare.
        AttributeType type = AttributeType.fromType(header.getType());
        if (type != null) {
            Constructor ctor = type.getRecordClass().getConstructor(new Class[]{RecordHeader.class});
            record = (Record) ctor.newInstance(new Object[]{header});
        } else {

            if (header.isContainer()) {
                record = new ContainerRecord(header);
            } else {
                record = new AtomRecord(header);
            }
        }


        // Dispatch is on the created object's class, so a known type's class decides between
        // reading children and reading a body.
        if (record.isContainer()) {
            readChildren(is, (ContainerRecord) record);
        } else {
            readAtom(is, (AtomRecord) record);
        }
        return record;
    }


    private static RecordHeader readHeader(InputStream is) throws Exception {
        // The three reads must stay in this order: a 16-bit version/instance word, a 16-bit type,
        // then a 32-bit length.
        short v = EndianReader.readShort(is);
        short t = EndianReader.readShort(is);
        int b = EndianReader.readInt(is);

        // low nibble is the version, the remaining 12 bits the instance
        int version = v & 0xF;
        // Masking with 0xFFF0 drops the sign extension of the short, so the word 0x0123 gives
        // version 3 and instance 0x012, which is 18.
        int instance = (v & 0xFFF0) >> 4;
        // The mask turns the signed short into the range 0..65535.
        int type = t & 0xFFFF;
        // A negative length is replaced by its magnitude: ~b + 1 equals -b, so b = -8 gives 8.
        long length = (b >= 0) ? b : ((b ^ 0xFFFFFFFF) + 1L);
        return new RecordHeader(version, instance, type, length);
    }


    private static void readChildren(InputStream is, ContainerRecord container) throws Exception {
        long length = container.getLength();
        int read = 0;
        // Each child advances read by its body plus eight header bytes, so even a 0-byte body
        // advances by 8; e.g. length 20 holds a child with a 4-byte body (12) and one with an
        // empty body (8).
        while (read < length) {
            Record record = readRecord(is);
            container.addChild(record);
            read = (int) (read + (record.getLength() + 8L));
        }
    }


    private static void readAtom(InputStream is, AtomRecord atom) throws Exception {
        long length = atom.getLength();
        // Empty bodies and lengths beyond int range leave every field unset and read nothing.
        if (length > 0L && length <= 2147483647L) {
            Field[] members = RecordHelper.getSortedFields(atom.getClass());
            byte[] bytes;
            // available() estimates the bytes readable without blocking; when it covers the body,
            // the whole body is buffered.
            if (is.available() >= length) {
                bytes = new byte[(int) length];
                readFully(is, bytes);
            } else {
                // Otherwise only the bytes the fields need are buffered, capped at the body
                // length, and the rest is skipped so the stream reaches the next header; e.g.
                // length 100 with fields summing 12 buffers 12 and skips 88.
                bytes = new byte[(int) Math.min(length, fieldsSize(members))];
                skipFully(is, length - readFully(is, bytes));
            }
            if (members != null && members.length > 0) {
                int pos = 0;
                // Fields parse in Member order, each starting where the previous result's size
                // ended.
                for (Field member : members) {
                    Class type = member.getType();
                    // RecordParserRegistry chooses the converter by the field's declared Value
                    // type.
                    ParseResult result = RecordParserRegistry.parse(type, bytes, pos);
                    member.set(atom, result.getValue());
                    pos += result.getSize();
                }
            }
        }
    }


    /**
     * Loops because read may return fewer bytes than asked; the returned count is below the array
     * length only at end of stream.
     */
    private static int readFully(InputStream is, byte[] bytes) throws Exception {
        int off = 0;
        while (off < bytes.length) {
            int n = is.read(bytes, off, bytes.length - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        return off;
    }


    /**
     * When skip makes no progress, one byte is read to tell end of stream from a stall, and end of
     * stream stops the loop.
     */
    private static void skipFully(InputStream is, long count) throws Exception {
        while (count > 0L) {
            long n = is.skip(count);
            if (n <= 0L) {
                if (is.read() < 0) {
                    break;
                }
                n = 1L;
            }
            count -= n;
        }
    }


    /**
     * Sums each field's fixed size from Value.sizeOf, so variable-size types count only their base
     * size: 2 for StringValue, 0 for BytesValue.
     */
    private static long fieldsSize(Field[] members) {
        long size = 0L;
        if (members != null) {
            for (Field member : members) {
                size += Value.sizeOf(member.getType());
            }
        }
        return size;
    }
}
