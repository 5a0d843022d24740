package com.tf.showviewer.filter.xml;

/**
 * The parse modes that getPlaceholderTypeIndex tells placeholders apart by: a master part
 * (ParseState.MODE_MASTER) and a layout part (ParseState.MODE_LAYOUT) give the master
 * placeholder codes, a slide part (ParseState.MODE_PLAIN) gives the slide codes.
 */
final class STPlaceholderType {

    /** a master part */
    static final int TITLE = 2;

    /** a layout part */
    static final int CTR_TITLE = 1;

    /** a slide part */
    static final int BODY = 0;

    /**
     * The class is never instantiated. It only holds the int codes that getPlaceholderTypeIndex
     * compares against.
     */
    private STPlaceholderType() {
    }
}
