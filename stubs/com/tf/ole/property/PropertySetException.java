/*
 * Stand-in for the office framework's property-set failure
 * (com.tf.ole.property.PropertySetException), which can't be had: a property set could not be read.
 */
package com.tf.ole.property;

public class PropertySetException extends Exception
{
    private static final long serialVersionUID = 1L;

    public PropertySetException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
