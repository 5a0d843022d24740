package com.tf.showviewer.doc.anim;

/**
 * Represents an read-only attribute of an element
 * 
 * 
 */
public class DocAttribute extends DocNode {
	/**
	 * Attribute's value
	 */
	private Object value;

	/**
	 * Creates a new instance of the specified <code>name</code>.
	 * 
	 * @param name attribute's name
	 */
	public DocAttribute(String name) {
		this(name, null);
	}

	/**
	 * Creates a new instance of the specified <code>name</code> and
	 * <code>value</code>.
	 * 
	 * @param name attribute's name
	 * @param value attribute's value
	 */
	public DocAttribute(String name, Object value) {
		super(name);
		this.value = value;
	}

	/**
	 * Gets the value of this attribute.
	 *  
	 * @return Object
	 */
	public Object getValue() {
		// The value may be null, which getAttributeValue cannot tell apart from a missing
		// attribute.
		return value;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public Object clone() {
		// The copy is built by the reflective String constructor; value is set afterwards because
		// that constructor leaves it null.
		DocAttribute copy = (DocAttribute) super.clone();
		copy.value = cloneValue(this.value);
		return copy;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DocAttribute) {
			DocAttribute attribute = (DocAttribute) obj;
			// Two null values count as equal. Name and content are compared by the base class.
			return super.equals(attribute) && (this.value == null ? attribute.value == null : this.value
					.equals(attribute.value));
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The value is inserted raw, without XML escaping, and null prints as "null"; for example,
		// name a with value 5 gives a="5".
		builder.append(this.name).append("=\"").append(this.value).append("\"");
		return builder.toString();
	}

}
