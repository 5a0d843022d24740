/*
 * Stand-in for the office framework's compound-file storage (com.tf.ole.compound.IStorage), which
 * can't be had: a folder of an OLE2 compound file.
 */
package com.tf.ole.compound;

import java.io.IOException;

public interface IStorage
{
    /**
     * @param name the stream's name, e.g. "PowerPoint Document"
     * @return the stream, or null if the storage has no stream of that name
     */
    public IStream getStream(String name) throws IOException;

    /**
     * @param kind 1 for the storage's property sets (a com.tf.ole.property.PropertySetStorage)
     * @return the storage seen as the asked kind, or null for an unknown kind
     */
    public Object queryInterface(int kind);
}
