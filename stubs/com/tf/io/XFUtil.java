/*
 * Stand-in for the office framework's file operations (com.tf.io.XFUtil), which can't be had. It
 * works on the local file system: opening inputs and zip packages, reading and writing bytes, and
 * locking a document's file while a window has it open.
 */
package com.tf.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

import com.tf.common.kong.Kong;

public class XFUtil
{
    /** A local file given as a document input. */
    private static class FileInput implements DocumentSource
    {
        private final File file;

        FileInput(File file)
        {
            this.file = file;
        }

        public long length()
        {
            return file.length();
        }

        public InputStream getInputStream() throws IOException
        {
            return new BufferedInputStream(new FileInputStream(file));
        }

        public File getFile()
        {
            return file;
        }
    }

    /** A file lock and the windows that hold it. */
    private static class Lock
    {
        RandomAccessFile file;
        FileLock lock;
        final Set owners = new HashSet();
    }

    /** absolute path -> Lock */
    private static final Map locks = new HashMap();

    private XFUtil()
    {
    }

    /**
     * @return the file as a document input
     * @throws FileNotFoundException if the file is not there or is a folder
     */
    public static DocumentSource openInput(XFile file) throws IOException
    {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new FileInput(file);
    }

    /**
     * Opens the input as a zip package. An input that is not a local file is copied to a
     * temporary file first, which is deleted when the program ends.
     */
    public static ZipFile openZipFile(DocumentSource input) throws IOException
    {
        File file = input.getFile();
        if (file == null) {
            file = File.createTempFile("package", ".zip");
            file.deleteOnExit();
            InputStream in = input.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
        return new ZipFile(file);
    }

    /** @return a stream reading the file */
    public static InputStream getInputStream(XFile file) throws IOException
    {
        return new BufferedInputStream(new FileInputStream(file));
    }

    /** Writes the bytes to the file, replacing what it held. */
    public static void writeBytes(XFile file, byte[] data) throws IOException
    {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    /** Locks the file for the given window (see {@link #lock(Kong, String)}). */
    public static void lockFile(Kong owner, XFile file) throws IOException
    {
        lock(owner, file.getAbsolutePath());
    }

    /**
     * Takes a shared lock on the file for the given window, so that other programs that honour
     * locks do not write it while it is open. Locking a file the window already holds does
     * nothing; a file system without locks leaves the file unlocked.
     */
    public static void lock(Kong owner, String path) throws IOException
    {
        String key = new File(path).getAbsolutePath();
        synchronized (locks) {
            Lock l = (Lock) locks.get(key);
            if (l == null) {
                l = new Lock();
                l.file = new RandomAccessFile(key, "r");
                try {
                    l.lock = l.file.getChannel().tryLock(0L, Long.MAX_VALUE, true);
                } catch (IOException e) {
                    l.lock = null;
                } catch (OverlappingFileLockException e) {
                    l.lock = null;
                }
                locks.put(key, l);
            }
            l.owners.add(owner);
        }
    }

    /** Gives up the given window's lock on the file; the lock goes when no window holds it. */
    public static void unlock(Kong owner, String path) throws IOException
    {
        String key = new File(path).getAbsolutePath();
        synchronized (locks) {
            Lock l = (Lock) locks.get(key);
            if (l == null) {
                return;
            }
            l.owners.remove(owner);
            if (l.owners.isEmpty()) {
                locks.remove(key);
                try {
                    if (l.lock != null) {
                        l.lock.release();
                    }
                } finally {
                    l.file.close();
                }
            }
        }
    }

    /**
     * Looks for a copy of the document that an applet session saved on the server. A desktop run
     * has no such copies.
     * @return the saved copy's id, or null: always null here
     */
    public static String findSavedDocument(Kong owner, String path) throws IOException
    {
        return null;
    }

    /**
     * Saves the window's document (an editor's job, which this viewer program does not have).
     * @throws IOException always: there is no document writer in this program
     */
    public static void save(Kong owner, String path) throws IOException
    {
        throw new IOException("Saving documents is not supported: " + path);
    }
}
