package com.tf.showviewer.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A data class for a named Custom show.
 */
public class CustomShow {

    /** The custom show's name. */
    private final String name;

    /** A list of SlideIds. */
    private final List slideIds;

    /**
     * Creates a new Custom show.
     * 
     * @param name the Custom show's name.
     * @param slideId the ids for the slides.
     */
    public CustomShow (String name, final Integer[] slideId) {
        // A null name is rejected here so getName() never returns null. A null slideId array is
        // not checked and fails at the length read below.
        super();
        if (name == null) {
            throw new IllegalArgumentException(
                "The name of a custom show cannot be null.");
        }
        this.name = name;
        // The ids are copied into a list this object owns, so later changes to the caller's array
        // do not reach the show.
        this.slideIds = new ArrayList(slideId.length);
        Collections.addAll(slideIds, slideId);
    }

    /**
     * Returns the name of this custom show.
     * 
     * <b>The name will never be <code>null</code>.</b>
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns a list of Ids of slides that are included in this custom show.
     * 
     * @return an unmodifiable list.
     */
    public List getSlideIds() {
        // This is a read-only view, not a copy, so the show's order and content can change only
        // through this class.
        return Collections.unmodifiableList(slideIds);
    }

    /**
     * Returns the number of slides that are included in this custom show.
     * 
     * @return number of slides.
     */
    public int getSlideCount() {
        return slideIds.size();
    }

    /**
     * Returns the slide id for the index.
     * 
     * @param index the index
     * @return the id of the slide at the index.
     */
    public Integer getSlideId(int index) {
        // Throws IndexOutOfBoundsException when the index is outside 0 to getSlideCount() - 1.
        return (Integer)slideIds.get(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "CustomShow(" + name + "): " + slideIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomShow) {
            CustomShow other = (CustomShow)obj;
            // super.equals is Object identity, so two distinct instances are never equal, even
            // with the same name and ids.
            return super.equals(other)
                   && name.equals(other.name)
                   && slideIds.equals(other.slideIds)
                   ;
        }
        return false;
    }

}
