// Stand-in for the office framework's drawing filter helpers (picture types of blips).
package com.tf.drawing.filter;

/**
 * Picture types are the blip types of the Office-drawing format.
 */
public class FilterUtil {

    public static final int PICTURE_ERROR = 0;
    public static final int PICTURE_UNKNOWN = 1;
    public static final int PICTURE_EMF = 2;
    public static final int PICTURE_WMF = 3;
    public static final int PICTURE_PICT = 4;
    public static final int PICTURE_JPEG = 5;
    public static final int PICTURE_PNG = 6;
    public static final int PICTURE_DIB = 7;
    public static final int PICTURE_TIFF = 17;

    /** @return the picture type of a blip type byte (as kept in picture and blip store records) */
    public static int toPictureType(int blipType) {
        switch (blipType) {
            case PICTURE_EMF:
            case PICTURE_WMF:
            case PICTURE_PICT:
            case PICTURE_JPEG:
            case PICTURE_PNG:
            case PICTURE_DIB:
            case PICTURE_TIFF:
                return blipType;
            case 18:
                // CMYK JPEG
                return PICTURE_JPEG;
            default:
                return PICTURE_UNKNOWN;
        }
    }

    /** @return the picture type of a blip record type (0xF01A to 0xF02A) */
    public static int blipTypeOfRecord(int recordType) {
        switch (recordType) {
            case 0xF01A:
                return PICTURE_EMF;
            case 0xF01B:
                return PICTURE_WMF;
            case 0xF01C:
                return PICTURE_PICT;
            case 0xF01D:
            case 0xF02A:
                return PICTURE_JPEG;
            case 0xF01E:
                return PICTURE_PNG;
            case 0xF01F:
                return PICTURE_DIB;
            case 0xF029:
                return PICTURE_TIFF;
            default:
                return PICTURE_UNKNOWN;
        }
    }

    /** @return a BMP file: the 14-byte file header in front of the device-independent bitmap */
    public static byte[] dibToBmp(byte[] dib) {
        if (dib.length < 40) {
            return dib;
        }
        int headerSize = ByteReader.readInt(dib[0], dib[1], dib[2], dib[3]);
        int bitCount = (dib[14] & 0xFF) | ((dib[15] & 0xFF) << 8);
        int colors = (headerSize >= 40) ? ByteReader.readInt(dib[32], dib[33], dib[34], dib[35]) : 0;
        if (colors == 0 && bitCount <= 8) {
            colors = 1 << bitCount;
        }
        int compression = (headerSize >= 40) ? ByteReader.readInt(dib[16], dib[17], dib[18], dib[19]) : 0;
        int masks = (compression == 3 && headerSize == 40) ? 12 : 0;
        int offset = 14 + headerSize + masks + colors * 4;
        int size = 14 + dib.length;
        byte[] bmp = new byte[size];
        bmp[0] = 'B';
        bmp[1] = 'M';
        bmp[2] = (byte) size;
        bmp[3] = (byte) (size >> 8);
        bmp[4] = (byte) (size >> 16);
        bmp[5] = (byte) (size >> 24);
        bmp[10] = (byte) offset;
        bmp[11] = (byte) (offset >> 8);
        bmp[12] = (byte) (offset >> 16);
        bmp[13] = (byte) (offset >> 24);
        System.arraycopy(dib, 0, bmp, 14, dib.length);
        return bmp;
    }
}
