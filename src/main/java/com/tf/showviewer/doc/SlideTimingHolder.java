/*
 * Holds one slide's root timing element and reaches its time node list and build list through it.
 * Both getters return null until a root exists, and setTimeNodeList creates the root on demand.
 * remapAllIds walks both lists depth-first and rewrites shape ids through a map of old to new ids.
 * clone gives the copy its own root from the element's clone.
 */
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTBuildList;
import com.tf.showviewer.doc.anim.CTSlideTiming;
import com.tf.showviewer.doc.anim.CTTLBuildParagraph;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A container for slide timing data.
 *
 */
public class SlideTimingHolder implements Cloneable {

    /**
     * Null until set, and then both list getters return null.
     */
    private CTSlideTiming timing;

    /** @return the root timing element */
    public CTSlideTiming getTiming() {
        return timing;
    }

    /** Sets the root timing element */
    public void setTiming(final CTSlideTiming timing) {
        this.timing = timing;
    }

    /** @return the time node list */
    public CTTimeNodeList getTimeNodeList() {
        return timing != null ? timing.getTnLst() : null;
    }

    /** @return the build list */
    public CTBuildList getBuildList() {
        return timing != null ? timing.getBldLst() : null;
    }

    /** Sets the time node list */
    public void setTimeNodeList(final CTTimeNodeList tnLst) {
        if (timing == null) {
            // Created with element name "timing" so a time node list can be stored even when no
            // timing was loaded.
            timing = new CTSlideTiming("timing");
        }
        timing.setTnLst(tnLst);
    }

    /** Do the re-mapping for shape IDs. */
    public void remapAllIds(final Map idMap) {
        remapIds(idMap, getTimeNodeList());
        remapIds(idMap, getBuildList());
    }

    /**
     * A shape target element is a leaf: its spid is replaced when the map has an entry, and its
     * children are not visited. A build paragraph gets its shape id replaced and its children are
     * still walked. Null, for a missing list, does nothing. Map values must be Long for the casts.
     * Example: with {5→12}, spid 5 becomes 12 and spid 6 stays.
     */
    private void remapIds(final Map idMap, final DocElement element) {
        if (element instanceof CTTLShapeTargetElement) {
            final CTTLShapeTargetElement targetElement = (CTTLShapeTargetElement) element;
            final Long newID = (Long) idMap.get(targetElement.getSpid());
            if (newID != null) {
                targetElement.setSpid(newID);
            }
            return;
        }

        if (element instanceof CTTLBuildParagraph) {
            final CTTLBuildParagraph buildPara = (CTTLBuildParagraph) element;
            final Long newID = (Long) idMap.get(buildPara.getShapeId());
            if (newID != null) {
                buildPara.setShapeId(newID);
            }
        }

        if (element != null) {
            final List children = element.getChildren();
            for (final Iterator it = children.iterator(); it.hasNext(); ) {
                final DocElement child = (DocElement) it.next();
                remapIds(idMap, child);
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies only the reference, so the root is replaced with the element's own
        // clone instead of being shared with this holder.
        final SlideTimingHolder clone = (SlideTimingHolder) super.clone();
        if (this.timing != null) {
            clone.timing = (CTSlideTiming) this.timing.clone();
        }
        return clone;
    }
}
