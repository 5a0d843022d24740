package com.tf.showviewer.doc;

import com.tf.drawing.filter.FPPShape;

/**
 * The list of slide references of a binary file (the container that names the slides, masters
 * or notes in their order, with their texts).
 */
public class SlideRefList {

    private final FPPShape record;

    /**
     * @param record the slide list container record
     */
    public SlideRefList(FPPShape record) {
        this.record = record;
    }

    /**
     * @return the slide list container record
     */
    public FPPShape getRecord() {
        return record;
    }
}
