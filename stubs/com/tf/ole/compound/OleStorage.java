/*
 * Stand-in for the office framework's compound-file reader (com.tf.ole.compound.OleStorage), which
 * can't be had. It hands on to Apache POI's POIFS.
 */
package com.tf.ole.compound;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.NotOLE2FileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import com.tf.io.RandomAccessInput;
import com.tf.ole.property.PropertySetStorage;

public class OleStorage
{
    /** A folder of a POIFS file system. */
    private static class Storage implements IStorage
    {
        private final DirectoryNode dir;

        Storage(DirectoryNode dir)
        {
            this.dir = dir;
        }

        public IStream getStream(String name) throws IOException
        {
            if (!dir.hasEntry(name)) {
                return null;
            }
            Entry e = dir.getEntry(name);
            if (!(e instanceof DocumentEntry)) {
                return null;
            }
            return new Stream((DocumentEntry) e);
        }

        public Object queryInterface(int kind)
        {
            if (kind == 1) {
                return new PropertySetStorage(dir);
            }
            return null;
        }
    }

    /**
     * A POIFS document read through POI's DocumentInputStream; it is marked at the start, so a
     * seek backwards goes back to the start and skips forward.
     */
    private static class Stream implements IStream
    {
        private final int size;
        private final DocumentInputStream in;
        private long position;

        Stream(DocumentEntry entry) throws IOException
        {
            this.size = entry.getSize();
            this.in = new DocumentInputStream(entry);
            in.mark(0);
        }

        public int getSize()
        {
            return size;
        }

        public long length()
        {
            return size;
        }

        public long getPosition()
        {
            return position;
        }

        public void seek(long pos) throws IOException
        {
            if (pos < 0 || pos > size) {
                throw new IOException("Position " + pos + " is outside the stream (size " + size + ")");
            }
            if (pos < position) {
                in.reset();
                position = 0;
            }
            skipFully(pos - position);
        }

        private void skipFully(long n) throws IOException
        {
            while (n > 0) {
                long k = in.skip(n);
                if (k <= 0) {
                    break;
                }
                position += k;
                n -= k;
            }
        }

        public long skip(long n) throws IOException
        {
            long start = position;
            skipFully(Math.min(n, size - position));
            return position - start;
        }

        public int read() throws IOException
        {
            if (position >= size) {
                return -1;
            }
            int b = in.read();
            if (b >= 0) {
                position++;
            }
            return b;
        }

        public int read(byte[] b) throws IOException
        {
            return read(b, 0, b.length);
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            if (len == 0) {
                return 0;
            }
            if (position >= size) {
                return -1;
            }
            int n = in.read(b, off, (int) Math.min(len, size - position));
            if (n > 0) {
                position += n;
            }
            return n;
        }

        public void close() throws IOException
        {
            in.close();
        }
    }

    private OleStorage()
    {
    }

    /**
     * Opens the input as an OLE2 compound file.
     * @return the root storage
     * @throws CompoundFileException if the input is not an OLE2 compound file
     */
    public static IStorage openStorage(RandomAccessInput input) throws CompoundFileException, IOException
    {
        InputStream in = input.getInputStream();
        POIFSFileSystem fs;
        try {
            fs = new POIFSFileSystem(in);
        } catch (NotOLE2FileException e) {
            throw new CompoundFileException("Not an OLE2 compound file", e);
        } catch (IllegalArgumentException e) {
            // POI's empty-file and Office XML (zip) file exceptions
            throw new CompoundFileException("Not an OLE2 compound file", e);
        } finally {
            in.close();
        }
        return new Storage(fs.getRoot());
    }
}
