/*
 * Stand-in for the office framework's document source (com.tf.io.DocumentSource), which can't be
 * had. It is the input the filters read a document from; it has the members of RandomAccessInput.
 * The inputs XFUtil.openInput and ByteArrayInput give are DocumentSources.
 */
package com.tf.io;

public interface DocumentSource extends RandomAccessInput
{
}
