package com.tf.showviewer.filter.binary.record;

import java.io.OutputStream;

import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;

/**
 * Combines a count with some extra data.
 */
public class ExtendedCountedRecord 
	extends CountedRecord 
{
	private int extra;
	
	public ExtendedCountedRecord(RecordHeader b) {
		super(b);
	}

    public ExtendedCountedRecord() {
        super();
    }
	/**
	 * The body is 8 bytes: the count, then the extra value; a reader must take them in this same
	 * order.
	 */
	@Override
	public void write(OutputStream out) {
		// count
		StreamWriter.writeInt(out, getCount());
		// extra data
		StreamWriter.writeInt(out, getExtra());
	}
	
	@Override
	public int getRecordType() {
		return 0xFF7;
	}
	public int getExtra() {
		return extra;
	}
	public void setExtra(int extra) {
		this.extra = extra;
	}
	/**
	 * Overridden so the copy keeps this type and the extra value; the version still resets to 1.
	 */
	@Override
	public Object clone() {
		ExtendedCountedRecord newRec = new ExtendedCountedRecord((RecordHeader) getHeader().clone());
        newRec.setCount(getCount());
        newRec.setExtra(getExtra());
		return newRec;
	}
}
