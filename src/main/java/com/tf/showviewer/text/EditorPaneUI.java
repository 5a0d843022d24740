package com.tf.showviewer.text;

import java.beans.PropertyChangeEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * The UI for editor components.
 * <p>
 * The UI installs the actions of the editor kit of the
 * component being managed.  When the editor kit changes,
 * the actions installed from the previous kit are removed
 * and the actions of the new kit are added.
 */
public class EditorPaneUI extends BasicTextUI {


    /**
     * Creates a UI for the component.
     *
     * @param c the component
     * @return the UI object
     */
    public static ComponentUI createUI(JComponent c) {
	return new EditorPaneUI();
    }

    /**
     * Fetches the name used as a key to lookup properties through the
     * UIManager.  This is used as a prefix to all the standard
     * text properties.
     *
     * @return the name ("EditorPane")
     */
    @Override
    protected String getPropertyPrefix() {
	return "EditorPane";
    }

    @Override
    public TextEditorKit getEditorKit(LineContext tc) {
	// This cast assumes the managed component is always a LineContext; any other component fails
	// here with a ClassCastException.
	LineContext part = (LineContext) getComponent();
	return part.getEditorKit();
    }

    
    @Override
    ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();
        Action cutAction = TransferHandler.getCutAction();
        Action copyAction = TransferHandler.getCopyAction();
        Action pasteAction = TransferHandler.getPasteAction();

        // The action map is keyed by each action's NAME value, so a later put under an existing
        // name replaces the earlier action.
        map.put("requestFocus", new RequestFocusAction(this));
        TextEditorKit editorKit = getEditorKit(getComponent());

        if (editorKit != null) {
	    Action[] actions = editorKit.getActions();
	    if (actions != null) {
	        this.addActions(map, actions);
	    }
	}
	
	// copy & paste & cut come from the TransferHandler
	map.put(cutAction.getValue(Action.NAME), cutAction);
	map.put(copyAction.getValue(Action.NAME), copyAction);
	map.put(pasteAction.getValue(Action.NAME), pasteAction);

        return map;
    }

    /**
     * React to a property change notification. When the
     * "editorKit" property changes, remove the current
     * EditorKit actions from the UIs ActionMap (if any), and then
     * add the new EditorKit actions to the UIs ActionMap (if any).
     *
     * @param evt the property change event
     */
    @Override
    protected void handlePropertyChange(PropertyChangeEvent evt) {
	String name = evt.getPropertyName();
	
	if (name.equals("editorKit")) {
	    ActionMap map = 
		    SwingUtilities.getUIActionMap(getComponent());

	    if (map != null) {
		Object oldValue = evt.getOldValue();
		
		// The old kit's actions are removed by name before the new kit's are added, so a name
		// shared by both ends up bound to the new kit's action.
		if (oldValue instanceof TextEditorKit) {
		    Action[] actions =((TextEditorKit)oldValue).getActions();
		    if (actions != null) {
			this.removeActions(map, actions);
		    }
		}
		
		Object newValue = evt.getNewValue();
		
		if (newValue instanceof TextEditorKit) {
		    Action[] actions =((TextEditorKit)newValue).getActions();
		    if (actions != null) {
			this.addActions(map, actions);
		    }
		}
	    }
	    // The action map is rebuilt after a kit change and also when the editable state changes.
	    updateActionMap();	
	} else if("editable".equals(evt.getPropertyName())) {
        updateActionMap();
    }
    }
    
    /**
     * Removes all the actions in <code>actions</code> from <code>map</code>,
     * where the key is the <code>Action.NAME</code> of the Action.
     */
    void removeActions(ActionMap map, Action[] actions) {
	for (Action action : actions) {
	    Object name = action.getValue(Action.NAME);
	    map.remove(name);
	}
    }

    /**
     * Adds all the <code>actions</code> into <code>map</code>, where
     * the key is the <code>Action.NAME</code> of the <code>Action</code>.
     */
    void addActions(ActionMap map, Action[] actions) {
	for (Action action : actions) {
	    Object name = action.getValue(Action.NAME);
	    map.put(name, action);
	}
    }
}
