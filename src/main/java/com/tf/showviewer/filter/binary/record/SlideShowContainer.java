/*
 * Container for slide-show data that caches three things: a type-3011 IndexRecord, a flag for a
 * type-4116 child, and a timeline atom reached through the nested 5000, 5002, 5003 and 4012
 * records. completeChildren fills these caches once the children are attached.
 * getSlideShowSettings, setSlideShowSettings and createSlideShowSettings work on the 4116
 * container and its 4081 settings record. updateTimeline re-reads the cached timeline, getTimeline
 * reads it only when the cache is null, and hasTimeline and getTimelineIndex walk the tree on
 * every call.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.ByteReader;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;

public class SlideShowContainer extends ContainerRecord implements DrawingShape, DocumentFilter
{

    /**
     * Set by completeChildren when a 4116 child exists, or through setHasSlideShowInfo.
     * createSlideShowSettings and setSlideShowSettings add a 4116 child without changing it.
     */
    public boolean hasSlideShowInfo = false;

    /**
     * Last type-3011 child seen by completeChildren. While it is null, getSlideInfoKind returns -1
     * and both repeating checks return false.
     */
    IndexRecord slideInfo = null;

    /**
     * Cached timeline atom; after the children change it can be stale until updateTimeline or
     * completeChildren runs.
     */
    AtomRecord timeline = null;

    public SlideShowContainer()
    {
        super(null);
    }

    public SlideShowContainer(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public void completeChildren()
    {
        FilterRecord rec = null;
        for (int i = 0; i < childCount; i++)
        {
            rec = children[i];
            switch (rec.getType())
            {
                case 3011:
                    // With several 3011 children, the last one wins; a 3011 child that is not an
                    // IndexRecord throws here.
                    slideInfo = (IndexRecord) rec;
                    break;

                case 4116:
                    hasSlideShowInfo = true;
                    break;
            }
        }

        // Runs after the loop, once the whole child list has been scanned.
        timeline = findTimeline();
    }

    public int getSlideInfoKind()
    {
        int kind = -1;
        if (slideInfo != null)
        {
            kind = slideInfo.kind;
        }

        return kind;
    }

    public void setHasSlideShowInfo(boolean flag)
    {
        hasSlideShowInfo = flag;
    }

    public boolean hasSlideShowInfo()
    {
        return hasSlideShowInfo;
    }

    public SlideShowSettings getSlideShowSettings()
    {
        ContainerRecord showSettings = (ContainerRecord) findChild(4116);

        if (showSettings == null)
        {
            return null;
        }
        // Returns null when the 4116 container exists but has no 4081 child.
        SlideShowSettings settings = (SlideShowSettings) showSettings.findChild(4081);

        return settings;
    }

    public void createSlideShowSettings()
    {
        ContainerRecord shows = (ContainerRecord) FilterRecordFactory.createRecord(4116);
        shows.addChild((SlideShowSettings) FilterRecordFactory.createRecord(4081));
        // Nothing checks for an existing 4116 child, so calling this twice adds two of them.
        addChild(shows);
    }

    public void setSlideShowSettings(SlideShowSettings showProperties)
    {
        ContainerRecord showSettings = (ContainerRecord) findChild(4116);

        if (showSettings == null)
        {
            // A newly created container is added to this record so the settings reach the tree.
            showSettings = (ContainerRecord) FilterRecordFactory.createRecord(4116);
            addChild(showSettings);
        }
        // Every child of the settings container is dropped, not just the 4081 record, before the
        // new one is added.
        showSettings.removeAllChildren();
        showSettings.addChild(showProperties);
    }

    public boolean isRepeating()
    {

        // Only kind 22 counts as repeating; isRepeatingShow applies the same test.
        if (slideInfo != null && slideInfo.kind == 22)
        {
            return true;
        }

        return false;
    }

    public boolean isRepeatingShow()
    {
        if (slideInfo != null && slideInfo.kind == 22)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns null as soon as any record on the path is missing. Only the match that findChild
     * returns at each level is followed.
     */
    private AtomRecord findTimeline()
    {
        ContainerRecord anim = (ContainerRecord) findChild(5000);
        if (anim == null)
        {
            return null;
        }
        anim = (ContainerRecord) anim.findChild(5002);
        if (anim == null)
        {
            return null;
        }
        anim = (ContainerRecord) anim.findChild(5003);
        if (anim == null)
        {
            return null;
        }
        AtomRecord timeline = (AtomRecord) anim.findChild(4012);
        return timeline;
    }

    public boolean updateTimeline()
    {
        timeline = findTimeline();
        if (timeline == null)
        {
            return false;
        }
        return true;
    }

    public AtomRecord getTimeline()
    {
        // A null cache is read again on every call, so a missing timeline costs a tree walk each
        // time.
        if (timeline == null)
        {
            timeline = findTimeline();
        }
        return timeline;
    }

    public boolean hasTimeline()
    {
        ContainerRecord anim = (ContainerRecord) findChild(5000);
        if (anim == null)
        {
            return false;
        }
        anim = (ContainerRecord) anim.findChild(5002);
        if (anim == null)
        {
            return false;
        }
        anim = (ContainerRecord) anim.findChild(5003);
        if (anim == null)
        {
            return false;
        }
        AtomRecord timeline = (AtomRecord) anim.findChild(4012);
        if (timeline == null)
        {
            return false;
        }

        return true;
    }

    /**
     * Reads a short from entries 4 and 5 of the 4012 atom's data, so that array must hold at least
     * six entries. Returns -1 when any record on the path is missing.
     */
    public int getTimelineIndex()
    {
        ContainerRecord anim = (ContainerRecord) findChild(5000);
        if (anim == null)
        {
            return -1;
        }
        anim = (ContainerRecord) anim.findChild(5002);
        if (anim == null)
        {
            return -1;
        }
        anim = (ContainerRecord) anim.findChild(5003);
        if (anim == null)
        {
            return -1;
        }
        AtomRecord timeline = (AtomRecord) anim.findChild(4012);
        if (timeline != null)
        {
            return ByteReader.readShort(timeline.data[4], timeline.data[5]);
        }
        return -1;
    }
}
