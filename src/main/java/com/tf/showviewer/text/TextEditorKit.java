package com.tf.showviewer.text;

import javax.swing.Action;
import javax.swing.event.EventListenerList;

import com.tf.showviewer.text.view.ViewFactory;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Element;

/**
 * Editor kit of the show viewer text. It provides the input attributes, the
 * document model, the view factory and the actions.
 */
public class TextEditorKit extends BaseEditorKit {

    /** Shared view factory. */
    private static final ViewFactory painter = new TextViewFactory(); 

    /**
     * this is the root element that models text for editor kit.
     */
    Element rootElement = null;
    /**
     * Cleared together with rootElement in deinstall and clone.
     */
    Element lastElement = null;

    /**
     * this model input attrs
     */
    MutableAttributeSet inputAttributes;

    /**
     * One listener per kit, registered for both editor and property change events.
     */
    private EditorChangeListener documentListener;

    /**
     * The event listener list.
     */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * No additional actions.
     */
    private static final Action[] EMPTY_ACTIONS = new Action[0];

    /**
     * Creates the listener and the input attributes.
     */
    public TextEditorKit() {
        createListener();
        createInputAttributes();
    }

    /**
     * Returns the input attributes after removing the field and soft break
     * attributes and resetting the complex-script font index.
     */
    @Override
    public MutableAttributeSet getInputAttributes() {
        // Strips field and soft break attributes on every call, so new typing never inherits them.
        // The complex-script font index is reset to 0 each time. The same instance is changed and
        // returned.
        inputAttributes.removeAttribute(TextAttributes.FIELD);
        inputAttributes.removeAttribute(TextAttributes.FIELD_DATE_TYPE);
        inputAttributes.removeAttribute(TextAttributes.FIELD_TYPE);
        inputAttributes.removeAttribute(TextAttributes.SOFT_BREAK);
        inputAttributes.removeAttribute(TextAttributes.FIELD_DATA);

        inputAttributes.addAttribute(TextAttributes.FONT_INDEX_CS, Integer.valueOf(0));

        return inputAttributes;
    }

    /**
     * Gets the root element associated with editor kit
     * 
     * @return the root element
     */
    public Element getRootElement() {
        return rootElement;
    }

    /**
     * Fetch the list of actions supported by TextEditorKit, which are the
     * actions of the super class.
     */
	@Override
    public Action[] getActions() {
        // Merging with an empty array yields the super class actions only.
        return TextAction.mergeActions(super.getActions(), EMPTY_ACTIONS);
    }    

    /** Creates a new document model. */
	@Override
    public DocumentModel createDocument() {
        // Returns a new document model on each call, not a view factory.
        return new DocumentModel();
    }
    
    /** called while install */
	@Override
    public void install(LineContext c) {
        c.addEditorListener(documentListener);
        c.addPropertyChangeListener(documentListener);
    }
    
    /** called while deinstall */
	@Override
    public void deinstall(LineContext c) {
        c.removeEditorListener(documentListener);
        c.removePropertyChangeListener(documentListener);
        
        // The kit drops its element references once it is detached from a container.
        rootElement = null;
        lastElement = null;
    }
    
    /** Default painter */
	@Override
    public ViewFactory getViewFactory() {
        return painter;
    }

    /**
     * Replaces the attributes of the given set with the attributes of the
     * element, without the "$ename" and composed text attributes.
     * 
     * @param element
     *            the element
     * @param set
     *            the set to fill
     */
    protected void addElementAttributes(Element element, MutableAttributeSet set) {
        // Passing the set as its own argument removes its own attributes before the element
        // attributes are copied in.
        set.removeAttributes(set);
        set.addAttributes(element.getAttributes());
        set.removeAttribute("$ename");
        set.removeAttribute(TextAttributes.COMPOSED_TEXT);
    }

	/**
	 * Clones the editor kit with a new listener and new input attributes.
	 * 
	 * @return the clone
	 */
	@Override
    public Object clone() {
		// A new listener and new input attributes keep the clone from sharing them with this kit.
		// Element references start empty.
		TextEditorKit newKit = (TextEditorKit) super.clone();
		newKit.lastElement = null;
		newKit.rootElement = null;
		newKit.createListener();
		newKit.createInputAttributes();
		return newKit;
	}

    private void createInputAttributes() {
        inputAttributes = new DefaultInputAttributes(this);
    }

    private void createListener() {
        documentListener = new EditorChangeListener(this);
    }
    
    /**
     * Removes the hyperlink from the input attributes when the position is at
     * the start of its element, at the end of the document, or before text
     * without a hyperlink.
     */
    public void applyLineAttributes(DocumentModel document, int pos) {
        // Calling getInputAttributes also strips the field attributes from the set.
        MutableAttributeSet ia = getInputAttributes();
        int links = TextAttributes.getHyperlinkIndex(ia);
        if (links != -1) {
            boolean doReset = false;
            Element docElement = document.getParagraphElement(pos);
            if (pos == docElement.getStartOffset()) {
                doReset = true;
            } else if (pos < document.getLength()) {
                Element next = document.getCharacterElement(pos);
                if (TextAttributes.getHyperlinkIndex(next.getAttributes()) == -1) {
                    doReset = true;
                }
            } else {
                doReset = true;
            }
            if (doReset) {
                ia.removeAttribute(TextAttributes.HYPERLINK_INDEX);
            }
        }
    }
}
