package com.tf.showviewer.text;

/**
 * An implementation of CharIterator
 */
class DefaultCharIterator extends CharIterator {

	/**
	 * Creates the text iterator instance
	 */
	private DefaultCharIterator() {
	}
}
