/*
 * Implements DocumentViewModel with both page offsets fixed at zero.
 */
package com.tf.showviewer.documentview;

/**
 * Stub for Document view  
 */
public class DefaultDocumentView implements DocumentViewModel {

	public int getOffsetX() {
		return 0;
	}

	public int getOffsetY() {
		return 0;
	}

}
