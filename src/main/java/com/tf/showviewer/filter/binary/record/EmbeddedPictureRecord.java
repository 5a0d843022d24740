/*
 * Atom record that pairs two public int coordinates with a BlipRecord picture; the picture's data
 * bytes are returned by getPictureBytes.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.record.BlipRecord;

/**
 * Record holding an embedded picture.
 */
public class EmbeddedPictureRecord extends AtomRecord {
	public EmbeddedPictureRecord(RecordHeader b) {
		super(b);
	}
	
	public int left;
	public int top;
	
	private BlipRecord picture; 
	
	public void setPicture(BlipRecord record) {
		this.picture = record;
	}
	public BlipRecord getPicture() {
		return this.picture;
	}
	public byte[] getPictureBytes() {
		// A picture must have been set first, because the field is dereferenced directly.
		return this.picture.getData();
	}
	@Override
	public Object clone() {
		EmbeddedPictureRecord newRec = new EmbeddedPictureRecord((RecordHeader) getHeader().clone());
        newRec.left = this.left;
        newRec.top = this.top;
        // The copy gets the same BlipRecord reference, so the original and the clone share one
        // picture object.
        newRec.picture = this.picture;
		return newRec;
	}
}
