/*
 * Stand-in for the office framework's missing-property-set failure
 * (com.tf.ole.property.PropertySetNotFoundException), which can't be had: the compound file has no
 * such property set stream.
 */
package com.tf.ole.property;

public class PropertySetNotFoundException extends PropertySetException
{
    private static final long serialVersionUID = 1L;

    public PropertySetNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
