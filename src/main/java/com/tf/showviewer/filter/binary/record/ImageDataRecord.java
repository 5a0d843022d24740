/*
 * Fixed-layout record of position, size, style, eight reserved bytes and two extra ints; setFields
 * loads them, write emits them in field order, and clone copies the reserved bytes.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;
import java.io.OutputStream;

public class ImageDataRecord extends FilterRecord {

	public int x;
	
	public int y;
	
	public int width;
	
	public int height;
	
	public int style;
	
	/**
	 * 8 reserved bytes
	 */
	public byte[] reserved;
	
	public int extraA;
	
	public int extraB;

	/**
	 * Constructor
	 * 
	 * @param record binary record
	 */
	public ImageDataRecord(RecordHeader record) {
		super(record);
		// Starts as eight zero bytes, so write and clone have a full array before setFields runs.
		reserved = new byte[8];
	}
	
	public void setFields(int x, int y, int width, int height, int style, byte[] reserved, int extraA, int extraB) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.style = style;
		// Keeps the caller's array itself, not a copy, so later changes to it show through this
		// record.
		this.reserved = reserved;
		this.extraA = extraA;
		this.extraB = extraB;
	}
	
	public void write(OutputStream os) {
		
		// x and the two extras go through writeLong; the four middle fields go through writeShort.
		StreamWriter.writeLong(os, (long) x);
		StreamWriter.writeShort(os, y);
		StreamWriter.writeShort(os, width);
		StreamWriter.writeShort(os, height);
		StreamWriter.writeShort(os, style);
		StreamWriter.writeBytes(os, reserved);
		StreamWriter.writeLong(os, (long) extraA);
		StreamWriter.writeLong(os, (long) extraB);
		
	}

	@Override
	public Object clone() {
		ImageDataRecord clone = new ImageDataRecord((RecordHeader) getHeader().clone());
		clone.x = x;
		clone.y = y;
		clone.width = width;
		clone.height = height;
		clone.style = style;
		for (int i = 0; i < 8; i++) {
			clone.reserved[i] = reserved[i];
		}
		clone.extraA = extraA;
		clone.extraB = extraB;
		
		return clone;
	}
}
