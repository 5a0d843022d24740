/*
 * Stand-in for the office framework's printer property options
 * (com.tf.common.control.print.TFPsShowPropertiesPane), which can't be had. Of it, only the paper
 * names are asked for.
 */
package com.tf.common.control.print;

import java.util.Locale;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

public class TFPsShowPropertiesPane
{
    /** The paper names offered, with their sizes. */
    static final String[] PAPER_NAMES = { "A4", "A3", "A5", "B4", "B5", "Letter", "Legal", "Tabloid" };
    private static final MediaSizeName[] PAPER_SIZES = { MediaSizeName.ISO_A4, MediaSizeName.ISO_A3,
        MediaSizeName.ISO_A5, MediaSizeName.JIS_B4, MediaSizeName.JIS_B5, MediaSizeName.NA_LETTER,
        MediaSizeName.NA_LEGAL, MediaSizeName.TABLOID };

    private TFPsShowPropertiesPane()
    {
    }

    /**
     * @param paper a paper name: A4, A3, A5, B4, B5, Letter, Legal or Tabloid (any case)
     * @return its size; A4 for null or an unknown name
     */
    public static MediaSize toMediaSize(String paper)
    {
        if (paper != null) {
            String p = paper.trim().toLowerCase(Locale.ENGLISH);
            for (int i = 0; i < PAPER_NAMES.length; i++) {
                if (PAPER_NAMES[i].toLowerCase(Locale.ENGLISH).equals(p)) {
                    return MediaSize.getMediaSizeForName(PAPER_SIZES[i]);
                }
            }
        }
        return MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
    }
}
