/*
 * Atom record carrying width, height and depth. The constructor fixes the body length at 8 and
 * sets the header instance to 1.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.FilterRecordFactory;

/**
 * Record holding three size values.
 */
public class SizeRecord extends AtomRecord {

    public SizeRecord(RecordHeader holder) {
		super(holder);
		setLength(8L);
		this.getHeader().setInstance(1);
	}

	public int width;
    public int height;
    public int depth;

    public void setSize(int width, int height, int depth){
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /*
     * Copies this SizeRecord and returns the copy.
     */
    public SizeRecord copy(){
        // The copy comes from FilterRecordFactory for type 1009 and is cast to SizeRecord, so that
        // type has to produce this class. Only the three sizes are carried over.
        SizeRecord retVal = (SizeRecord)FilterRecordFactory.createRecord(1009);
        retVal.setSize(this.width, this.height, this.depth);
        return retVal;
    }
}
