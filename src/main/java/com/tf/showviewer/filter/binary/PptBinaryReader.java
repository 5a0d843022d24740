package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.ole.compound.IStream;
import com.tf.showviewer.filter.binary.record.AnchorRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeContainer;
import com.tf.showviewer.filter.binary.record.IndexContainer;
import com.tf.showviewer.filter.binary.record.KeyedDataRecord;
import com.tf.showviewer.filter.binary.record.SlideShapeRecord;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.ShowLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * A reader class for reading PPT stream into records
 */
public class PptBinaryReader implements DocumentFilter {

    /**
     * The main stream the records are read from.
     */
    private IStream mainStream = null;

    /**
     * A secondary stream, closed together with the main stream.
     */
    private IStream stream = null;

    /**
     * The entries that locate the records in the main stream.
     */
    private Vector<RecordEntry> records = new Vector<RecordEntry>();

    /**
     * The Document Record of the presentation.
     */
    private SlideShapeRecord documentRecord = null;

    /**
     * The record of type 1016, loaded on first request.
     */
    private ColorSchemeContainer listRecord = null;

    /**
     * The root shape that wraps all other shapes in the root slide.
     */
    private ContainerRecord rootShape = null;
	
	/**
	 * Whether this reader is enabled.
	 */
	private boolean enabled = true;
	
    /**
     * Constructs a new PPT binary file reader.
     */
    public PptBinaryReader() {
    	// do nothing.
    }

    /**
     * Sets the main stream for this reader.
     * 
     * @param mainStream
     *            The main stream.
     */
    public void setMainStream(IStream mainStream) {
        this.mainStream = mainStream;
    }

    /**
     * Sets the secondary stream for this reader.
     * 
     * @param stream
     *            The secondary stream.
     */
    public void setStream(IStream stream) {
        this.stream = stream;
    }

    /**
     * Returns the secondary stream.
     * 
     * @return The secondary stream.
     */
    public IStream getStream() {
        return stream;
    }

    /**
     * Closes the reader.
     */
    public void close() {
        // A failure is logged, not thrown, and one try covers both streams, so an exception from
        // the main stream skips closing the secondary one.
        try {
            if (mainStream != null)
                mainStream.close();
            if (stream != null)
                stream.close();
        } catch (Exception e) {
        	ShowLog.warn(e);
        }
    }

    /**
     * Adds a new record to the list of records.
     * 
     * @param offset
     *            The offset of the data block (from the beginning of the main
     *            stream).
     * @param type
     *            The type of the record.
     * @param size
     *            The size of the block.
     * @param id
     *            The id of the record.
     */
    public void createAndAddRecord(int type, int id, int offset, long size) {
        // The argument order here (type, id, offset, size) differs from the entry constructor's
        // order.
        addRecord(new RecordEntry(this, type, id, offset, size));
    }

    
    /**
     * Type 1000 is kept unique by type. Types 1006, 1008, 1016 and 4041 are kept unique by id. A
     * replaced entry is removed and the new one appended at the end. Entries of any other type are
     * always appended, so duplicates stay.
     */
    public void addRecord(RecordEntry re) {
    	RecordEntry found = null;
        switch(re.type) {
        case 1000: // DOCUMENT
            for (int i = 0; i < records.size(); i++) {
                found = records.elementAt(i);
                if(found.type == re.type) {
                	records.removeElementAt(i);
                    records.addElement(re);
                    return;
                }
            }
            break;
        case 1006: // SLIDE
        case 1008: // NOTES
        case 1016:
        case 4041: // BACKGROUND_SHAPE
            for (int i = 0; i < records.size(); i++) {
                found = records.elementAt(i);
                // This matches on id alone, so an existing entry of any type with the same id is
                // replaced.
                if(found.id == re.id) {
                	records.removeElementAt(i);
                    records.addElement(re);
                    return;
                }
            }
            break;
        default:
            break;
        }
        records.addElement(re);
    }
    
    /**
     * This applies exactly the same replacement rules as addRecord, and the entry always ends up
     * last.
     */
    public void insertRecord(RecordEntry re) {
    	RecordEntry found = null;
        switch(re.type) {
        case 1000: // DOCUMENT
            for (int i = 0; i < records.size(); i++) {
                found = records.elementAt(i);
                if(found.type == re.type) {
                	records.removeElementAt(i);
                    records.addElement(re);
                    return;
                }
            }
            break;
        case 1006: // SLIDE
        case 1008: // NOTES
        case 1016:
        case 4041: // BACKGROUND_SHAPE
            for (int i = 0; i < records.size(); i++) {
                found = records.elementAt(i);
                if(found.id == re.id) {
                	records.removeElementAt(i);
                    records.addElement(re);
                    return;
                }
            }
            break;
        default:
            break;
        }
        records.addElement(re);
    }


