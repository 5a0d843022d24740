package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;
import java.io.OutputStream;

/**
 * geometry
 * 
 */
public class GeometryRecord extends FilterRecord {

	public int left;

	public int top;

	public int right;

	public int bottom;

	public int rotation;

	public int flipX;

	public int flipY;

	private int adjust1;

	private int adjust2;

	private int adjust3;

	/**
	 * Constructor
	 * 
	 * @param record
	 *            record info
	 */
	public GeometryRecord(RecordHeader record) {
		super(record);
	}

	/**
	 * Sets all values.
	 * 
	 * @param pLeft
	 *            left
	 * @param pTop
	 *            top
	 * @param pRight
	 *            right
	 * @param pBottom
	 *            bottom
	 * @param pRotation
	 *            rotation
	 * @param pFlipX
	 *            flip x
	 * @param pFlipY
	 *            flip y
	 * @param pAdjust1
	 *            adjust value 1
	 * @param pAdjust2
	 *            adjust value 2
	 * @param pAdjust3
	 *            adjust value 3
	 */
	public void setValues(int pLeft, int pTop, int pRight, int pBottom, int pRotation, int pFlipX, int pFlipY, int pAdjust1, int pAdjust2, int pAdjust3) {

		left = pLeft;
		top = pTop;
		right = pRight;
		bottom = pBottom;
		rotation = pRotation;
		flipX = pFlipX;
		flipY = pFlipY;
		adjust1 = pAdjust1;
		adjust2 = pAdjust2;
		adjust3 = pAdjust3;
	}

	/**
	 *  Does nothing.
	 */
	public void clear() {
	}

	/**
	 * @return right.
	 */
	public int getRight() {
		return right;
	}

	public void write(OutputStream os) {

		// left and top are written as longs, and each other value as one byte, so values outside a
		// byte's range do not survive writing.
		StreamWriter.writeLong(os, (long) this.left);
		StreamWriter.writeLong(os, (long) this.top);
		StreamWriter.writeByte(os, this.right);
		StreamWriter.writeByte(os, this.bottom);
		StreamWriter.writeByte(os, this.rotation);
		StreamWriter.writeByte(os, this.flipX);
		StreamWriter.writeByte(os, this.flipY);
		StreamWriter.writeByte(os, this.adjust1);
		StreamWriter.writeByte(os, this.adjust2);
		StreamWriter.writeByte(os, this.adjust3);
	}

	@Override
	public Object clone() {
		
		// adjust1 to adjust3 are private, so clone is the only way they are carried to a copy
		// apart from setValues.
		GeometryRecord clone = new GeometryRecord((RecordHeader) getHeader().clone());
		clone.left = left;
		clone.top = top;
		clone.right = right;
		clone.bottom = bottom;
		clone.rotation = rotation;
		clone.flipX = flipX;
		clone.flipY = flipY;
		clone.adjust1 = adjust1;
		clone.adjust2 = adjust2;
		clone.adjust3 = adjust3;
		
		return clone;
	}
}
