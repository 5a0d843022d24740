// Stand-in for the office framework's stream record reader: reads Office-drawing records (little endian) from a stream.
package com.tf.drawing.filter;

import com.tf.drawing.filter.record.BlipRecord;
import com.tf.drawing.filter.record.BlipStoreEntryRecord;
import com.tf.drawing.filter.record.ChildAnchorRecord;
import com.tf.drawing.filter.record.ClientAnchorRecord;
import com.tf.drawing.filter.record.ConnectorRuleRecord;
import com.tf.drawing.filter.record.DrawingGroupRecord;
import com.tf.drawing.filter.record.DrawingRecord;
import com.tf.drawing.filter.record.GroupShapeRecord;
import com.tf.drawing.filter.record.MetafileBlipRecord;
import com.tf.drawing.filter.record.OptionRecord;
import com.tf.drawing.filter.record.ShapeRecord;
import com.tf.drawing.filter.record.TertiaryOptionRecord;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a record tree from a stream: an 8-byte header, then either the children (version 0xF) or
 * the atom body. Subclasses add record types by overriding {@link #readRecord(RecordHeader)}.
 */
public class RecordReader {

    /** The stream the records are read from. */
    protected InputStream source;

    public RecordReader(InputStream in) {
        this.source = in;
    }

    /**
     * Reads one record (with its children) from the current position.
     * @return the record, or null at the end of the stream
     */
    public FilterRecord parse() throws IOException {
        RecordHeader rh;
        try {
            rh = readHeader();
        } catch (EOFException e) {
            return null;
        }
        return readRecord(rh);
    }

    /** Reads the 8-byte record header. */
    protected RecordHeader readHeader() throws IOException {
        int options = readUShort();
        int type = readUShort();
        long length = readUInt();
        return new RecordHeader(options & 0xF, (options >> 4) & 0xFFF, type, length);
    }

    /**
     * Reads the body of a record whose header was read. Containers get their children read.
     */
    protected FilterRecord readRecord(RecordHeader rh) throws IOException {
        FilterRecord record;
        switch (rh.getType()) {
            case 0xF006:
                record = readDrawingGroup(rh);
                break;
            case 0xF007:
                record = readBlipStoreEntry(rh);
                break;
            case 0xF008:
                record = readDrawing(rh);
                break;
            case 0xF009:
                record = readGroupShape(rh);
                break;
            case 0xF00A:
                record = readShape(rh);
                break;
            case 0xF00B:
                record = readShapeOptions(rh);
                break;
            case 0xF00F:
                record = readChildAnchor(rh);
                break;
            case 0xF010:
                record = readClientAnchor(rh);
                break;
            case 0xF012:
                record = readConnectorRule(rh);
                break;
            case 0xF11E:
                record = readSplitMenuColors(rh);
                break;
            case 0xF122:
                record = readTertiaryOptions(rh);
                break;
            default:
                if (rh.getType() >= 0xF018 && rh.getType() <= 0xF117 && !rh.isContainer()) {
                    record = readBlip(rh);
                    break;
                }
                if (rh.isContainer()) {
                    record = new ContainerRecord(rh);
                    break;
                }
                record = readGenericRecord(rh);
                break;
        }
        if (record instanceof ContainerRecord) {
            readChildren((ContainerRecord) record);
            ((ContainerRecord) record).completeChildren();
        }
        return record;
    }

    /** Reads the children of a container until its length is used up. */
    protected void readChildren(ContainerRecord container) throws IOException {
        long read = 0L;
        long length = container.getLength();
        while (read + 8L <= length) {
            RecordHeader rh;
            try {
                rh = readHeader();
            } catch (EOFException e) {
                break;
            }
            FilterRecord child = readRecord(rh);
            read += 8L + rh.getLength();
            if (child != null) {
                container.addChild(child);
            }
        }
        if (read < length) {
            skipFully(length - read);
        }
    }

    /** Reads an atom of unknown layout: the body is kept as unsigned bytes. */
    protected AtomRecord readGenericRecord(RecordHeader rh) throws IOException {
        AtomRecord atom = new AtomRecord(rh);
        atom.data = readUBytes((int) rh.getLength());
        return atom;
    }

    protected DrawingGroupRecord readDrawingGroup(RecordHeader rh) throws IOException {
        DrawingGroupRecord dgg = new DrawingGroupRecord(rh);
        dgg.maxShapeId = readInt();
        dgg.clusterCount = readInt();
        dgg.savedShapes = readInt();
        dgg.savedDrawings = readInt();
        int pairs = (int) Math.max(0L, (rh.getLength() - 16L) / 8L);
        dgg.clusters = new int[pairs * 2];
        for (int i = 0; i < pairs * 2; i++) {
            dgg.clusters[i] = readInt();
        }
        skipFully(rh.getLength() - 16L - pairs * 8L);
        return dgg;
    }

    protected BlipStoreEntryRecord readBlipStoreEntry(RecordHeader rh) throws IOException {
        BlipStoreEntryRecord bse = new BlipStoreEntryRecord(rh);
        long used = 0L;
        bse.blipType = readUByte();
        bse.macBlipType = readUByte();
        readFully(bse.uid);
        bse.tag = readUShort();
        bse.length = readUInt();
        bse.refCount = readInt();
        bse.offset = readUInt();
        bse.usage = readUByte();
        bse.nameLength = readUByte();
        readUByte();
        readUByte();
        used = 36L;
        if (bse.nameLength > 0 && used + bse.nameLength <= rh.getLength()) {
            byte[] name = new byte[bse.nameLength];
            readFully(name);
            bse.name = new String(name, "UTF-16LE");
            used += bse.nameLength;
        }
        if (used + 8L <= rh.getLength()) {
            RecordHeader bh = readHeader();
            FilterRecord blip = readBlip(bh);
            if (blip instanceof BlipRecord) {
                bse.setData((BlipRecord) blip);
            }
            used += 8L + bh.getLength();
        }
        skipFully(rh.getLength() - used);
        return bse;
    }

    protected DrawingRecord readDrawing(RecordHeader rh) throws IOException {
        DrawingRecord dg = new DrawingRecord(rh);
        dg.shapeCount = readInt();
        dg.shapeId = readUInt();
        skipFully(rh.getLength() - 8L);
        return dg;
    }

    protected GroupShapeRecord readGroupShape(RecordHeader rh) throws IOException {
        GroupShapeRecord g = new GroupShapeRecord(rh);
        g.left = readInt();
        g.top = readInt();
        g.right = readInt();
        g.bottom = readInt();
        skipFully(rh.getLength() - 16L);
        return g;
    }

    protected ShapeRecord readShape(RecordHeader rh) throws IOException {
        ShapeRecord sp = new ShapeRecord(rh);
        sp.shapeId = readUInt();
        sp.flags = readInt();
        skipFully(rh.getLength() - 8L);
        return sp;
    }

    protected OptionRecord readShapeOptions(RecordHeader rh) throws IOException {
        OptionRecord opt = new OptionRecord(rh);
        opt.read(readData((int) rh.getLength()), rh.getInstance());
        return opt;
    }

    protected TertiaryOptionRecord readTertiaryOptions(RecordHeader rh) throws IOException {
        TertiaryOptionRecord opt = new TertiaryOptionRecord(rh);
        opt.read(readData((int) rh.getLength()), rh.getInstance());
        return opt;
    }

    protected ChildAnchorRecord readChildAnchor(RecordHeader rh) throws IOException {
        ChildAnchorRecord anchor = new ChildAnchorRecord(rh);
        anchor.data = readData((int) rh.getLength());
        return anchor;
    }

    protected ClientAnchorRecord readClientAnchor(RecordHeader rh) throws IOException {
        ClientAnchorRecord anchor = new ClientAnchorRecord(rh);
        anchor.data = readData((int) rh.getLength());
        return anchor;
    }

    protected ConnectorRuleRecord readConnectorRule(RecordHeader rh) throws IOException {
        ConnectorRuleRecord rule = new ConnectorRuleRecord(rh);
        rule.ruleId = readInt();
        rule.shapeA = readInt();
        rule.shapeB = readInt();
        rule.connector = readInt();
        rule.siteA = readInt();
        rule.siteB = readInt();
        skipFully(rh.getLength() - 24L);
        return rule;
    }

    protected AtomRecord readSplitMenuColors(RecordHeader rh) throws IOException {
        return readGenericRecord(rh);
    }

    /** Reads a blip record (types 0xF018 to 0xF117) by its kind. */
    protected BlipRecord readBlip(RecordHeader rh) throws IOException {
        int type = rh.getType();
        if (type >= 0xF01A && type <= 0xF01C) {
            return readMetafileBlip(rh);
        }
        return readBitmapBlip(rh);
    }

    /** EMF, WMF and PICT blips: uid(s), a 34-byte metafile header, then the (maybe deflated) data. */
    protected MetafileBlipRecord readMetafileBlip(RecordHeader rh) throws IOException {
        MetafileBlipRecord blip = new MetafileBlipRecord(rh);
        blip.read(readData((int) rh.getLength()));
        return blip;
    }

    /** JPEG, PNG, DIB and TIFF blips: uid(s), a tag byte, then the picture bytes. */
    protected BlipRecord readBitmapBlip(RecordHeader rh) throws IOException {
        BlipRecord blip = new BlipRecord(rh);
        blip.read(readData((int) rh.getLength()));
        return blip;
    }

    // ---------------------------------------------------------------- little endian primitives

    protected int readUByte() throws IOException {
        int b = source.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    protected boolean readFlag() throws IOException {
        return readUByte() != 0;
    }

    protected short readShort() throws IOException {
        return (short) readUShort();
    }

    protected int readUShort() throws IOException {
        int b0 = readUByte();
        int b1 = readUByte();
        return b0 | (b1 << 8);
    }

    protected int readInt() throws IOException {
        int b0 = readUByte();
        int b1 = readUByte();
        int b2 = readUByte();
        int b3 = readUByte();
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    protected long readUInt() throws IOException {
        return readInt() & 0xFFFFFFFFL;
    }

    protected void readFully(byte[] buffer) throws IOException {
        int off = 0;
        while (off < buffer.length) {
            int n = source.read(buffer, off, buffer.length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
    }

    protected byte[] readData(int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid record length: " + length);
        }
        byte[] bytes = new byte[length];
        readFully(bytes);
        return bytes;
    }

    protected int[] readUBytes(int length) throws IOException {
        byte[] bytes = readData(length);
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xFF;
        }
        return values;
    }

    protected void skipFully(long count) throws IOException {
        while (count > 0) {
            long n = source.skip(count);
            if (n <= 0) {
                if (source.read() < 0) {
                    return;
                }
                n = 1;
            }
            count -= n;
        }
    }
}
