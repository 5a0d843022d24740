/*
 * Empty token type passed to the package-private converter constructors, which delegate to their
 * private ones.
 */
package com.tf.showviewer.filter.binary;

class ConstructorMarker {

    ConstructorMarker() {
        super();
    }

}
