/*
 * Atom record with a fixed 52-byte body. It holds three int flags, two PairRecord fills and two
 * ViewRecord styles, and the primary value lives in the primary style's left field.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Record with a fixed body length of 52 bytes.
 */
public class StyledShapeRecord extends AtomRecord {
	
	public int flag;
	
    public int mode;
    
    public int extraFlags;
	
	public PairRecord primaryFill;	
	
	public PairRecord secondaryFill;
	
	public ViewRecord primaryStyle;
	
	public ViewRecord secondaryStyle;
	
	public int getPrimaryValue() {
		return this.primaryStyle.left;
	}
	/**
	 * Writes the value to both left and right of the primary style and sets flag to 1, so
	 * isFlagSet then returns true.
	 */
	public void setPrimaryValue(int val) {
		this.primaryStyle.left = val;
		this.primaryStyle.right = val;
		this.flag = 1;
	}
	public boolean isFlagSet() {
		return (this.flag != 0);
	}
	public void setFlag(boolean bln) {
		this.flag = bln ? 1 : 0;
	}
	
	public StyledShapeRecord(RecordHeader b) {
		super(b);
		setLength(52L);
	}
	@Override
	public Object clone() {
		// The four nested records are copied through their own clone methods rather than shared,
		// so all of them must be non-null before cloning.
		StyledShapeRecord newRec = new StyledShapeRecord((RecordHeader) getHeader().clone());
        newRec.primaryStyle = (ViewRecord) this.primaryStyle.clone();
        newRec.secondaryStyle = (ViewRecord) this.secondaryStyle.clone();
        newRec.primaryFill = (PairRecord)this.primaryFill.clone();
        newRec.secondaryFill = (PairRecord) this.secondaryFill.clone();
        newRec.flag = this.flag;
        newRec.mode = this.mode;
        newRec.extraFlags = this.extraFlags;
		return newRec;
	}
}
