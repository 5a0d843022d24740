package com.tf.showviewer.documentview;

/**
 * Gets the page size.
 * 
 */
public interface PageSizeProvider {

	/**
	 * DefaultDocumentView returns zero for both dimensions.
	 */
	public int getPageWidth();
	public int getPageHeight();

}
