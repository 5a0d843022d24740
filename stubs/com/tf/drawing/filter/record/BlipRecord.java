// Stand-in for the office framework's blip record (a picture in the Office-drawing format: JPEG, PNG, DIB, TIFF; metafiles in the subclass).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.FilterUtil;
import com.tf.drawing.filter.RecordHeader;

/**
 * A picture: the header type tells the format, the instance whether a second uid is present.
 */
public class BlipRecord extends FilterRecord {

    protected byte[] picture = new byte[0];

    public BlipRecord(RecordHeader header) {
        super(header);
    }

    /** Reads the body of a bitmap blip: uid (16, or 32 bytes), a tag byte, then the picture. */
    public void read(byte[] body) {
        int skip = 16 + (hasSecondUid() ? 16 : 0) + 1;
        if (skip > body.length) {
            skip = body.length;
        }
        byte[] bytes = new byte[body.length - skip];
        System.arraycopy(body, skip, bytes, 0, bytes.length);
        if (getPicture() == FilterUtil.PICTURE_DIB) {
            bytes = FilterUtil.dibToBmp(bytes);
        }
        picture = bytes;
    }

    /** The instance of each format names whether the blip has one or two uids. */
    protected boolean hasSecondUid() {
        int instance = getInstance();
        switch (getType()) {
            case 0xF01A:
                return instance == 0x3D5;
            case 0xF01B:
                return instance == 0x217;
            case 0xF01C:
                return instance == 0x543;
            case 0xF01D:
            case 0xF02A:
                return instance == 0x46B || instance == 0x6E3;
            case 0xF01E:
                return instance == 0x6E1;
            case 0xF01F:
                return instance == 0x7A9;
            case 0xF029:
                return instance == 0x6E5;
            default:
                return (instance & 1) != 0;
        }
    }

    /** @return the picture type, see {@link FilterUtil} */
    public int getPicture() {
        return FilterUtil.blipTypeOfRecord(getType());
    }

    /** @return the picture bytes, ready for an image reader */
    public byte[] getData() {
        return picture;
    }

    public void setPictureData(byte[] picture) {
        this.picture = picture;
    }
}
