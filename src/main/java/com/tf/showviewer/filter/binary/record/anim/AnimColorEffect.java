package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.FlagsValue;
import com.tf.showviewer.filter.binary.IntegerArrayValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * <p>
 * <code>AnimColorEffect</code> contains information about a color effect.
 * </p>
 */
public class AnimColorEffect extends AtomRecord {

	/**
	 * Member indexes fix the read order, with origin first and then the three int arrays.
	 */
	@Member(0)
	public FlagsValue origin;

	@Member(1)
	public IntegerArrayValue fromColor;

	@Member(2)
	public IntegerArrayValue toColor;

	@Member(3)
	public IntegerArrayValue steps;

	/**
	 * Creates an instance of <code>AnimColorEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimColorEffect(RecordHeader header) {
		super(header);
	}

}
