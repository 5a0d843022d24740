/*
 * Empty class that serves only as a CellSet constructor's parameter type.
 */
package com.tf.showviewer.doc.table;

class CellSetAccess {}
