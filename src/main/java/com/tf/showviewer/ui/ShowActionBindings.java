/*
 * Builds the viewer's keystroke-to-action-id InputMap and a ShowActionMap of actions, then
 * installs copies of the input map on components. initialize must run first: it stores the
 * application, then builds the input map and the action map in that order. Which actions are
 * created depends on application.isViewerMode(): viewer mode gets the fill actions and the
 * selection-enabled actions, editor mode gets the color actions, all action groups and the extra
 * menu actions that are decorated here. Actions are stored by numeric id, and the menu extras also
 * by name. installBindings throws if the action map is absent, and dispose clears and drops both
 * maps.
 */
package com.tf.showviewer.ui;

import com.tf.common.security.TFAclManager;
import com.tf.drawing.ActionDecorator;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.ShowActionMap;
import com.tf.showviewer.common.ShowStrings;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * A utility class that creates and installs the
 * inputmap and actionmap for the Showviewer.
 * 
 */
public class ShowActionBindings {
    /** the action map */
    protected ShowActionMap actionMap = null;
    
    /** the input map */
    protected InputMap inputMap = null;
    
    /** a reference to the main program */
    protected IShowApplication application;
    
    /** creates the action and input bindings */
    public void initialize(IShowApplication application) {
        // The application must be set before createActionMap, which reads isViewerMode and binds
        // each action's UI states to it.
        this.application = application;
        createInputMap();
        createActionMap();
    }
    
    /** clean up */
    public void dispose() {
        // After dispose both maps are null, so installBindings throws and getAction fails until
        // initialize runs again.
        if (inputMap != null) {
            inputMap.clear();
            inputMap = null;
        }
        if (actionMap != null) {
            actionMap.clear();
            actionMap = null;
        }
    }
    
    /** create the input map */
    protected void createInputMap() {
        inputMap = new InputMap();
        
        // Each row is one group of action ids; every id in every row is checked for an
        // accelerator.
        int[][] actionIds = {
            ShowActionConstant.GROUPING_ACTION_IDS, ShowActionConstant.ORDER_ACTION_IDS, ShowActionConstant.AUTOSHAPE_ACTION_IDS,
                    ShowActionConstant.INSERT_ACTION_IDS, ShowActionConstant.CLIPART_ACTION_IDS, ShowActionConstant.BITMAP_ACTION_IDS,
                    ShowActionConstant.FORMAT_ACTION_IDS, ShowActionConstant.MEDIA_ACTION_IDS, ShowActionConstant.TEXT_ACTION_IDS,
                    ShowActionConstant.TEXTBOX_ACTION_IDS, ShowActionConstant.FLICKR_ACTION_IDS, ShowActionConstant.TABLE_ACTION_IDS
        };
        for (int i = 0, ii = actionIds.length; i < ii; i++) {
            for (int j = 0, jj = actionIds[i].length; j < jj; j++) {
                KeyStroke ks = ShowAcceleratorKeyFactory.getKeyStroke(actionIds[i][j]);
                // A keystroke with neither a key code nor modifiers means the id has no
                // accelerator, so it is left out of the map.
                if (ks.getKeyCode() != KeyEvent.VK_UNDEFINED || ks.getModifiers() != 0) {
                    
                    // The value is the boxed action id; Swing looks this value up in the
                    // component's action map, so a key only works if an action is stored under the
                    // matching key.
                    inputMap.put(ks, new Integer(actionIds[i][j]));
                }
            }
        }
       
    }
    
