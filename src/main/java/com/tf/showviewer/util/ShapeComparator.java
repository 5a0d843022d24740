/*
 * Sorts shapes by the pen index in their slide-show record, then by shape id, then by hash code,
 * and sorts two records by pen index alone. A null argument or any other pairing compares as
 * equal.
 */
package com.tf.showviewer.util;

import com.tf.drawing.Shape2;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;

import java.util.Comparator;

/**
 * 도형간 순서 정렬 목적으로 사용되는 comparator.
 * 도형은 penIndex, 도형 id, 해시코드 순으로, record는 penIndex 순으로 비교한다.
 */
class ShapeComparator implements Comparator {

	private ShapeComparator() {}

	/**
	 * 외부 패키지에서 접근이 불가하도록 막음.
	 */
	ShapeComparator(ComparatorMarker marker) {
		this();
	}

	public int compare(Object a, Object b) {
		if (a == null || b == null) {
			return 0;
		} else if (a instanceof Shape2 && b instanceof Shape2) {
			final Shape2 left;
			final Shape2 right;
			left = (Shape2) a;
			right = (Shape2) b;
			final SlideShowSettings leftRecord;
			final SlideShowSettings rightRecord;
			// ShapeRecordUtil sorts only shapes it has already filtered to those with a looping
			// record.
			leftRecord = ShapeRecordUtil.recordOf(left);
			rightRecord = ShapeRecordUtil.recordOf(right);
			final int diff;
			// Pen indices 3 and 5 give -2, so the left shape sorts first.
			diff = (leftRecord.getPenIndex() - rightRecord.getPenIndex());

			if (diff != 0) {
				return diff;
			} else {
				final int diff2;
				diff2 = left.getShapeId() - right.getShapeId();
				if (diff2 != 0) {
					return diff2;
				} else {
					// The hash code gives distinct shapes with equal pen index and shape id an
					// order.
					return (left.hashCode() - right.hashCode());
				}
			}
		} else if (a instanceof SlideShowSettings && b instanceof SlideShowSettings) {
			SlideShowSettings leftRecord;
			SlideShowSettings rightRecord;
			leftRecord = (SlideShowSettings) a;
			rightRecord = (SlideShowSettings) b;
			return (leftRecord.getPenIndex() - rightRecord.getPenIndex());
		}
		return 0;
	}

}
