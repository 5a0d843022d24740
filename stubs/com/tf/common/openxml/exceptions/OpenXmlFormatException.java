/*
 * Stand-in for the office framework's Open XML format exception: thrown when a package value
 * (a content type, a relationship part) does not have the form the package format requires.
 */
package com.tf.common.openxml.exceptions;

public class OpenXmlFormatException extends Exception {

    public OpenXmlFormatException(String message) {
        super(message);
    }

    public OpenXmlFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
