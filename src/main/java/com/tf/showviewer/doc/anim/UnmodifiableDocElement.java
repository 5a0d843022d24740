/*
 * A DocElement whose public mutators for children, attributes, text and content all throw
 * UnsupportedOperationException. clone still builds a full copy through private helpers that call
 * the superclass mutators directly, so only this class can fill an instance.
 */
package com.tf.showviewer.doc.anim;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class UnmodifiableDocElement extends DocElement {
	public UnmodifiableDocElement(String tagName) {
		super(tagName);
	}

	/**
	 * These overrides throw whatever the arguments, before any index or name is checked. The
	 * declared DocException is never raised here.
	 */
	@Override
	public DocElement insertChild(int index, DocElement child) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement addChild(DocElement child) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement setChildAt(int index, DocElement newChild) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement replaceChildByName(String name, DocElement newChild) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement setChildByName(String name, DocElement newChild) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement removeChildAt(int index) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement removeChild(DocElement child) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public List removeChildrenByName(String name) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocElement removeChildByName(String name) throws DocException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Attribute changes are refused the same way as structural ones.
	 */
	@Override
	public DocAttribute setAttribute(DocAttribute newAttribute) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object setAttributeValue(String name, Object newAttributeValue) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocAttribute removeAttribute(DocAttribute attribute) throws DocException {
		throw new UnsupportedOperationException();
	}

	@Override
	public DocAttribute removeAttributeByName(String name) throws DocException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Text and content replacement are refused too, so the text node stays as it was built.
	 */
	@Override
	public DocTextNode setTextNode(DocTextNode newTextNode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String setText(String newContent) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setContent(Object newContent) {
		throw new UnsupportedOperationException();
	}

	/**
	 * These helpers call super directly to bypass the throwing overrides. clone depends on them,
	 * and routing clone through the public mutators would throw.
	 */
	private DocAttribute addAttributeInternal(DocAttribute attr) {
		return super.setAttribute(attr);
	}

	private DocElement addElementInternal(DocElement child) {
		return super.addChild(child);
	}

	private DocTextNode setTextNodeInternal(DocTextNode newTextNode) {
		return super.setTextNode(newTextNode);
	}

	/**
	 * createEmptyCopy must yield an UnmodifiableDocElement, or the cast fails. Attributes, then
	 * children, then the text node are each cloned and attached to the copy.
	 */
	@Override
	public Object clone() {
		UnmodifiableDocElement elem = (UnmodifiableDocElement) createEmptyCopy();

		Collection attCollection = getAttributes();
		for (Iterator iter = attCollection.iterator(); iter.hasNext();) {
			DocAttribute docAttr = (DocAttribute) iter.next();
			elem.addAttributeInternal((DocAttribute) docAttr.clone());
		}

		List childroenList = getChildren();
		for (Iterator iter = childroenList.iterator(); iter.hasNext();) {
			DocElement docElem = (DocElement) iter.next();
			elem.addElementInternal((DocElement) docElem.clone());
		}

		DocTextNode docTextNode = getTextNode();
		if (docTextNode != null) {
			elem.setTextNodeInternal((DocTextNode) docTextNode.clone());
		}

		return elem;
	}
}
