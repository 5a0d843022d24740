package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * record holding a type and a data payload
 */
public class KeyedDataRecord extends AtomRecord {

    /**
     * type
     */
    private int type;

    /**
     * data
     */
    private byte[] payload;
    
    public int extra;
    
    public int extra2;
    
    /**
     * Constructor
     * 
     * @param header
     *            record header
     */
    public KeyedDataRecord(RecordHeader header) {
        super(header);
    }

    /**
     * set infos
     * 
     * @param pTypeId
     *            type.
     * @param pData
     *            data byte
     */
    public void setPayload(int pTypeId, byte[] pData) {
        type = pTypeId;
        payload = pData;
    }

    /**
     * @return type
     */
    public int getType() {
        return type;
    }

    public byte[] getPayload() {
        return payload;
    }
}