    /** Create actionMap(edit menu, insert menu actions). */
    @SuppressWarnings("unchecked")
    protected void createActionMap() {
        actionMap = new ShowActionMap();
        ShowAction action;
        
        // The editor gets the color menu actions, the viewer the fill menu actions.
        int[] ids = (!application.isViewerMode()) ? ShowActionConstant.COLOR_ACTION_IDS :
            ShowActionConstant.FILL_ACTION_IDS;
        
        for (int i = 0, ie = ids.length; i < ie; i++) {
            action = ShowActionCreater.createMenuAction(ids[i]);
            
            // createMenuAction may return null; such ids get no entry and no UI-state binding.
            if (action != null) {
                actionMap.putAction(ids[i], action);
                action.bindUIStates(application);
            }
        }
        
        // create button actions
        if( this.application.isViewerMode()) {
            // Viewer mode creates only the selection-enabled actions, passing the viewer flag to
            // the factory.
            ids = ShowActionConstant.SELECTION_ENABLED_IDS;
            
            for(int i=0; i<ids.length; i++) {
                action = ShowActionCreater.createAction(ids[i],  this.application.isViewerMode());
                if(action != null) {
                    actionMap.putAction(ids[i], action);
                    action.bindUIStates(application);
                }
            }
        // Editor Mode
        } else {           
            // Editor mode creates every id in every action group; null results are skipped as
            // above.
            int[][] ids2 = ShowActionConstant.ACTION_ID_GROUPS;
            for( int i = 0, ie = ids2.length; i < ie; i++) {
                for( int j = 0, je = ids2[i].length; j < je; j++) {
                    action = ShowActionCreater.createAction(ids2[i][j], application.isViewerMode());
                    
                    if( action != null) {
                        actionMap.putAction(ids2[i][j], action);
                        action.bindUIStates(application);
                    }
                }
                action = null;
            }
            
            // Must come after the loop above, because createMenuActions reads actions back from
            // actionMap by id to decorate them.
            createMenuActions();
            
        }
        
    }
    
    /** Create additional actions used in menu. */
    @SuppressWarnings("unchecked")
    private void createMenuActions() {
        // ids and names are parallel arrays indexed together, so names must be at least as long as
        // ids.
        int[] ids = ShowActionConstant.TABLE_ACTION_IDS;
        String[] names = ShowActionConstant.ACTION_NAMES;
        
        for(int i=0; i<ids.length; i++) {
            // An id is skipped when its permission is 2 or it has no name.
            if(TFAclManager.getManager(3).getPermission(ShowActionCreater.getActionCommandKey(ids[i])) != 2 && names[i] != null) {
                Action action = actionMap.getAction(ids[i]);
                // Every decorated action is marked small except FILLCOLOR and FONTCOLOR.
                boolean isSmall = true;
                
                if(names[i].equals("FILLCOLOR") ||
                        names[i].equals("FONTCOLOR")) {
                    isSmall = false;
                }
                
                ActionDecorator.decorate(action, names[i], isSmall, true);
                
                String s = "";
                // Ids 263 to 266 get their name, mnemonic, command key and status description from
                // ShowStrings; the mnemonic is the first character of the mnemonic string. Other
                // ids keep only the decoration.
                switch(ids[i]) {
                    case 263:
                        // For 263 to 265 the name gets the mnemonic suffix and then an ellipsis.
                        int mnemonic = ShowStrings.getString("IDS_MENU_INSERT_CLIPART_MNEMONIC").charAt(0);
                        action.putValue("Name", ShowActionCreater.appendEllipsis(ShowStrings.getString("IDS_MENU_INSERT_CLIPART") + ShowActionCreater.mnemonicSuffix(mnemonic)));
                        action.putValue("MnemonicKey", Integer.valueOf(mnemonic));
                        action.putValue("ActionCommandKey", ShowActionCreater.getMenuPath(ids[i]));
                        action.putValue("LongDescription", ShowStrings.getString("IDS_MENUSTATUS_INSERT_PICTURE_CLIPART"));
                        break;
                    case 264:
                        mnemonic = ShowStrings.getString("IDS_MENU_INSERT_FROMFILE_MNEMONIC").charAt(0);
                        action.putValue("Name", ShowActionCreater.appendEllipsis(ShowStrings.getString("IDS_MENU_INSERT_FROMFILE") + ShowActionCreater.mnemonicSuffix(mnemonic)));
                        action.putValue("MnemonicKey", Integer.valueOf(mnemonic));
                        action.putValue("ActionCommandKey", ShowActionCreater.getMenuPath(ids[i]));
                        action.putValue("LongDescription", ShowStrings.getString("IDS_MENUSTATUS_INSERT_PICTURE_FROMFILE"));
                        break;
                    case 265:
                        mnemonic = ShowStrings.getString("IDS_MENU_INSERT_FROMFLICKR_MNEMONIC").charAt(0);
                        action.putValue("Name", ShowActionCreater.appendEllipsis(ShowStrings.getString("IDS_MENU_INSERT_FROMFLICKR") + ShowActionCreater.mnemonicSuffix(mnemonic)));
                        action.putValue("MnemonicKey", Integer.valueOf(mnemonic));
                        action.putValue("ActionCommandKey", ShowActionCreater.getMenuPath(ids[i]));
                        action.putValue("LongDescription", ShowStrings.getString("IDS_MENUSTATUS_INSERT_PICTURE_FLICKR"));
                        break;
                    // The text box action has no ellipsis; appendMnemonic returns the action used
                    // from here on.
                    case 266:
                        action.putValue("Name", ShowStrings.getString("IDS_MENU_INSERT_TEXTBOX"));
                        action.putValue("MnemonicKey", new Integer(ShowStrings.getString("IDS_MENU_INSERT_TEXTBOX_MNEMONIC").charAt(0)));
                        action.putValue("ActionCommandKey", ShowActionCreater.getMenuPath(ids[i]));
                        action.putValue("LongDescription", ShowStrings.getString("IDS_MENUSTATUS_INSERT_TEXTBOX"));
                        action = ShowActionCreater.appendMnemonic(action);
                        break;
                    default:
                        break;
                }
                // read-only actions are disabled
                if(TFAclManager.getManager(3).getPermission(ShowActionCreater.getActionCommandKey(ids[i])) == 4) {
                    action.setEnabled(false);
                }
                
                // The action is stored again under its name, so it is reachable both by id and by
                // name.
                actionMap.put(names[i], action);
                
            }
        }
        
    }
    
