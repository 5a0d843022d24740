/*
 * Stand-in for the office framework's file-writing failure (com.tf.io.custom.CustomIOException),
 * which can't be had. Its message is shown to the user.
 */
package com.tf.io.custom;

import java.io.IOException;

public class CustomIOException extends IOException
{
    private static final long serialVersionUID = 1L;

    public CustomIOException(String message)
    {
        super(message);
    }

    public CustomIOException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
