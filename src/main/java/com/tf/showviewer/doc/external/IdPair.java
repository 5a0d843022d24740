package com.tf.showviewer.doc.external;

/**
 * An identifier pair for external reference.<br>
 * consisted of two identifiers.<br>
 * 
 */
public class IdPair extends ExternalTarget {
    /** first id & second id */
    private Integer first, second;


    /**
     * Pairs two numbers as first and second values.
     * 
     * @param first first number.
     * @param second second number.
     */
    public IdPair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }


    /**
     * Gets first number.
     * 
     * @return first number.
     */
    public Integer getFirst() {
        return this.first;
    }


    /**
     * Gets second number.
     * 
     * @return second number.
     */
    public Integer getSecond() {
        return this.second;
    }


    /**
     * Only the first id is compared, so pairs that differ in second are equal. This throws
     * NullPointerException if first is null, and hashCode is not overridden.
     */
    public boolean equals(Object other) {
        if (other instanceof IdPair) {
            IdPair that = (IdPair) other;

            // only the first id is compared
            return this.first.equals(that.first);
        }
        return false;
    }

}
