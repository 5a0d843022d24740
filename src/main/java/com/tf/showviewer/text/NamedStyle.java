package com.tf.showviewer.text;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.EventListener;

import com.tf.showviewer.text.event.ListenerList;
import com.tf.showviewer.text.event.StyleChangeEvent;
import com.tf.showviewer.text.event.StyleListener;

/**
 * A named style that notifies its style listeners of attribute changes.
 */
public class NamedStyle implements StyleContainer, Serializable {

	/**
	 * Holds class and listener pairs; see notifyListeners.
	 */
	protected ListenerList listenerList;

	/**
	 * Created on the first notification and reused for every later one.
	 */
	protected transient StyleChangeEvent changeEvent;

	final AttributeContext context;

	/**
	 * Create a style
	 * 
	 * @param aContext
	 *            AttributeContext
	 * @param name
	 *            for the style
	 * @param parent
	 *            Style to be the backing store for to-be-created style.
	 */
	public NamedStyle(AttributeContext aContext, String name, StyleContainer parent) {
		context = aContext;
		listenerList = new ListenerList();
		changeEvent = null;

		// initialize to empty set
		attributes = context.getEmptySet();

		// The name and parent are stored as attributes. Setting them notifies, but no listener can
		// be registered yet.
		if (name != null) {
			setName(name);
		}
		if (parent != null) {
			// The parent is kept under the RESOLVER attribute.
			setResolveParent(parent);
		}
	}

	public NamedStyle(AttributeContext aContext, StyleContainer parent) {
		this(aContext, null, parent);
	}

	public NamedStyle(AttributeContext aContext) {
		context = aContext;
		listenerList = new ListenerList();
		changeEvent = null;

		// initialize to empty set
		attributes = context.getEmptySet();
	}

	@Override
    public String toString() {
		// Prints "null" as the name when none is set.
		return "NamedStyle:" + getName() + " " + attributes;
	}

	/**
	 * Returns the name of the style, or null if none is set.
	 */
    public String getName() {
		if (isDefined(TextAttributes.NAME)) {
			// Returns the string form of whatever value is stored under NAME.
			return getAttribute(TextAttributes.NAME).toString();
		}
		return null;
	}

	/**
	 * Set the name of the style.
	 * 
	 * @param name
	 *            the name to set for the style
	 */
    public void setName(String name) {
		// A null name is ignored, so an existing name stays.
		if (name != null) {
			addAttribute(TextAttributes.NAME, name);
		}
	}

	/**
	 * Add a style listener.
	 * 
	 * @param l
	 *            The listener to add
	 */
    public void addStyleListener(StyleListener l) {
		listenerList.add(StyleListener.class, l);
	}

	/**
	 * Remove a style listener.
	 * 
	 * @param l
	 *            The listener to remove
	 */
    public void removeStyleListener(StyleListener l) {
		listenerList.remove(StyleListener.class, l);
	}

	/**
	 * Return an array of all the style listeners registered on this style.
	 */
    public StyleListener[] getStyleListeners() {
	    return (StyleListener[])listenerList.getListeners(StyleListener.class);
	}

