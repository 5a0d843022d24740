package com.tf.showviewer.doc.external;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.showviewer.filter.binary.record.KeyedDataRecord;

/**
 * A structure for external reference.<br>
 * It holds a container and a record.<br>
 * 
 */
public class ContainerTarget extends ExternalTarget {
    /** container & records in container */
    private ContainerRecord container;

    private KeyedDataRecord record;


    /**
     * Constructs ContainerTarget by input container and record.
     * 
     * @param container the container.
     * @param record the record.
     */
    public ContainerTarget(ContainerRecord container, KeyedDataRecord record) {
        this.container = container;
        this.record = record;
    }


    /**
     * Returns container.
     * 
     * @return container.
     */
    public ContainerRecord getContainer() {
        return this.container;
    }


    /**
     * Returns record.
     * 
     * @return record.
     */
    public KeyedDataRecord getRecord() {
        return this.record;
    }


    public boolean equals(Object other) {
        if (other instanceof ContainerTarget) {
            ContainerTarget that = (ContainerTarget) other;
            // Equality depends only on the record, not the container; a null record throws.
            return ((Object) this.record).equals(that.record);
        }
        return false;
    }

}
