package com.tf.showviewer.util;

/**
 * {@link ShapeComparator}의 패키지 내부용 생성자를 구분하기 위한 표식 클래스.
 */
class ComparatorMarker {
	/**
	 * The constructor is package-private, so only this package can create a marker.
	 */
	ComparatorMarker() {
		// do nothing
	}
}
