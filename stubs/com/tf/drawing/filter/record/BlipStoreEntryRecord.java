// Stand-in for the office framework's blip store entry record (0xF007): one picture of the document, in place or in the Pictures stream.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

public class BlipStoreEntryRecord extends FilterRecord {

    /** The picture type for Windows (see FilterUtil). */
    public int blipType;
    public int macBlipType;
    public byte[] uid = new byte[16];
    public int tag;
    /** The size of the blip record in the Pictures stream. */
    public long length;
    public int refCount;
    /** The offset of the blip record in the Pictures stream. */
    public long offset;
    public int usage;
    public int nameLength;
    public String name;

    private BlipRecord blip;

    public BlipStoreEntryRecord(RecordHeader header) {
        super(header);
    }

    /** Keeps the blip read for this entry. */
    public void setData(BlipRecord blip) {
        this.blip = blip;
    }

    public BlipRecord getBlip() {
        return blip;
    }

    /** @return the picture bytes of the blip, or null when it is not read */
    public byte[] getData() {
        return blip == null ? null : blip.getData();
    }

    public boolean hasData() {
        return blip != null;
    }
}