    /**
     * Returns the Document Record object of this presentation. If the Document
     * Record was not yet created, this code will scan along the Main Stream
     * looking for the document record record and parse it into objects.
     * 
     * @return The Document Record object of this presentation.
     */
    public SlideShapeRecord getDocumentRecord() {
        // Null is not cached, so while no type-1000 entry exists every call scans the list again.
        if (documentRecord == null) {
            documentRecord = findDocumentRecord();
        }
        return documentRecord;
    }

    /**
     * Loads <code>DocumentRecord</code> from its record.
     * 
     * @return the <code>DocumentRecord</code> object that was loaded from its record.
     */
    private SlideShapeRecord findDocumentRecord() {
        RecordEntry re = null;
        SlideShapeRecord dr = null;
        for (int i = 0; i < records.size(); i++) {
            re = records.elementAt(i);
            // Only the first type-1000 entry is read. A read failure is logged and gives null
            // instead of throwing.
            if (re.type == 1000) {
            	try {
            		dr = (SlideShapeRecord) readRecord(re);
            	} catch(IOException e) {
                	ShowLog.warn(e);
                }
                break;
            }
        }
        return dr;
    }

    /**
     * Returns the record of type 1016. If the object was not yet created, this
     * code will scan the records looking for it, and parse it into objects.
     * 
     * @return The loaded record, or null.
     */
    public ColorSchemeContainer getListRecord() {
        if (listRecord == null) {
            listRecord = findListRecord();
        }
        return listRecord;
    }

    /**
     * Loads the record of type 1016.
     * 
     * @return The object that was loaded from its record.
     */
    private ColorSchemeContainer findListRecord() {
        RecordEntry re = null;
        ColorSchemeContainer lr = null;
        for (int i = 0; i < records.size(); i++) {
            re = records.elementAt(i);
            // Only the first type-1016 entry is read. A read failure is logged and gives null.
            if (re.type == 1016) {
                try {
                    lr = (ColorSchemeContainer) readRecord(re);
                } catch (IOException e) {
                    ShowLog.warn(e);
                }
                break;
            }
        }
        return lr;
    }

    /**
     * Returns the root shape that wraps all shapes in the first root slide.
     * 
     * @return The root object of the main slide.
     * @throws IOException
     *             Thrown when file reading failed.
     */
    public ContainerRecord getRootShape() throws IOException {
        // The document record is fetched before the cache check, so it may be null here.
        SlideShapeRecord docRec = getDocumentRecord();
        // Once a shape is found it is cached. If the master container has at most one child, the
        // result stays null and every call repeats the work.
        if (rootShape != null) {
            return rootShape;
        }

        if (null != docRec && docRec.getMasterContainer() != null) {
            FilterRecord[] rec = docRec.getMasterContainer().getChildren();
            // the first child is skipped; the shape of the last child is kept.
            for (int i = 1; i < docRec.getMasterContainer().getChildCount(); i++) {
                AnchorRecord shapeBlock = (AnchorRecord) rec[i];
                // timeStart is matched against entry ids, not stream offsets. 1006 limits the
                // match to slide entries, and count becomes the container index.
                rootShape = loadShape((int)shapeBlock.timeStart, shapeBlock.count, 1006);
            }

            return rootShape;

        } else {
            return null;
        }
    }

    /**
     * Returns the root shape that wraps all shapes in a slide which
     * is inner <code>ShapeBlock</code>.
     * 
     * @param amr the anchor record of that slide.
     * @return The root object of the main slide.
     * @throws IOException
     *             Thrown when file reading failed.
     */
    public ContainerRecord getShape(AnchorRecord amr) throws IOException {
    	// -1 reaches findRecord as the type, so an entry of any type matches.
    	return getShape(amr, -1);
    }

    
    public ContainerRecord getShape(AnchorRecord amr, int index) throws IOException {
        return loadShape(amr.timeStart, amr.count, index);
    }

    
    /**
     * The third parameter is passed to findRecord as a record type filter, not a slide position.
     * The id is set only on IndexContainer results.
     */
    private ContainerRecord loadShape(long offset, int id, int slideIndex) throws IOException {
        ContainerRecord shape = null;
        RecordEntry re = findRecord(offset, slideIndex);

        if (re != null) {
            shape =  (ContainerRecord) readRecord(re);
            if (shape instanceof IndexContainer) {
            	((IndexContainer) shape).setIndex(id);
            }
        }
        return shape;
    }

    /**
     * Returns the first non-null entry whose id equals offset. When type is 1 or more, its type
     * must match too; 0 or less accepts any type. Returns null when nothing matches.
     */
    public RecordEntry findRecord(long offset, int type) {
        RecordEntry re = null;
        boolean found = false;
        Iterator it = records.iterator();
        while(it.hasNext()) {
        	re = (RecordEntry)it.next();
        	if (re == null) continue;
        	
        	found = (re.id == offset);
        	if (type > 0)
        		found &= (re.type == type);
        	if (found) break;
        }
        
    	// found reflects only the last entry checked, so re is returned only when the loop broke
    	// on a match.
    	return found ? re : null;
    }

