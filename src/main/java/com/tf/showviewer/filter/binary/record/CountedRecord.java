package com.tf.showviewer.filter.binary.record;

import java.io.OutputStream;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;

/**
 * Base record for containing a single count.
 */
public class CountedRecord extends AtomRecord {
	public CountedRecord(RecordHeader b) {
		super(b);
	}

    public CountedRecord() {
        super(null);
    }
    
	/**
	 * Returns -1 here; each subclass supplies its own record type.
	 */
	public int getRecordType() {
		return -1;
	}
    
    private int count;

    /**
     * @return Returns the count.
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count
     *            The count to set.
     */
    public void setCount(int count) {
        this.count = count;
    }

    private int version=1;
    
    public void setVersion(int version) {
        this.version = version;
    }
    
    public int getVersion() {
        return version;
    }
    
	/**
	 * Count record body should look like:
	 * 
	 * int count;
	 */
	public void write(OutputStream out) {
		// The body is only the 4-byte count; version is not written, so a round trip through write
		// always loses it.
		StreamWriter.writeInt(out, getCount());
	}

	@Override
	public Object clone() {
		// The copy keeps the count but not the version, which falls back to 1.
		CountedRecord newRec = new CountedRecord((RecordHeader) getHeader().clone());
        newRec.count = count;
        
		return newRec;
	}
}
