/*
 * Stand-in for the office framework's property-set access (com.tf.ole.property.PropertySetStorage),
 * which can't be had. It reads the "\005SummaryInformation" and "\005DocumentSummaryInformation"
 * streams of a compound file's folder with Apache POI's HPSF.
 */
package com.tf.ole.property;

import java.io.FileNotFoundException;

import org.apache.poi.hpsf.NoPropertySetStreamException;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.poifs.filesystem.DirectoryEntry;

public class PropertySetStorage
{
    private final DirectoryEntry dir;

    /** @param dir the compound file's folder the property sets are in */
    public PropertySetStorage(DirectoryEntry dir)
    {
        this.dir = dir;
    }

    /**
     * @throws PropertySetNotFoundException if there is no summary information stream
     * @throws PropertySetException if it cannot be read
     */
    public SummaryInformation getSummaryInformation() throws PropertySetNotFoundException, PropertySetException
    {
        PropertySet si = read(org.apache.poi.hpsf.SummaryInformation.DEFAULT_STREAM_NAME);
        if (!(si instanceof org.apache.poi.hpsf.SummaryInformation)) {
            throw new PropertySetException("Not a summary information property set", null);
        }
        return new SummaryInformation((org.apache.poi.hpsf.SummaryInformation) si, readDocumentSummaryQuietly());
    }

    /**
     * @throws PropertySetNotFoundException if there is no document summary information stream
     * @throws PropertySetException if it cannot be read
     */
    public DocumentSummaryInformation getDocumentSummaryInformation()
            throws PropertySetNotFoundException, PropertySetException
    {
        PropertySet dsi = read(org.apache.poi.hpsf.DocumentSummaryInformation.DEFAULT_STREAM_NAME);
        if (!(dsi instanceof org.apache.poi.hpsf.DocumentSummaryInformation)) {
            throw new PropertySetException("Not a document summary information property set", null);
        }
        return new DocumentSummaryInformation((org.apache.poi.hpsf.DocumentSummaryInformation) dsi,
                readSummaryQuietly());
    }

    private PropertySet read(String streamName) throws PropertySetNotFoundException, PropertySetException
    {
        if (!dir.hasEntry(streamName)) {
            throw new PropertySetNotFoundException("No " + streamName.substring(1) + " stream", null);
        }
        try {
            return PropertySetFactory.create(dir, streamName);
        } catch (FileNotFoundException e) {
            throw new PropertySetNotFoundException("No " + streamName.substring(1) + " stream", e);
        } catch (NoPropertySetStreamException e) {
            throw new PropertySetNotFoundException("No property set in " + streamName.substring(1), e);
        } catch (Exception e) {
            throw new PropertySetException("Cannot read " + streamName.substring(1), e);
        }
    }

    private org.apache.poi.hpsf.SummaryInformation readSummaryQuietly()
    {
        try {
            PropertySet ps = read(org.apache.poi.hpsf.SummaryInformation.DEFAULT_STREAM_NAME);
            return ps instanceof org.apache.poi.hpsf.SummaryInformation ? (org.apache.poi.hpsf.SummaryInformation) ps : null;
        } catch (PropertySetException e) {
            return null;
        }
    }

    private org.apache.poi.hpsf.DocumentSummaryInformation readDocumentSummaryQuietly()
    {
        try {
            PropertySet ps = read(org.apache.poi.hpsf.DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            return ps instanceof org.apache.poi.hpsf.DocumentSummaryInformation
                    ? (org.apache.poi.hpsf.DocumentSummaryInformation) ps : null;
        } catch (PropertySetException e) {
            return null;
        }
    }
}
