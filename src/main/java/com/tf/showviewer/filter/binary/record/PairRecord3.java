/*
 * Atom record holding two public ints. write emits first and then second, each through
 * StreamWriter.writeInt, and clone copies both values onto a cloned header.
 */
package com.tf.showviewer.filter.binary.record;

import java.io.OutputStream;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;

/**
 * Record holding a pair of int values.
 */
public class PairRecord3 extends AtomRecord {
	public PairRecord3(RecordHeader b) {
		super(b);
	}
	
	public int first;
	public int second;

	public void write(OutputStream out) {
		StreamWriter.writeInt(out, first);
		StreamWriter.writeInt(out, second);
	}
	@Override
	public Object clone() {
		PairRecord3 newRec = new PairRecord3((RecordHeader) getHeader().clone());
        newRec.first = first;
        newRec.second = second;
		return newRec;
	}
}
