package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.FlagsValue;
import com.tf.showviewer.filter.binary.FloatValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * <p>
 * <code>AnimFilterEffect</code> contains information about a filter effect.
 * </p>
 */
public class AnimFilterEffect extends AtomRecord {

	/**
	 * The read order is fixed by Member index, with the flags type read before the three floats.
	 */
	@Member(0)
	public FlagsValue type;

	@Member(1)
	public FloatValue x;

	@Member(2)
	public FloatValue y;

	@Member(3)
	public FloatValue z;

	@Member(4)
	public IntValue flags;

	/**
	 * Creates an instance of <code>AnimFilterEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimFilterEffect(RecordHeader header) {
		super(header);
	}
}
