package com.tf.showviewer.mediasupport;

/**
 * Thrown by MediaPlayback when a data source, player or export cannot be made. Causes are passed
 * on from the library exceptions, so getCause() may be null.
 */
public class MediaLoadException extends Exception {

	/**
	 * Creates a MediaLoadException.
	 */
	public MediaLoadException() {
		super();
	}

	/**
	 * Creates a MediaLoadException with a message string.
	 * 
	 * @param message
	 */
	public MediaLoadException(String message) {
		super(message);
	}

	/**
	 * Creates a MediaLoadException with a message string and another
	 * exception.
	 * 
	 * @param message
	 * @param cause
	 */
	public MediaLoadException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a MediaLoadException with another exception.
	 * 
	 * @param cause
	 */
	public MediaLoadException(Throwable cause) {
		super(cause);
	}
}
