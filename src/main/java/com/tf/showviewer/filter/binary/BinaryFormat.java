package com.tf.showviewer.filter.binary;

/**
 * @deprecated
 */
@Deprecated
public enum BinaryFormat {

    /**
     * Has no constants; kept only as a deprecated type.
     */
    ;

}

/* end of BinaryFormat.java */
