package com.tf.showviewer.ui;

import com.tf.common.control.TFComboBox;
import com.tf.common.i18n.LocaleUtil;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.ZoomableDocumentView;
import com.tf.showviewer.documentview.slides.SlideSorterPanel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class SVSZoomComboBox extends TFComboBox {

    protected IShowApplication showApplication;

    /*
     * zoom combo box values
     */
    public static String[] aZoom = new String[] { "400", "300", "200", "150" };
    /**
     * Lower zoom presets, in percent; outline, slide sorter and notes views list only these.
     */
    public static String[] bZoom = new String[] { "100", "75", "66", "50", "33", "25" };
    /**
     * Item text that selects fit-to-window zoom instead of a number.
     */
    public static String FIT = ShowStrings.getString("IDS_ETC_ZOOM_FITRADIO");
    
    protected ZoomComboListener comboListener;
    
    // Bounds of the zoom factor accepted from the combo box
    protected int MIN_FACTOR = 10;
    /**
     * Limits for values typed into the editor; revalidateZoomItems narrows them to 20..100 for
     * outline, slide sorter and notes views.
     */
    protected int MAX_FACTOR = 400;

    /**
     * Set while an up or down arrow key changes the selection.
     */
    private boolean isArrowKeyPressed;
    
    public SVSZoomComboBox(IShowApplication app) {
        showApplication = app;
        setEditable(true);
        setFocusable(true);
        // Eleven rows fit the full default list (4 + 6 presets plus the fit item) without
        // scrolling.
        setMaximumRowCount(11);
        setDefaultZoomItems();
        initListener();
    }

    protected void initListener() {
        /*
         * Control combo actions according to editing of text field
         */
        getEditor().getEditorComponent().addMouseListener(showApplication.getUIContainerManager());

        comboListener = new ZoomComboListener(this);
        addActionListener(comboListener);
        addItemListener(comboListener);

        // The Escape handler that restores the current zoom text is installed only in read-only
        // mode.
        if (ShowViewerUtils.isReadOnlyMode()) {
            getEditor().getEditorComponent().addKeyListener(new ZoomEditorKeyListener(this));
        }

        addPopupMenuListener(new ZoomPopupListener(this));

        initFocusListener();
    }
    
    protected void initFocusListener() {
    	getEditor().getEditorComponent().addFocusListener(new ZoomEditorFocusListener(this));
    }

    @Override
    public boolean isFocusTraversable() {
        // Keeps the combo box out of Tab traversal while still allowing it to take focus directly.
        return false;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    private void setDefaultZoomItems() {
        // Set Initial items of ComboBox
        for (int i = 0; i < aZoom.length; i++) {
            // should follow the language standard.
            if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                // Turkish places the percent sign in front of the number, as in "%100"; the
                // parsing in zoomSelected relies on this.
                addItem("%" + aZoom[i]);
            } else {
                addItem(aZoom[i] + "%");
            }
        }
        for (int i = 0; i < bZoom.length; i++) {
            if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                addItem("%" + bZoom[i]);
            } else {
                addItem(bZoom[i] + "%");
            }
        }
        addItem(FIT);
        // Nothing is selected at start, so the first pick always counts as a change.
        setSelectedIndex(-1);
    }

    public void revalidateZoomItems() {
        // The listeners are removed and the box is made uneditable while the items are rebuilt, so
        // removing and adding items does not start zoom changes.
        setEditable(false);
        removeActionListener(comboListener);
        removeItemListener(comboListener);
        removeAllItems();

        // backup previous zoom factor to reuse
        int zoom = getCurrentDocumentView().getZoom();

        // To support SlideSorterView
        if (getCurrentDocumentView().isOutlineView() || getCurrentDocumentView().isSorterView() || getCurrentDocumentView().isNotesView()) {
            for (int i = 0; i < bZoom.length; i++) {
                if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                    addItem("%" + bZoom[i]);
                } else {
                    addItem(bZoom[i] + "%");
                }
            }
            MIN_FACTOR = 20;
            MAX_FACTOR = 100;
        } else {
            for (int i = 0; i < aZoom.length; i++) {
                if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                    addItem("%" + aZoom[i]);
                } else {
                    addItem(aZoom[i] + "%");
                }
            }
            for (int i = 0; i < bZoom.length; i++) {
                if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                    addItem("%" + bZoom[i]);
                } else {
                    addItem(bZoom[i] + "%");
                }
            }
            addItem(FIT);
            MIN_FACTOR = 10;
            MAX_FACTOR = 400;
        }
        
        // The text is written later on the event thread, after the listeners are back in place.
        setSelectedIndex(-1);
        // update zoom factor with backup
        setZoomTextLater(zoom);

        setEditable(true);
        addActionListener(comboListener);
        addItemListener(comboListener);		
    }

    private void setZoomTextLater(final int zoom) {
        SwingUtilities.invokeLater(new ZoomTextUpdater(this, zoom));
    }

    public void setZoomText(final int zoom) {
        // Set Text of zoom combobox. But if DocumentView is not seleceted one,
        // we ignore the request because this request come from not seleceted
        // one, it is previous one of current selected DocumentView.
        if (getCurrentDocumentView() != showApplication.getIBasePane().getDocumentView()) {
            // Calls from a document view that is no longer current are ignored, unless
            // setZoomToFitAtDocumentView has set view for the length of that call.
            return;
        }
        // Zero or negative zoom values leave the text as it is.
        if (zoom <= 0) {
            return;
        }
        if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
            ((JTextField) getEditor().getEditorComponent()).setText("%" + String.valueOf(zoom));
        } else {
            ((JTextField) getEditor().getEditorComponent()).setText(String.valueOf(zoom) + "%");
        }
    }

    private int getCheckedFactor(String str) {
        int ret = -1;
        // A trailing "%" is removed before parsing, so "150%" and "150" give 150. A leading "%"
        // is removed as well, so "%150" gives 150. Parsed values are clamped, so "900" becomes MAX_FACTOR
        // (400 by default) and "5" becomes MIN_FACTOR.
        if (str.endsWith("%")) {
            try {
                ret = Integer.parseInt(str.substring(0, str.length() - 1));
                if (ret < MIN_FACTOR) {
                    ret = MIN_FACTOR;
                }
                if (ret > MAX_FACTOR) {
                    ret = MAX_FACTOR;
                }
            } catch (Exception e) {
                // no ShowLog need
                ret = -1; // wrong factor
            }
        } else {
            try {
                ret = Integer.parseInt(str.startsWith("%") ? str.substring(1) : str);
                if (ret < MIN_FACTOR) {
                    ret = MIN_FACTOR;
                }
                if (ret > MAX_FACTOR) {
                    ret = MAX_FACTOR;
                }
            } catch (Exception e) {
                // no ShowLog need
                ret = -1; // wrong factor
            }
        }
        return ret;
    }

    /**
     * While not null, this replaces the application's current document view for every lookup in
     * this class.
     */
    DocumentView2 view;
 
    public void setZoomToFitAtDocumentView(DocumentView2 view) {
    	if(view.supportsFitZoom()){
	    	// view is set only for these two calls so they act on the given view; it is cleared
	    	// afterwards.
	    	this.view = view;	    	
	    	setZoomFactor(((ZoomableDocumentView)view).getFitZoom(), true);
	        setZoomText(view.getZoom());
	        this.view = null;
    	}
    }

    private void zoomChange(int factor) {
        // To support SlideSorterPanel (the slides pane) and the slide sorter, which lays out again
        if (getCurrentDocumentView() instanceof SlideSorterPanel) {
            ((SlideSorterPanel) getCurrentDocumentView()).zoomTo(factor);
        } else if (getCurrentDocumentView().isSorterView()) {
            ((SlideSorterView) getCurrentDocumentView()).onZoomChanged(factor);
        } else {
            getCurrentDocumentView().setZoom(factor);
        }
    }

    public void setZoomFactor(int factor, boolean fitMode) {
        setFitState(fitMode);
        setZoomText(factor);
    	zoomChange(factor);
    }

    protected void returnFocus() {
        // Return focus into document
        if (getCurrentDocumentView() != null) {
            getCurrentDocumentView().requestFocus();
        }
    }

    private void setFitState(boolean value) {
        if (getCurrentDocumentView().supportsFitZoom()) {
            ((ZoomableDocumentView) getCurrentDocumentView()).setFitMode(value);
        }
    }

    /**
     * <p>Override not to fall it into recursive Event generating loop.</p>
     * 
     * @param b true to set this zoom combobox enable. 
     */
    @Override
    public void setEnabled(boolean b) {
        // Calls that would not change the state are skipped, so no extra events are fired.
        if (b != isEnabled()) {
            super.setEnabled(b);
        }
    }

    /**
     * After this called, this instance can not function as was expected.
     */
    public void clean() {
        this.showApplication = null;
    }

    /**
     * <p>While an up or down arrow key is pressed, the item listener is removed
     * and added again after the key binding is processed.</p>
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
	
        // KeyCode of UP Arrow is VK_UP and that of DOWN is VK_DOWN
        // In order to handle only when UP or DOWN pressed,
        // uses OR expression.
        if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {

            // The item listener is removed while the arrow key moves the selection, so stepping
            // through items does not zoom on each step. The flag allows zoomEdited to act on a
            // value that matches a list item.
            if (pressed) {
                removeItemListener(comboListener);
                isArrowKeyPressed = true;
                boolean ret = super.processKeyBinding(ks, e, condition, pressed);
                addItemListener(comboListener);

                return ret;
            }
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        	ShowLog.info("ESCAPE");
        }

        return super.processKeyBinding(ks, e, condition, pressed);
    }

    private void zoomEdited(JComboBox cb, JTextField tf) {
    	
    	// Action events that arrive when the editor does not have focus, or for the selection
    	// zoomSelected clears (Fit), are ignored.
    	if (!tf.hasFocus() || cb.getSelectedItem() == null) {
    		return;
    	}
	  
	  
    	String strZoom = cb.getSelectedItem().toString();
	    int i, j;
        boolean findList = false;
	    
	    j = cb.getItemCount();
	    // seach for same factor string
	    for (i = 0; i < j; i++) {
	        if (strZoom.equals(cb.getItemAt(i).toString())) {
	            findList = true;
	            break;
	        }
	    }
	    // to pass cancel event generated by <Esc> key
	    if ((!findList) || findList && isArrowKeyPressed) {
	        // relaxed check
	        int nowZoom = getCurrentDocumentView().getZoom();
	        int newZoom = getCheckedFactor(strZoom);	        
	        
	        // For the fit item, the fit zoom is applied when known and different from the current
	        // zoom; otherwise the text is reset to the current zoom and this returns.
	        if (strZoom.equals(FIT)) {
	            setFitState(true);
	            int fitZoom = -1;
	            if (getCurrentDocumentView().supportsFitZoom()) {
	                fitZoom = ((ZoomableDocumentView) getCurrentDocumentView()).getFitZoom();
	            }

	            if ((fitZoom != -1) && (fitZoom != nowZoom)) {
	                cb.setSelectedIndex(-1);
	                setZoomTextLater(fitZoom);
	                zoomChange(fitZoom);
	            } else {
	                // just check zoom combo string form
	                setZoomTextLater(nowZoom);

	                returnFocus();
	                return;
	            }
	        } else {
	            // cancel zooming
	            if (newZoom == -1) {
	                // Invalid text is replaced at once by the current zoom.
	                setZoomText(nowZoom);
	            } else {
	                setFitState(false);
	                setZoomTextLater(newZoom);
	                zoomChange(newZoom);
	            }
	        }
	        returnFocus();
	        // Turns off flag
	        isArrowKeyPressed = false;
	    }
    }

    /**
     * <P>Applies the zoom factor selected in the combo box.</P>
     * 
     * @param cb ComboBox instance this class having
     * @param tf TextField instance this class having
     */
    private void zoomSelected(JComboBox cb, JTextField tf) {
        // -1 comes from programmatic clearing of the selection and is ignored.
        if (cb.getSelectedIndex() == -1) {
            return;
        }

        int nowZoom = getCurrentDocumentView().getZoom();
        int fitZoom = -1;

        if (cb.getSelectedItem().toString().equals(FIT)) {
            // if user select "Fit" in Combobox.
            setFitState(true);

            if (getCurrentDocumentView().supportsFitZoom()) {
                fitZoom = ((ZoomableDocumentView) getCurrentDocumentView()).getFitZoom();
            }

            // Zoom is applied only when a fit zoom is known and differs from the current zoom;
            // otherwise the text is just restored.
            if ((fitZoom != -1) && (fitZoom != nowZoom)) {
                cb.setSelectedIndex(-1);
                setZoomTextLater(fitZoom);
                zoomChange(fitZoom);
            } else {
                setZoomTextLater(nowZoom);
                // Return focus into document
                returnFocus();
                return;
            }
        } else {
            int factor = 0;

            // should follow the language standard.
            if (LocaleUtil.getLocale().toString().equals("tr_TR")) {
                // The number is read from the editor text, not from the item, using the locale's
                // sign position. Text without "%" would throw an exception here.
                factor = Integer.parseInt(tf.getText().substring(tf.getText().indexOf('%') + 1, tf.getText().length()));
            } else {
                factor = Integer.parseInt(tf.getText().substring(0, tf.getText().indexOf('%')));
            }

            setFitState(false);
            zoomChange(factor);
        }

        returnFocus();
    }

	public DocumentView2 getCurrentDocumentView() {
     	if(view == null){
     		return showApplication.getIBasePane().getDocumentView();
     	}else{
     		return view;
     	}
	}
    
    class ZoomComboListener implements ActionListener, ItemListener {
        
        private final SVSZoomComboBox parent;

        ZoomComboListener(SVSZoomComboBox parent) {
            this.parent = parent;
        }

        public void actionPerformed(final ActionEvent e) {
            final JTextField zoomTextField = ((JTextField) getEditor().getEditorComponent());
            final JComboBox cb = (JComboBox) e.getSource();		    
            if (cb.isEditable()) {
                zoomEdited(cb, zoomTextField);
            } else {
                zoomSelected(cb, zoomTextField);
            }	    
        }

        public void itemStateChanged(final ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                final JTextField zoomTextField = ((JTextField) getEditor().getEditorComponent());
                zoomSelected((JComboBox) e.getSource(), zoomTextField);
            }

        }

    }
    
    class ZoomEditorFocusListener implements FocusListener {
        
    	private final SVSZoomComboBox parent;
    	
    	ZoomEditorFocusListener(SVSZoomComboBox parent) {
            this.parent = parent;
        }

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            final int currZoom = parent.getCurrentDocumentView().getZoom();
            // Losing focus brings back the actual current zoom, so partly typed text is dropped.
            parent.setZoomTextLater(currZoom);
            parent.returnFocus();
        }

    }
  
    class ZoomEditorKeyListener extends KeyAdapter {
        
    	private final SVSZoomComboBox parent;
    	
    	ZoomEditorKeyListener(SVSZoomComboBox parent) {
            this.parent = parent;
        }

        public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                JTextField zoomTextField = ((JTextField) getEditor().getEditorComponent());
                int currZoom = parent.getCurrentDocumentView().getZoom();
                setZoomTextLater(currZoom);
                // Return focus into document
                returnFocus();
                zoomTextField.selectAll();
            }		

        }
        
      }

    class ZoomPopupListener implements PopupMenuListener {
        
    	private final SVSZoomComboBox parent;
    	
    	ZoomPopupListener(SVSZoomComboBox parent) {
            this.parent = parent;
        }

        public void popupMenuCanceled(final PopupMenuEvent e) {
            final JTextField zoomTextField = ((JTextField) getEditor().getEditorComponent());
			// The listeners are removed while focus goes back to the editor so that cancelling the
			// popup does not trigger a zoom.
			parent.removeActionListener(comboListener);
			parent.removeItemListener(comboListener);
			zoomTextField.requestFocus();
			parent.addActionListener(comboListener);
			parent.addItemListener(comboListener);
        }

        public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {            
        }

        public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
        }

    }

    class ZoomTextUpdater implements Runnable {
        
    	private final SVSZoomComboBox parent;
        private final int zoom;
        
        ZoomTextUpdater(SVSZoomComboBox parent, int zoom) {
        	this.parent = parent;
        	this.zoom = zoom;
        }

		public void run() {
			parent.setZoomText(zoom);
		}
    	
    }

}
