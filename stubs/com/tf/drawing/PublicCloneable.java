/*
 * Stand-in for the office framework's PublicCloneable: an object with a public clone.
 */
package com.tf.drawing;

public interface PublicCloneable extends Cloneable {

    public Object clone();
}
