package com.tf.showviewer.text;

import javax.swing.text.Segment;

/**
 * An implementation of Segment
 */
class DefaultCharIterator extends Segment {

	/**
	 * Creates the text iterator instance
	 */
	private DefaultCharIterator() {
	}
}
