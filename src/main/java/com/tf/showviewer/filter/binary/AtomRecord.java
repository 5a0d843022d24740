/*
 * Leaf record type; RecordReader fills its subclasses' Value fields from the record body bytes.
 */
package com.tf.showviewer.filter.binary;

public class AtomRecord
        extends Record {

    public AtomRecord(RecordHeader rh) {
        super(rh);
    }

}
