package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.FilterRecordFactory;

/**
 * 
 * Text information
 *
 */
public class TextOptionsRecord extends AtomRecord {

	/**
	 * Nine single-bit masks for the bits field; each is used by one is/set pair.
	 */
	private static final int FLAG_A = 1;
	private static final int FLAG_B = 2;
	private static final int FLAG_C = 4;
	private static final int FLAG_D = 8;
	private static final int FLAG_E = 16;
	private static final int FLAG_F = 32;
	private static final int FLAG_G = 64;
	private static final int FLAG_H = 128;
	private static final int FLAG_I = 256;
	
	/**
	 * The start value is whatever compressId returns for this constant.
	 */
	public long options = FilterRecordFactory.compressId(-33554177L);
	public int limit = 0x7fffff;
	public int startIndex;
	public int endIndex;
	public String name;
	/**
	 * Starts with only FLAG_A set.
	 */
	public int bits = 1;
	public int defaultSize = 19;
	
	boolean locked = false;

	public TextOptionsRecord(RecordHeader record) {
		super(record);
		// The length is always 80, whatever the header says.
		setLength(80L);
	}
	
	public boolean isFlagA() {
		return testBits(FLAG_A);
	}
	
	public void setFlagA(boolean value) {
		setBits(FLAG_A, value);
	}
	
	public boolean isFlagB() {
		return testBits(FLAG_B);
	}

	public void setFlagB(boolean value) {
		setBits(FLAG_B, value);
	}

	public boolean isFlagH() {
		return testBits(FLAG_H);
	}
	
	public void setFlagH(boolean value) {
		setBits(FLAG_H, value);
	}
	
	public boolean isFlagC() {
		return testBits(FLAG_C);
	}
	
	public void setFlagC(boolean value) {
		setBits(FLAG_C, value);
	}
	
	public boolean isFlagE() {
		return testBits(FLAG_E);
	}

	public void setFlagE(boolean value) {
		setBits(FLAG_E, value);
	}

	public boolean isFlagF() {
		return testBits(FLAG_F);
	}
	
	public void setFlagF(boolean value) {
		setBits(FLAG_F, value);
	}
	
	public boolean isFlagG() {
		return testBits(FLAG_G);
	}
	
	public void setFlagG(boolean value) {
		setBits(FLAG_G, value);
	}
	
	public boolean isFlagI() {
		return testBits(FLAG_I);
	}
	
	public void setFlagI(boolean value) {
		setBits(FLAG_I, value);
	}
	
	
	public boolean isFlagD() {
		return testBits(FLAG_D);
	}

	public void setFlagD(boolean value) {
		setBits(FLAG_D, value);
	}
	
	public void setOptions(long options) {
		this.options = options;
	}

	public long getOptions() {
		return options;
	}
	
    /**
	 * @return start position
	 */
	public int getStartIndex() {
		return startIndex;
	}

	/**
	 * set start position
	 * 
	 * @param lStartIndex start
	 */
	public void setStartIndex(int lStartIndex) {
		startIndex = lStartIndex;
	}

	/**
	 * @return end position
	 */
	public int getEndIndex() {
		return endIndex;
	}

	/**
	 * set end position
	 * 
	 * @param lEndIndex end position
	 */
	public void setEndIndex(int lEndIndex) {
		endIndex = lEndIndex;
	}

	/**
	 * @return typeface name
	 */
	public String getName() {
		return name;
	}

	/**
	 * set the typeface name
	 * 
	 * @param pTypeface
	 *            typeface name
	 */
	public void setName(String pTypeface) {
		name = pTypeface;
	}
	
	
	@Override
	public Object clone() {

		TextOptionsRecord clone = new TextOptionsRecord((RecordHeader) getHeader().clone());
		clone.options = options;
		clone.limit = limit;
		clone.startIndex = startIndex;
		clone.endIndex = endIndex;
		// The String is shared, which is harmless since Strings cannot be changed.
		clone.name = name;
		clone.bits = bits;
		clone.defaultSize = defaultSize;
		clone.locked = locked;
		
		return clone;
	}
	
	/**
	 * Tests the given bits.
	 * 
	 * @param pFlags
	 *            bits to test
	 * @return true if all the given bits are set
	 */
	private boolean testBits(int pFlags) {
		// Returns true only when every bit of pFlags is set, e.g. bits 3 with mask 3 gives true
		// and with mask 5 gives false.
		return ((bits & pFlags) == pFlags) ? true : false;
	}

	/**
	 * Sets or clears the given bits.
	 * 
	 * @param pFlags
	 *            bits to change
	 * @param pValue
	 *            true to set, false to clear
	 */
	private void setBits(int pFlags, boolean pValue) {

		if (pValue) {
			bits |= pFlags;
		} else {
			// Sets the bits first so that the subtraction below always clears exactly them and
			// never borrows from other bits, e.g. bits 5 and mask 4 become 5, then 1.
			bits = bits | pFlags;
			bits -= pFlags;
		}
	}

	/**
	 * @return true if is is locked, false otherwise
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * @param locked if locked is true, set locked true, otherwise set locked false
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
}
