package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;
import com.tf.showviewer.common.ShowConstants;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import java.io.OutputStream;

/**
 * A class that has style informations used in the shape.
 * 
 */
public class StyleRecord extends FilterRecord implements ShowConstants {

	/**
	 * style
	 */
	private int style = 0;

	/**
	 * color.
	 */
	private int color;

	/**
	 * weight
	 */
	private int weight = 0x2;

	/**
	 * offset
	 */
	private int offset = 0;

	/**
	 * flags
	 */
	private int flags = 0x1;

	/**
	 * mask
	 */
	private int mask;

	/**
	 * kind
	 */
	private int kind = 2;

	/**
	 * RGB - Red.
	 */
	private int red = 0xff;

	/**
	 * RGB - Green.
	 */
	private int green = 0xff;

	/**
	 * RGB - Blue.
	 */
	private int blue = 0xff;
	
	/**
	 * dirty
	 */
	private boolean dirty = false;
	
	/**
	 * Keeps the field start values: weight 2, flags 1 (visible), kind 2 and white colour channels.
	 */
	public StyleRecord(RecordHeader record) {
		super(record);
	}

	
	public StyleRecord() {
		// Builds a style with header type 1017 and a length of 16, while the other constructor
		// uses the header given.
		super(FilterRecordFactory.createHeader(1017));
		setLength(16L);
	}
	
	public void setAll(int pStyle, int pColor, int pWeight, int pOffset, int pFlags, int pMask, int pKind, int pRed, int pGreen, int pBlue) {
		
		style = pStyle;
		color = pColor;
		weight = pWeight;
		offset = pOffset;
		flags = pFlags;
		mask = pMask;
		kind = pKind;
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	/**
	 * Copy from pSrc
	 * 
	 * @param pSrc
	 *            source StyleRecord
	 */
	public void copyFrom(StyleRecord pSrc) {

		// Copies every written field except dirty, which is not carried over.
		style = pSrc.style;
		color = pSrc.color;
		weight = pSrc.weight;
		offset = pSrc.offset;
		flags = pSrc.flags;
		mask = pSrc.mask;
		kind = pSrc.kind;
		red = pSrc.red;
		green = pSrc.green;
		blue = pSrc.blue;
	}

	/**
	 * Write the offset and weight values.
	 * 
	 * @param offsetValue offset
	 * @param widthValue weight
	 */
	public void setOffsetAndWeight(int offsetValue, int widthValue) {
		offset = offsetValue;
		weight = widthValue;
	}
	
	/**
	 * Write the offset value.
	 * 
	 * @param offsetValue offset
	 */
	public void setOffset(int offsetValue) {
		offset = offsetValue;
	}
	
	/**
	 * Write the weight value.
	 * 
	 * @param widthValue weight
	 */
	public void setWeight(int widthValue) {
		weight = widthValue;
	}
	
	/**
	 * Set kind.
	 * 
	 * @param kindValue
	 */
	public void setKind(int kindValue) {
		kind = kindValue;
	}
	
	/**
	 * Set flags.
	 * 
	 * @param flagsValue
	 */
	public void setFlags(int flagsValue) {
		flags = flagsValue;
	}
	
	/**
	 * Set mask.
	 * 
	 * @param maskValue
	 */
	public void setMask(int maskValue) {
		mask = maskValue;
	}

	public void setStyle(int pStyle) {
		style = pStyle;
	}

	/**
	 * @return offset value
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * @return weight value
	 */
	public int getWeight() {
		return weight;
	}
	
	/**
	 * @return true if some of the values is not default, false otherwise
	 */
	public boolean isNonDefault() {
		// Only offset and weight count; a changed colour or style still reads as default here.
		return (offset != 0) || weight != 0x2;
	}

	public int getStyle() {
		return style;
	}

    /**
     * @return weight
     */
    public int getWeightField() {
        // Same value as getWeight.
        return weight;
    }

    /**
     * @return flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * @return mask
     */
    public int getMask() {
        return mask;
    }

    /**
     * @return kind
     */
    public int getKind() {
        return kind;
    }

    /**
     * @return true if it is visible, false otherwise
     */
    public boolean isVisible() {
        // Bit 0x1 of flags means visible and bit 0x4 means locked; mask bit 0x4 means masked.
        return (flags & 0x1) != 0;
    }
    
    /**
     * @return true if it is masked shape, false otherwise
     */
    public boolean isMasked() {
        return (mask & 0x4) != 0;
    }

    /**
     * @return true if it is locked, false otherwise
     */
    public boolean isLocked() {
    	return (flags & 0x4) != 0;
    }

    /**
     * Set locked flag.
     * @param value true if it is locked, false otherwise
     */
    public void setLocked(boolean value) {
    	if(value) {
    		flags |= 0x4;
    	} else {
    		// Clears only bit 0x4 and leaves the visible and other bits as they were.
    		flags &= ~(0x4);
    	}
    }

	/**
	 * @return true if it is default kind, false otherwise
	 */
    public boolean isDefaultKind() {
    	return kind == 2;
    }
    
	/**
	 * Set red, green, blue value if it is not locked and dirty.
	 */
    public void applyDefaults() {
    	// dirty is never set true in this class, so this only acts if it is set elsewhere.
    	if (!isLocked() && dirty) {
    		red = 221;
    		green = 18;
    		blue = 0;
    	}
    }
    
	public void write(OutputStream os) {
	    
	    // style and color are written as longs, and each other value as one byte; the order must
	    // match the reader.
	    StreamWriter.writeLong(os, this.style);
	    StreamWriter.writeLong(os, this.color);
        StreamWriter.writeByte(os, this.weight);
        StreamWriter.writeByte(os, this.offset);
        StreamWriter.writeByte(os, this.flags);
        StreamWriter.writeByte(os, this.mask);
        StreamWriter.writeByte(os, this.kind);
        StreamWriter.writeByte(os, this.red);
        StreamWriter.writeByte(os, this.green);
        StreamWriter.writeByte(os, this.blue);
	}
	
	@Override
	public Object clone() {
		StyleRecord clone = new StyleRecord((RecordHeader) getHeader().clone());
		// dirty starts false in the copy, since copyFrom skips it.
		clone.copyFrom(this);
		return clone;
	}
}
