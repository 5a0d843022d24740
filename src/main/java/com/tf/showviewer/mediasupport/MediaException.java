package com.tf.showviewer.mediasupport;

/**
 * Checked exception for media errors in general, kept apart from MediaLoadException, which covers
 * failures while loading a source or building its player.
 */
public class MediaException extends Exception {

	/**
	 * Creates a MediaException.
	 */
	public MediaException() {
		super();
	}

	/**
	 * Creates a MediaException with a message string.
	 * 
	 * @param message
	 */
	public MediaException(String message) {
		super(message);
	}

	/**
	 * Creates a MediaException with a message string and another exception.
	 * 
	 * @param message
	 * @param cause
	 */
	public MediaException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a MediaException with another exception.
	 * 
	 * @param cause
	 */
	public MediaException(Throwable cause) {
		super(cause);
	}
}
