package com.tf.showviewer.filter.binary;

/**
 * The structure for holding information of a record: its type, its id, the
 * offset of the record in the main stream, and its size.
 */
class RecordEntry {
	/**
	 * The reader that owns this entry, fixed at construction.
	 */
	final PptBinaryReader owner;
	
    /**
     * The type of the record.
     */
    int type = 0;
    /**
     * An offset indicates the first point of this record (from the beginning
     * of the Main stream).
     */
    int offset = 0;
    /**
     * The total size of data that belongs to this record.
     */
    long size = 0;
    
    // The id of this record. 
    int id = 0;

    /**
     * Constructs the structure.
     * 
     * @param reader
     *            The reader that owns this entry.
     * @param t
     *            The type of the record.
     * @param i
     *            The id of this record
     * @param o
     *            The offset.
     * @param s
     *            The size of this record
     */
    RecordEntry(PptBinaryReader reader, int t, int i, int o, long s) {
    	// The arguments come as type, id, offset, size, matching createAndAddRecord rather than
    	// the field order. The size is later cut to int when the record is read.
    	this.owner = reader;
        type = t;
        id = i;
        offset = o;
        size = s;
    }
}
