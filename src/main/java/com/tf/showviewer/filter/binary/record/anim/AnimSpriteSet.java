/*
 * Declares an atom record of an IntValue id, an ExtendedLongValue kind, four ByteValue placement
 * members and IntValue flags, at member indices 0 to 6.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.ByteValue;
import com.tf.showviewer.filter.binary.ExtendedLongValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimSpriteSet extends AtomRecord {

	@Member(0)
	public IntValue id;

	@Member(1)
	public ExtendedLongValue kind;

	/**
	 * X, y, width and height are ByteValue here, while the edges and coordinates in the other
	 * records of this package are IntValue.
	 */
	@Member(2)
	public ByteValue x;

	@Member(3)
	public ByteValue y;

	@Member(4)
	public ByteValue width;

	@Member(5)
	public ByteValue height;

	@Member(6)
	public IntValue flags;

	public AnimSpriteSet(RecordHeader header) {
		super(header);
	}

}
