package com.tf.showviewer.doc.anim;

import com.tf.showviewer.ShowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Represents an XML Document Node which is having a property
 * 
 * 
 */
public abstract class DocNode implements Cloneable {
	/**
	 * The name or the tag of this node or the attribute (i.e. p, w:body, a:avLst,
	 * dir, etc).
	 */
	protected final String name;

	/**
	 * The contents of this XML node or the attribute.
	 */
	protected Object content;

	/**
	 * Creates an instance of a given name
	 * 
	 * @param name the name of this doc node.
	 */
	protected DocNode(String name) {
		// Name lookups call equals on node names, so a null name is rejected here once instead.
		if (name == null) {
			throw new IllegalArgumentException("Node name should be specified.");
		}
		this.name = name;
	}

	/**
	 * Returns the name of this node.
	 * 
	 * @return String the name of this node or the attribute
	 */
	public String getNodeName() {
		return name;
	}

	/**
	 * Gets the content of this node or the attribute
	 * 
	 * @return Object the content of this node
	 */
	public Object getContent() {
		return this.content;
	}

	/**
	 * Sets the content of this node or the attribute
	 * 
	 * @param content the content of this node
	 */
	public void setContent(Object content) {
		this.content = content;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public Object clone() {
		// createEmptyCopy returns null when the class has no public String constructor, so the
		// caller receives null instead of an exception.
		DocNode copy = createEmptyCopy();
		if (copy != null) {
			copy.setContent(cloneValue(this.content));
		}
		return copy;
	}

	/**
	 * Constructs a new compatible instance of this class without actual data
	 * according to the instance class.
	 * 
	 * @return A newly created copy instance of this class without actual data.
	 */
	protected DocNode createEmptyCopy() {
		DocNode node = null;

		try {
			// getConstructor finds only public constructors; subclasses must keep a public
			// constructor that takes the name.
			Constructor constructor = getClass().getConstructor(String.class);
			node = (DocNode) constructor.newInstance(new Object[]{this.name});
		} catch (Exception e) {
			// Nothing to be done, this exception may be thrown because of
			// reflection restrictions.
			ShowLog.warn(e);
		}

		return node;
	}

	/**
	 * Gets the copy of the given <code>value</code> if necessary.
	 * 
	 * @param value
	 *            the value object to be checked for its {@link Cloneable}
	 *            implementation.
	 * @return the copied value if necessary; or the same <code>value</code> if
	 *         it does not implement {@link Cloneable} interface.
	 */
	protected static Object cloneValue(Object value) {
		Object copy = value;

		if (value instanceof Cloneable) {
			try {
				Method method = value.getClass().getMethod("clone");
				// Objects that are Cloneable without a public clone method fall back to the shared
				// original and log a warning.
				copy = method.invoke(value);
			} catch (Exception e) {
				// Nothing to be done, this exception may be thrown because of
				// reflection restrictions.
				ShowLog.warn(e);
			}
		}

		return copy;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DocNode) {
			DocNode node = (DocNode) obj;
			// Content is compared with equals; subclasses add their own fields on top of this.
			return this.name.equals(node.name)
					&& (this.content == null ? node.content == null : this.content.equals(node.content));
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(getClass().getName());
		builder.append("(").append(this.name);
		if (this.content != null) {
			builder.append("|").append(this.content.toString());
		}
		builder.append(")");
		return builder.toString();
	}

	/**
	 * @return the tag name the node was made with (subclasses may give getNodeName() another
	 *         meaning)
	 */
	public String getTagName() {
		return name;
	}

	/**
	 * @return the tag name the node was made with
	 */
	public String getElementName() {
		return name;
	}
}
