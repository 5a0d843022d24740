/*
 * Stand-in for the office framework's compound-file failure
 * (com.tf.ole.compound.CompoundFileException), which can't be had: the input is not an OLE2
 * compound file.
 */
package com.tf.ole.compound;

import java.io.IOException;

public class CompoundFileException extends IOException
{
    private static final long serialVersionUID = 1L;

    public CompoundFileException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
