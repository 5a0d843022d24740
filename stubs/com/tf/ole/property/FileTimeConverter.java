/*
 * Stand-in for the office framework's file-time conversion (com.tf.ole.property.FileTimeConverter),
 * which can't be had. It hands on to Apache POI's HPSF Filetime.
 */
package com.tf.ole.property;

import java.util.Date;

import org.apache.poi.hpsf.Filetime;

public class FileTimeConverter
{
    private FileTimeConverter()
    {
    }

    /** @return the date as a Windows FILETIME: 100-nanosecond units since 1 January 1601 (UTC) */
    public static long toFileTime(Date date)
    {
        return Filetime.dateToFileTime(date);
    }
}
