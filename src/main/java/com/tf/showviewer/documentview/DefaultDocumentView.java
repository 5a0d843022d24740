package com.tf.showviewer.documentview;

/**
 * Stub for Document view  
 */
public class DefaultDocumentView implements PageSizeProvider {

	/**
	 * Both page dimensions are always zero in this class.
	 */
	public int getPageWidth() {
		return 0;
	}

	public int getPageHeight() {
		return 0;
	}

}