    /**
     * Swing requires a ComponentInputMap tied to the component as parent for
     * WHEN_IN_FOCUSED_WINDOW, so each copy is built for the target component; a null base gives
     * null.
     */
    private ComponentInputMap copyInputMap(InputMap base, JComponent component) {
        ComponentInputMap cim = new ComponentInputMap(component);
        
        if (base == null)
            return null;
        KeyStroke[] allKeys = base.allKeys();
        // Copies every keystroke with its action id value.
        for (int i = 0; i < allKeys.length; i++) {
            cim.put(allKeys[i], base.get(allKeys[i]));
        }
        
        return cim;
    }
    
    /*
     * Return input map
     */
    public InputMap getInputMap() {
        return inputMap;
    }
    
    /*
     * Return actionMap
     */
    public ShowActionMap getActionMap() {
        return actionMap;
    }
    
    /** Binds the inputmap and actionmap to the given component */
    public void installBindings(JComponent target) {
        // Each of the three focus conditions gets its own copy as parent, so bindings the
        // component already has take precedence over these.
        if (actionMap != null) {
            target.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).setParent(
                    copyInputMap(inputMap, target));
            
            target.getInputMap(JComponent.WHEN_FOCUSED).setParent(
                    copyInputMap(inputMap, target));
            
            target.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).setParent(
                    copyInputMap(inputMap, target));
            // Replaces the component's whole action map with the shared one.
            target.setActionMap(actionMap);
        } else
            throw new IllegalArgumentException("Can not get ShowActionMap from given IShow");
    }
    
    /**
     * Needs initialize first; before it or after dispose actionMap is null.
     */
    public Action getAction(int id) {
        return actionMap.getAction(id);
    }
}
