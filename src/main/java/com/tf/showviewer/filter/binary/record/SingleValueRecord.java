/*
 * Atom record carrying one int value that write emits through StreamWriter.writeLong and clone
 * copies along with the header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;
import java.io.OutputStream;

public class SingleValueRecord extends AtomRecord {

	public int value;
	
	public SingleValueRecord(RecordHeader record) {
		super(record);
	}
	
	public void write(OutputStream os) {
		// Only the value is written; this method emits no header bytes.
		StreamWriter.writeLong(os, (long) value);
	}
	
	@Override
	public Object clone() {
		
		SingleValueRecord clone = new SingleValueRecord((RecordHeader) getHeader().clone());
		clone.value = value;

		return clone;
	}
}
