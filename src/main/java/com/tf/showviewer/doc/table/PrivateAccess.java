/*
 * Declares a package-private class with no members.
 */
package com.tf.showviewer.doc.table;

class PrivateAccess {
}
