// Stand-in for the office framework's drawing record header (4-bit version, 12-bit instance, 16-bit type, 32-bit length).
package com.tf.drawing.filter;

/**
 * The 8-byte header in front of every Office-drawing and PowerPoint record.
 * The first 16 bits ("options") hold the version in the low nibble and the instance in the upper
 * 12 bits; a version of 0xF marks a container.
 */
public class RecordHeader implements Cloneable {

    public static final int HEADER_SIZE = 8;

    private int version;
    private int instance;
    private int type;
    private long length;

    public RecordHeader() {
    }

    public RecordHeader(int options, int type, long length) {
        setOptions(options);
        this.type = type;
        this.length = length;
    }

    public RecordHeader(int version, int instance, int type, long length) {
        setHeader(version, instance, type, length);
    }

    public void setHeader(int version, int instance, int type, long length) {
        this.version = version;
        this.instance = instance;
        this.type = type;
        this.length = length;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version & 0xF;
    }

    public int getInstance() {
        return instance;
    }

    public void setInstance(int instance) {
        this.instance = instance & 0xFFF;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /** The first 16 bits of the header: version | instance << 4. */
    public int getOptions() {
        return (version & 0xF) | ((instance & 0xFFF) << 4);
    }

    public void setOptions(int options) {
        this.version = options & 0xF;
        this.instance = (options >> 4) & 0xFFF;
    }

    public boolean isContainer() {
        return (version & 0xF) == 0xF;
    }

    @Override
    public Object clone() {
        return new RecordHeader(version, instance, type, length);
    }

    @Override
    public String toString() {
        return "RecordHeader[ver=" + version + ", inst=" + instance + ", type=" + type + ", len=" + length + "]";
    }
}
