package com.tf.showviewer.doc.anim;

/**
 * Represents the text node
 * 
 */
public class DocTextNode extends DocNode {
	
	/**
	 * Constant that specifies the text context of an doc element.
	 */
	public static final String TEXT_NODE_NAME = "#text";
	
	/**
	 * The text context of this node.
	 */
	private String text;

	/**
	 * Construct an instance of this with the specified <code>text</code>.
	 * 
	 * @param text
	 *            the text context of this node.
	 */
	public DocTextNode(String text) {
		super(TEXT_NODE_NAME);
		// Text may be null. getText then returns null, and equals treats two null texts as equal.
		this.text = text;
	}

	/**
	 * Returns the text context of this node.
	 * 
	 * @return the text context, or null if the text is not initialized.
	 */
	public String getText() {
		return text;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public Object clone() {
		// The copy is made directly because this class has no String constructor for the
		// reflective path in DocNode.clone to use.
		DocTextNode copy = new DocTextNode(this.text);
		copy.setContent(cloneValue(this.content));
		return copy;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DocTextNode) {
			DocTextNode node = (DocTextNode) obj;
			// A null text is equal only to another null text.
			return super.equals(node)
					&& (this.text == null ? node.text == null : this.text.equals(node.text));
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public String toString() {
		// Returns the raw text, which DocElement inserts between the tags unescaped.
		return text;
	}
}
