/*
 * Stand-in for the office framework's picture type detection
 * (com.tf.common.imageutil.util.ImageTypeDetector), which can't be had. It tells a picture's type
 * from its first bytes. The type codes are:
 * 0 unknown, 1 JPEG, 2 EMF, 3 BMP (DIB), 4 PNG, 5 GIF, 6 TIFF, 7 PICT, 10 WMF.
 * EMF and WMF pictures may be zlib-compressed (their first byte is then 'x').
 */
package com.tf.common.imageutil.util;

public class ImageTypeDetector
{
    private ImageTypeDetector()
    {
    }

    /** @return the type code of the picture (see the class comment) */
    public static int detect(byte[] d)
    {
        if (d == null || d.length < 4) {
            return 0;
        }
        int b0 = d[0] & 0xFF, b1 = d[1] & 0xFF, b2 = d[2] & 0xFF, b3 = d[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8) {
            return 1;
        }
        if (b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G') {
            return 4;
        }
        if (b0 == 'G' && b1 == 'I' && b2 == 'F') {
            return 5;
        }
        if (b0 == 'B' && b1 == 'M') {
            return 3;
        }
        if ((b0 == 'I' && b1 == 'I' && b2 == 42 && b3 == 0) || (b0 == 'M' && b1 == 'M' && b2 == 0 && b3 == 42)) {
            return 6;
        }
        // EMF: record type 1 (EMR_HEADER) and " EMF" at byte 40
        if (b0 == 1 && b1 == 0 && b2 == 0 && b3 == 0 && d.length >= 44 && d[40] == ' ' && d[41] == 'E'
                && d[42] == 'M' && d[43] == 'F') {
            return 2;
        }
        // WMF: placeable header, or a plain header (type 1 or 2, header size 9)
        if ((b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A)
                || ((b0 == 1 || b0 == 2) && b1 == 0 && b2 == 9 && b3 == 0)) {
            return 10;
        }
        // PICT: a 512-byte header, then the size and frame; version 2 has 0x0011 0x02FF at 522
        if (d.length > 525 && (d[522] & 0xFF) == 0x00 && (d[523] & 0xFF) == 0x11 && (d[524] & 0xFF) == 0x02
                && (d[525] & 0xFF) == 0xFF) {
            return 7;
        }
        return 0;
    }
}
