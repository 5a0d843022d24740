/*
 * Declares the atom record that AnimTargetGroup.getEffect() returns: a FlagsValue type, three
 * FloatArrayValue members named from, to and by, and IntValue flags.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.FlagsValue;
import com.tf.showviewer.filter.binary.FloatArrayValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimFadeEffect extends AtomRecord {

	@Member(0)
	public FlagsValue type;

	/**
	 * From, to and by each hold an array of floats rather than the single FloatValue that
	 * AnimFilterEffect uses.
	 */
	@Member(1)
	public FloatArrayValue from;

	@Member(2)
	public FloatArrayValue to;

	@Member(3)
	public FloatArrayValue by;

	@Member(4)
	public IntValue flags;

	/**
	 * Creates an instance of <code>AnimFadeEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimFadeEffect(RecordHeader header) {
		// Only forwards the header to AtomRecord.
		super(header);
	}

}
