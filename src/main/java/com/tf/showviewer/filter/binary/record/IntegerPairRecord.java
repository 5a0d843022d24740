/*
 * Record holding two boxed Integer bounds, first and last, each null until assigned.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

public class IntegerPairRecord extends FilterRecord {

	public Integer first;
	public Integer last;
	
	public IntegerPairRecord(RecordHeader record) {
		super(record);
	}
}
