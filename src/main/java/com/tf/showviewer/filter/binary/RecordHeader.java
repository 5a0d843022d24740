package com.tf.showviewer.filter.binary;

public class RecordHeader {
    private static final int CONTAINER_VERSION = 15;
    public static final int HEADER_SIZE = 8;
    private int version;
    private int instance;
    private int type;
    private long length;


    RecordHeader(int v, int i, int t, long l) {
        this.version = v;
        this.instance = i;
        this.type = t;
        this.length = l;
    }


    public int getVersion() {
        return this.version;
    }


    public int getInstance() {
        return this.instance;
    }


    public int getType() {
        return this.type;
    }


    public long getLength() {
        return this.length;
    }


    public long getEndOffset() {
        return getLength() + 8L;
    }


    public void setVersion(int v) {
        this.version = v;
    }


    public void setInstance(int i) {
        this.instance = i;
    }


    public void setType(int t) {
        this.type = t;
    }


    public void setLength(long length) {
        this.length = length;
    }


    // a version nibble of 0xF marks a container record
    public boolean isContainer() {
        return ((this.version & 0xF) == 15);
    }


    public static RecordHeader of(int type, int length) {
        return new RecordHeader(0, 0, type, length);
    }

}