    /**
     * Returns the shapes of a slide at slideIndex.
     * 
     * @param slideIndex the index of slide.
     * @return the shapes of that slide.
     * @throws IOException
     *             Thrown when file reading failed.
     */
    public ContainerRecord getShapeAt(int slideIndex) throws IOException { // slideIndex from 0
        // Only AnchorRecord children are counted: slideIndex 2 is the third AnchorRecord, whatever
        // other children lie between.
        SlideShapeRecord docRec = getDocumentRecord();
        FilterRecord[] rec = docRec.getSlideContainer().getChildren();
        int idx = -1;
        AnchorRecord shapeBlock;
        long offset = 0;
        int id = 0;
        for (int i = 0; i < docRec.getSlideContainer().getChildCount(); i++) {
            if( rec[i] instanceof AnchorRecord) {
                shapeBlock = (AnchorRecord) rec[i];
                id = shapeBlock.count;
                // The pre-increment makes the first AnchorRecord index 0.
                if(slideIndex == ++idx) {
                	return getShape(shapeBlock, 1006);
                }
            }
        }

        return null;
    }

    /**
     * Returns the shape by id.
     * 
     * @param id the id of the shape.
     * @return the shape, or null if there is none.
     * @throws IOException
     */
    public ContainerRecord getShapeById(int id) throws IOException {
        SlideShapeRecord docRec = getDocumentRecord();
        
        // A document without a notes container yields null rather than failing.
        if (docRec.getNotesContainer() == null)
            return null;
        
        FilterRecord[] rec = docRec.getNotesContainer().getChildren();
        for (int i = 0; i < docRec.getNotesContainer().getChildCount(); i++) {
            if (rec[i] instanceof AnchorRecord) {
                AnchorRecord shapeBlock = (AnchorRecord) rec[i];
                if (shapeBlock.count == id) {
                    // 1008 limits the lookup to notes entries. The long timeStart is cut to int
                    // first.
                    return loadShape((int) shapeBlock.timeStart, id, 1008);
                }
            }
        }

        return null;
    }

    /**
     * Returns the background shape object of this presentation.
     * 
     * @return The background object of this presentation.
     * @throws IOException
     *             Thrown when file reading failed.
     */
    public ContainerRecord findBackgroundShape() throws IOException {
        RecordEntry re = null;
        ContainerRecord background = null;
        for (int i = 0; i < records.size(); i++) {
            re = records.elementAt(i);
            // Only the first type-4041 entry is read. Unlike the document and type-1016 lookups,
            // read failures propagate to the caller.
            if (re.type == 4041) {
                background =  (ContainerRecord) readRecord(re);
                break;
            }
        }
        return background;
    }
    
    public ContainerRecord findShapeByRecordId(int stid) throws IOException {
        // -1 means no id and returns null without scanning.
        if (stid == -1) return null;

        RecordEntry re = null;
        ContainerRecord notesMaster = null;
        int notesSlideId = stid;

        for (int i = 0; i < records.size(); i++) {
            re = records.elementAt(i);
            if(re.id == notesSlideId && re.type == 1008) {
            	notesMaster = (ContainerRecord)readRecord(re);
            	return notesMaster;
            }
        }
        return null;
    }
    
    public KeyedDataRecord findNotesRecord(int slideId) throws IOException {
        if (slideId == -1) return null;

        RecordEntry re = null;
        for (int i = 0; i < records.size(); i++) {
            re = records.elementAt(i);
            if(re.id == slideId && re.type == 4113) {
            	KeyedDataRecord data = (KeyedDataRecord)readRecord(re);
            	// Each call parses a new record, so extra2 is set again every time; nothing is
            	// cached.
            	data.extra2 = slideId;
            	return data;
            }
        }
        return null;
    }

    /**
     * Loads the Record object from its record block.
     * 
     * @param re
     *            The record reference.
     * @return The Record object whose data are loaded from the file.
     * @throws IOException
     *             Thrown when file reading failed.
     */
    private FilterRecord readRecord(RecordEntry re) throws IOException {
    	// read binary
    	byte[] data = new byte[(int)re.size];
		// The size is cut to int for the buffer. read may return fewer bytes than asked, so the
		// loop continues until the buffer is full. A result of 0 or less ends with an IOException
		// instead of parsing a partly filled buffer.
		try {
			// The offset is absolute within the main stream, which must be set before any record
			// is read.
			mainStream.seek(re.offset);
			int total = 0;
			while (total < data.length) {
				int n = mainStream.read(data, total, data.length - total);
				if (n <= 0) {
					throw new IOException("Unexpected end of stream");
				}
				total += n;
			}
		} catch(Exception e) {
			ShowLog.warn(e);
			// Every failure is logged, and non-IO exceptions are wrapped, so callers only handle
			// IOException.
			if (e instanceof IOException) {
				throw (IOException) e;
			}
			IOException ioe = new IOException(e.toString());
			ioe.initCause(e);
			throw ioe;
		}
	    
		// parse
		BinaryRecordReader reader = new BinaryRecordReader(new ByteArrayInputStream(data));
		return reader.parse();
    }
    
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
