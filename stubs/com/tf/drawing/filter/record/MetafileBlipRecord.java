// Stand-in for the office framework's metafile blip record (EMF, WMF, PICT; the data may be deflated).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.RecordHeader;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MetafileBlipRecord extends BlipRecord {

    /** The uncompressed size the metafile header gives. */
    public int size;
    /** The bounds of the metafile (left, top, right, bottom), in its own units. */
    public int[] bounds = new int[4];
    /** The size of the metafile in EMUs. */
    public int width;
    public int height;
    /** The stored size of the data. */
    public int savedSize;
    /** 0: deflated, 0xFE: stored. */
    public int compression;

    public MetafileBlipRecord(RecordHeader header) {
        super(header);
    }

    /** uid(s), then cbSize, rcBounds, ptSize, cbSave, compression, filter, then the data. */
    @Override
    public void read(byte[] body) {
        int pos = 16 + (hasSecondUid() ? 16 : 0);
        if (pos + 34 > body.length) {
            picture = new byte[0];
            return;
        }
        size = PropertySet.readInt(body, pos);
        for (int i = 0; i < 4; i++) {
            bounds[i] = PropertySet.readInt(body, pos + 4 + i * 4);
        }
        width = PropertySet.readInt(body, pos + 20);
        height = PropertySet.readInt(body, pos + 24);
        savedSize = PropertySet.readInt(body, pos + 28);
        compression = body[pos + 32] & 0xFF;
        pos += 34;
        byte[] data = new byte[body.length - pos];
        System.arraycopy(body, pos, data, 0, data.length);
        picture = (compression == 0) ? inflate(data, size) : data;
    }

    private static byte[] inflate(byte[] data, int size) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 64));
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return data;
        } finally {
            inflater.end();
        }
    }
}
