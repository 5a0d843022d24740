/*
 * Maps font ids to names over a container of StringRecord2 children, using each child's header
 * instance as its id. getFontName searches by id and falls back to the first non-empty name.
 * getFontIndex and addFontName search by exact text, and addFontName appends a new entry and grows
 * this container's length when nothing matches. clone copies each child through its own clone
 * method.
 */
package com.tf.showviewer.filter.binary.record;

import java.lang.reflect.Array;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.text.FontNameProvider;

public class FontNameTable extends ContainerRecord implements FontNameProvider
{
    public FontNameTable(RecordHeader pre)
    {
        super(pre);
    }

    /**
     * Example: id 130, if not found among all children, is retried as id 2 among children from
     * index 128 on. A null or empty result then falls back to getFirstFontName, which returns
     * "unknown" when no entry has text.
     */
    public String getFontName(int fontID)
    {
        String fontName = findFontName(fontID, 0, childCount);
        if (fontName == null)
        {
            if (fontID >= 128)
            {
                fontName = findFontName(fontID - 128, 128, childCount);
            }
        }
        if (fontName == null || fontName.equals(""))
        {
            fontName = getFirstFontName();
        }
        return fontName;
    }

    /**
     * Returns the text of the first StringRecord2 in [start, end) whose instance equals fontID, or
     * null; other child types are skipped.
     */
    private String findFontName(int fontID, int start, int end)
    {
        String ret = null;
        for (int i = start; i < end; i++)
        {
            if (children[i] instanceof StringRecord2)
            {
                StringRecord2 curRecord = (StringRecord2) children[i];
                if (curRecord.getHeader().getInstance() == fontID)
                {
                    ret = curRecord.text;
                    break;
                }
            }
        }
        return ret;
    }

    private String getFirstFontName()
    {
        String ret = "unknown";
        for (int i = 0; i < childCount; i++)
        {
            if (children[i] instanceof StringRecord2)
            {
                StringRecord2 curRecord = (StringRecord2) children[i];
                if (curRecord.text != null && !curRecord.text.equals(""))
                {
                    ret = curRecord.text;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the instance of the first entry whose text equals name, or -1 if none does; an entry
     * whose text is null throws here.
     */
    public int getFontIndex(String name)
    {
        for (int i = 0; i < childCount; i++)
        {
            StringRecord2 curRecord = null;
            FilterRecord rec = children[i];
            if (rec instanceof StringRecord2)
            {
                curRecord = (StringRecord2) rec;
                if (curRecord.text.equals(name))
                {
                    return curRecord.getHeader().getInstance();
                }
            }
        }

        return -1;
    }

    /**
     * Find the font name entry by font name. If it exists, its instance is returned;
     * otherwise a new entry is created and its instance is returned.
     */
    /**
     * Removes every font entry.
     */
    public void clear()
    {
        // The length is zeroed along with the children so that the size matches an empty table.
        removeAllChildren();
        setLength(0L);
    }

    /**
     * An exact, case-sensitive text match reuses the existing entry; otherwise the new entry's id
     * comes from the option bits set below.
     */
    public int addFontName(String fontName)
    {
        for (int i = 0; i < childCount; i++)
        {
            FilterRecord fontEntry = children[i];
            if (fontEntry instanceof StringRecord2)
            {
                StringRecord2 nameEntry = (StringRecord2) fontEntry;
                // A match returns its header instance, as a new entry does.
                if (nameEntry.text.equals(fontName))
                    return nameEntry.getHeader().getInstance();
            }
        }

        StringRecord2 rec = (StringRecord2) FilterRecordFactory.createRecord(4023);
        // Entry body is a fixed 68 values, so at most 34 characters of the name are stored.
        int[] dummy = new int[68];
        rec.text = fontName;

        // The options word is the child count shifted left by four bits, so 3 existing children
        // give 48. The returned id is whatever getInstance reads back from this header.
        rec.getHeader().setOptions((childCount << 4));
        char[] name = rec.text.toCharArray();
        int off = 0;
        // Store each character as two bytes, low byte first.
        for (int i = 0; i < Array.getLength(name) && off + 1 < dummy.length; i++)
        {
            dummy[off] = name[i] & 0xff;
            dummy[off + 1] = name[i] >> 8;
            off += 2;
        }
        rec.data = dummy;
        // Every entry gets length 68, and this container's length grows by 76 per added entry: 68
        // for the body and 8 more.
        rec.setLength(68L);
        addChild(rec);
        this.setLength(getLength() + 68L + 8L);
        return rec.getHeader().getInstance();
    }

    @Override
    public Object clone()
    {
        FontNameTable ft = new FontNameTable((RecordHeader) getHeader().clone());
        FilterRecord curRecord = null;
        for (int i = 0; i < childCount; i++)
        {
            // The header's container flag picks the cast. A child whose class does not match that
            // flag throws ClassCastException.
            curRecord = (children[i].getHeader().isContainer()
                    ? (ContainerRecord) ((ContainerRecord) children[i]).clone()
                    : (AtomRecord) ((AtomRecord) children[i]).clone());
            ft.addChild(curRecord);
        }
        return ft;
    }
}
