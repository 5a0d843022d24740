package com.tf.showviewer.doc;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.showviewer.filter.binary.record.FlagsRecord;
import com.tf.showviewer.filter.binary.record.StringRecord;

/**
 * The header and footer container of a binary file (record 4057): for the slides of the
 * presentation (instance 3), for its notes pages (instance 4), or for one slide or master
 * (instance 0). It holds a flags atom (record 4058: date format and which fields are shown) and
 * up to three texts (instance 0 fixed date, 1 header, 2 footer; the header text is not kept).
 */
public class SlideRefList {

    private final ContainerRecord record;

    /**
     * @param record the header and footer container record
     */
    public SlideRefList(ContainerRecord record) {
        this.record = record;
    }

    /**
     * Reads the settings the container holds.
     *
     * @return the header and footer settings
     */
    public HeaderFooterSettings toSettings() {
        FlagsRecord flags = null;
        String[] texts = new String[3];
        // A null record gives settings with null flags and null texts rather than failing.
        if (record != null) {
            FilterRecord[] children = record.getChildren();
            // Bounded by getChildCount() rather than the array length, so entries past the count
            // are not read.
            for (int i = 0; i < record.getChildCount(); i++) {
                FilterRecord child = children[i];
                if (child instanceof FlagsRecord) {
                    // If the container holds more than one flags atom, the last one read wins.
                    flags = (FlagsRecord) child;
                } else if (child instanceof StringRecord) {
                    int instance = child.getHeader().getInstance();
                    // Text atoms with an instance outside 0 to 2 are skipped rather than failing.
                    // A repeated instance keeps the last text.
                    if (instance >= 0 && instance < texts.length) {
                        texts[instance] = ((StringRecord) child).text;
                    }
                }
            }
        }
        // The header text (instance 1) is read but not passed on. A missing atom leaves its text
        // null.
        return new HeaderFooterSettings(flags, texts[0], texts[2]);
    }
}
