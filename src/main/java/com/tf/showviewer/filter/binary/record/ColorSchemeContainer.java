/*
 * Collects the color-scheme children of an index container after parsing, treats the last one as
 * active, and looks up atoms through a fixed nesting of record types. completeChildren must run
 * after the children are attached. It rebuilds colorSchemes from scratch on each call, so the list
 * and activeColorScheme reflect the children at that moment. findEntryByIndex walks the child tree
 * on every call and keeps no state.
 */
package com.tf.showviewer.filter.binary.record;

import java.util.ArrayList;

import com.tf.drawing.ColorSchemeSource;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.DocumentFilter;

public class ColorSchemeContainer extends IndexContainer implements DocumentFilter, ColorSchemeSource
{
    /**
     * Holds the non-active ColorSchemeRecord children in child order. Only completeChildren fills
     * it, and getColorSchemes returns this same list, so callers share it.
     */
    ArrayList colorSchemes = new ArrayList();

    /**
     * Stays null until completeChildren finds at least one scheme; a later call that finds none
     * leaves the earlier value in place.
     */
    ColorSchemeRecord activeColorScheme = null;

    public ColorSchemeContainer(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public void completeChildren()
    {
        // Clearing first keeps repeated calls from adding the same records twice.
        colorSchemes.clear();
        FilterRecord rec = null;
        for (int i = 0; i < childCount; i++)
        {
            rec = children[i];

            if (rec instanceof ColorSchemeRecord)
            {
                colorSchemes.add(rec);
            }
        }

        // The last color scheme is the active one; the others stay in the list.
        if (colorSchemes.size() != 0)
        {
            activeColorScheme = (ColorSchemeRecord) colorSchemes.get(colorSchemes.size() - 1);
            // Removing the active entry leaves only the others; with schemes A, B, C in child
            // order, the active one is C and the list is [A, B].
            colorSchemes.remove(colorSchemes.size() - 1);
        }
    }

    public ColorSchemeRecord getActiveColorScheme()
    {
        return activeColorScheme;
    }

    public ArrayList getColorSchemes()
    {
        return colorSchemes;
    }

    /**
     * Returns the first matching atom in child order, or null when no path matches. The casts
     * require records of types 5000, 5002 and 5003 to be ContainerRecords and the 4013 match to be
     * an AtomRecord.
     */
    public AtomRecord findEntryByIndex(int index)
    {
        // Searches the 5002 containers below record 5000 whose first two children are of
        // types 4026 and 5003 for a 4013 entry whose instance equals the index.
        ContainerRecord indexContainer = (ContainerRecord) findChild(5000);
        if (indexContainer != null)
        {
            FilterRecord[] indexRecs = indexContainer.getChildren();
            for (int i = 0; i < indexContainer.getChildCount(); i++)
            {
                if (indexRecs[i].getType() == 5002)
                {
                    ContainerRecord record = (ContainerRecord) indexRecs[i];
                    FilterRecord[] recs = record.getChildren();
                    // The childCount > 1 test guards the read of recs[1]; containers with fewer
                    // than two children are skipped.
                    if (record.getChildCount() > 1 && recs[0].getType() == 4026)
                    {
                        if (recs[1].getType() == 5003)
                        {
                            ContainerRecord list = (ContainerRecord) recs[1];
                            recs = list.getChildren();
                            for (int j = 0; j < list.getChildCount(); j++)
                            {
                                // Only the children of the 5003 record are searched, and the loop
                                // is bounded by getChildCount rather than the array length, so
                                // unused array slots are never read.
                                if (recs[j].getType() == 4013 && recs[j].getHeader().getInstance() == index)
                                {
                                    return (AtomRecord) recs[j];
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
