/*
 * Holds image bytes in temporary files instead of memory. Each image is appended to the file named
 * prefix plus the current file number, and a table maps an Integer key to a span locating those
 * bytes. getWritableFile moves to the next number when an append would pass
 * ImageUtil.MAX_FILE_SIZE, and getImage reopens the file to read the span back. clear deletes the
 * files and resets the table and numbering.
 */
package com.tf.showviewer.common.image;

import com.tf.common.imageutil.util.ImageTypeUtil;
import com.tf.common.util.TextUtils;
import com.tf.io.XFile;
import com.tf.showviewer.ShowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

public class TempImageStore {

    private String directory;
    private String filePrefix;
    private int fileIndex;
    
    private Hashtable entries;
    
    /**
     * File paths are built by plain concatenation, so a missing trailing separator is added here;
     * numbering starts at 1.
     */
    public TempImageStore(String aDirectory, String aPrefix) {
        if(!aDirectory.endsWith(File.separator)) {
            aDirectory += File.separator;
        }
        this.directory = aDirectory;
        this.filePrefix = ImageUtil.appendZoomSuffix(aPrefix);
        fileIndex = 1;
        this.entries = new Hashtable();
    }

    
    public synchronized void addImage(byte[] aData){
        int dataType = ImageTypeUtil.getImageType(aData);
        
        // Key is the first unused key from size + 1 upward, while the two-argument overload uses 0
        // first and then the first unused key from size upward.
        putImage(firstUnusedKey(entries.size() + 1), aData, dataType);
    }
    
    public synchronized void addImage(byte[] aData, int aDataType) {
        // Example: an empty store takes key 0; with keys 0 and 2 stored, size 2 is tried first, is
        // taken, and 3 is used, leaving 1 free.
        if(entries.size() == 0){
            putImage(0, aData, aDataType);
        } else {
            putImage(firstUnusedKey(entries.size()), aData, aDataType);
        }
    }

    private int firstUnusedKey(int key) {
        while(entries.containsKey(new Integer(key))) {
            key++;
        }
        return key;
    }
    
    public synchronized void putImage(int aKey, byte[] aData, int aDataType){
        try {
            // decompress
            if ((aDataType == 10 || aDataType == 2) && aData[0] == 'x') {
                aData = TextUtils.decompress(aData);
            }
        } catch(Throwable e) {
            ShowLog.warn(e);
        }
        try {
            XFile file = getWritableFile(aData.length);
            
            Integer key = new Integer(aKey);
            if(entries.contains(key)) {
                entries.remove(key);
            }
            
            // The span gets the file's length before the append, where these bytes begin, and the
            // byte count. Putting an existing key replaces its span, and the older bytes stay in
            // the file.
            ImageSpan span = new ImageSpan(fileIndex, aDataType, file.length(), aData.length);
            entries.put(key, span);

            // Append mode keeps earlier images in the same file at their offsets.
            FileOutputStream out = new FileOutputStream(file.getPath(), true);
            out.write(aData);
            out.close();

        } catch(FileNotFoundException e) {
            ShowLog.warn(e);
        } catch(IOException e) {
            ShowLog.warn(e);
        }
    }
    
    public synchronized byte[] getImage(int aKey) {
        Integer key = new Integer(aKey);
        
        if(!entries.containsKey(key)){            
            return null;
        }
        ImageSpan span = (ImageSpan) entries.get(key);
        
        byte[] data = null;
        try {
            String fileName = filePrefix + span.fileIndex;
            
            FileInputStream fin = new FileInputStream(directory + fileName);
            
            // Reads span.length bytes after skipping span.offset in the file numbered by
            // span.fileIndex.
            data = new byte[(int)span.length];
            fin.skip(span.offset);
            fin.read(data, 0, (int)span.length);
            fin.close();
        } catch(FileNotFoundException e) {
            ShowLog.warn(e);
        } catch(IOException e) {
            ShowLog.warn(e);
        }

        return data;
    }

    public int getImageType(int aKey) {
        Integer key = new Integer(aKey);
        
        if(entries.containsKey(key)) {
            ImageSpan span = (ImageSpan)entries.get(new Integer(aKey));
            return span.index;
        }
        
        return -1;
    }
    
    public int size() {
        return entries.size();
    }

    public boolean containsImage(int aKey) {
        Integer key = new Integer(aKey);
        return entries.containsKey(key);
    }
    
    public void removeImage(int aKey) {
        Integer key = new Integer(aKey);
        // Only the table entry is dropped; the bytes stay in the file until clear deletes it.
        if(entries.containsKey(key)) {
            entries.remove(key);
        }
    }
    
    
    public void clear() {
        
        String fileFullPath;
        File file;
        // Numbers 0 through the current file number are tried, and only existing files are
        // deleted.
        for(int i = 0; i <= this.fileIndex; i++){
            fileFullPath = filePrefix + i;
            file = new File(directory + fileFullPath);
            if(file.exists()){
                boolean deleted = file.delete();
                ShowLog.info("Delete Temp File : " + fileFullPath + " / " +  deleted);
            }
        }
        
        fileIndex = 1;
        entries.clear();
    }

    private synchronized XFile getWritableFile(int aDataSize) {
        String fileFullPath = filePrefix + fileIndex;
        XFile file = new XFile(directory + fileFullPath);
        if(file.exists()) {
            // Example: a file at 12,000,000 bytes receiving 1,000,000 more would pass 12,582,912,
            // so writing moves to the next number. Only one step is taken, so an image larger than
            // the limit still goes into a single file.
            if(file.length() + aDataSize > ImageUtil.MAX_FILE_SIZE) {
                fileIndex++;
                fileFullPath = filePrefix + fileIndex;
                file = new XFile(directory + fileFullPath);
            }
        }
        return file;
    }

    
    public Iterator imageKeys() {
        return this.entries.keySet().iterator();
    }

}