	/**
	 * Notify all listeners of an attribute change.
	 */
	protected void notifyListeners() {
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == StyleListener.class) {
				if (changeEvent == null) {
					changeEvent = new StyleChangeEvent(this);
				}
				((StyleListener) listeners[i + 1]).styleChanged(changeEvent);
			}
		}
	}

	/**
	 * Returns all listeners of the given type registered on this style.
	 * 
	 * @return the registered listeners
	 */
	public EventListener[] getListeners(Class listenerType) {
		return listenerList.getListeners(listenerType);
	}

	//
	// The following methods delegate to the current attribute set. Changes
	// are made through the AttributeContext and notify the listeners.
	//
	/**
	 * Gets the number of attributes that are defined.
	 * 
	 * @return the number of attributes >= 0
	 */
	public int getAttributeCount() {
		return attributes.getAttributeCount();
	}

	/**
	 * Checks whether a given attribute is defined.
	 * 
	 * @param attrName
	 *            the attribute name
	 * @return true if the attribute is defined
	 */
	public boolean isDefined(Object attrName) {
		return attributes.isDefined(attrName);
	}

	/**
	 * Checks the given attribute set against this one.
	 * 
	 * @param reader
	 *            the attribute set to compare
	 * @return the result of the delegate set
	 */
	public boolean containsAttributes(AttributeReader reader) {
		return attributes.containsAttributes(reader);
	}

	/**
	 * Copies a set of attributes.
	 * 
	 * @return the new set of attributes
	 */
	public AttributeReader copyAttributes() {
		// The copy shares the context but has its own empty listener list.
		NamedStyle newStyle = new NamedStyle(context);

		newStyle.attributes = attributes.copyAttributes();

		return newStyle;
	}

	/**
	 * Gets an attribute value.
	 * 
	 * @param attrName
	 *            the attribute name
	 * @return the attribute value
	 */
	public Object getAttribute(Object attrName) {
		return attributes.getAttribute(attrName);
	}

	/**
	 * Checks whether the attribute is defined with the given value.
	 */
	public boolean containsAttribute(Object name, Object value) {
		return attributes.containsAttribute(name, value);
	}

	/**
	 * Compares attributes.
	 * 
	 * @param attrSet
	 *            the set of attributes to pass on for matching
	 * @return true if all attributes exist with the specified values
	 */
	public boolean containsAttributeSet(AttributeReader attrSet) {
		return attributes.containsAttributeSet(attrSet);
	}

	/**
	 * Gets the names of all attributes in this set.
	 * 
	 * @return the attribute names as an enumeration
	 */
	public Enumeration getAttributeNames() {
		return attributes.getAttributeNames();
	}

	/**
	 * transient: not written by default serialization.
	 */
	private transient AttributeReader attributes;

	/**
	 * Adds an attribute to the set.
	 * 
	 * @param name
	 *            the attribute name
	 * @param value
	 *            the attribute value
	 */
	public void addAttribute(Object name, Object value) {
		// The context returns a new set that replaces the current one. Listeners are notified on
		// every call, even if the value did not change.
		attributes = context.addAttribute(attributes, name, value);

		notifyListeners();
	}

	/**
	 * Adds a set of attributes to the element. If any of these attributes are
	 * already defined, they will be replaced.
	 * 
	 * @param attr
	 *            the attribute set
	 */
	public void addAttributes(AttributeReader attr) {
		attributes = context.addAttributes(attributes, attr);

		notifyListeners();
	}

	/**
	 * Merges a set of attributes into the element, overriding any of the
	 * attributes already in the set.
	 * 
	 * @param attr
	 *            the attribute set
	 */
	public void mergeAttributes(AttributeReader attr) {
		// Same operation as addAttributes.
		attributes = context.addAttributes(attributes, attr);
		notifyListeners();
	}

	/**
	 * Removes an attribute from the set.
	 * 
	 * @param name
	 *            the attribute name
	 */
	public void removeAttribute(Object name) {
		attributes = context.removeAttribute(attributes, name);

		notifyListeners();
	}

	/**
	 * Removes a set of attributes for the element.
	 * 
	 * @param names
	 *            the set of attribute names
	 */
	public void removeAttributes(Enumeration names) {
		attributes = context.removeAttributes(attributes, names);

		notifyListeners();
	}

	/**
	 * Removes a set of attributes for the element. Passing this style itself
	 * removes all attributes.
	 * 
	 * @param attrs
	 *            the set of attributes
	 */
	public void removeAttributeSet(AttributeReader attrs) {
		AttributeContext context = this.context;

		// Compared by identity: only this exact style clears everything. Any other set removes
		// just the attributes it holds.
		if (attrs == this) {
			attributes = context.getEmptySet();
		} else {
			attributes = context.removeAttributes(attributes, attrs);
		}

		notifyListeners();
	}

	/**
	 * Returns the attribute set of the delegate.
	 * 
	 * @return the attribute set
	 */
	public AttributeReader getAttributeSet() {
		return attributes.getAttributeSet();
	}

	/**
	 * Sets the parent of the set.
	 * 
	 * @param parent
	 *            the parent attribute set, or null to remove it
	 */
	public void setResolveParent(AttributeReader parent) {
		// A null parent removes the RESOLVER attribute.
		if (parent != null) {
			addAttribute(TextAttributes.RESOLVER, parent);
		} else {
			removeAttribute(TextAttributes.RESOLVER);
		}
	}
}
