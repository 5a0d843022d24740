/*
 * Lays out the main working area: a horizontal split with the outline/slides pane on the left and,
 * on the right, a panel holding a vertical split of the slide editor above the note input pane.
 * initLayout creates these components and stores them in the context's component registry;
 * installDividerListeners then sets minimum sizes, hooks the divider mouse listeners, and only
 * then adds the split to this panel and starts listening for resizes, so nothing shows until it is
 * called. Every later method fetches the components back from the registry by key. On each resize
 * the right panel's minimum width follows the left pane's mode and the vertical divider is put at
 * 90 percent of the height.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.laf.TFTheme;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.documentview.editor.EditorScrollPanel;
import com.tf.showviewer.documentview.noteinput.NoteInputPanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A JPanel that holds the outline/slides pane, the slide editor and
 * the note input pane in nested split panes.
 */
public class ViewerSplitPanel extends JPanel implements ComponentListener {
    
    protected static int dividerSize = 5;
    protected ShowViewContext context;
    protected Dimension minimumSize, panelMinimumSize;
    
    /**
     * Fraction of the panel height given to the editor; e.g. a height of 600 puts the vertical
     * divider at 540.
     */
    private float dividerRatio = 0.9f;
    /**
     * -1 until the first resize with a document open, then set once from dividerRatio.
     */
    private int savedDividerLocation = -1;
    
    /**
     * Left pane width chosen in initLayout.
     */
    private int dividerPosition = 270;

    /** create split panel */
    public ViewerSplitPanel(ShowViewContext context) {
        // The context must be stored before initLayout reads its registry.
        this.context = context;
        initLayout();
    }
    
    /** Create UI */
    protected void initLayout() {
        setLayout(new BorderLayout());
        
        // create 2 splits
        LayoutSplitPane split = new LayoutSplitPane(this, JSplitPane.HORIZONTAL_SPLIT);
        // Horizontal split: left pane against right panel. Vertical split: editor against notes.
        LayoutSplitPane layoutSplit = new LayoutSplitPane(this, JSplitPane.VERTICAL_SPLIT);
        ((BasicSplitPaneUI)split.getUI()).getDivider().setBackground(TFTheme.getColor(2));
        ((BasicSplitPaneUI)split.getUI()).getDivider().setCursor(ShowViewerUtils.getHorizontalSplitCursor());
        ((BasicSplitPaneUI)layoutSplit.getUI()).getDivider().setBackground(TFTheme.getColor(2));
        ((BasicSplitPaneUI)layoutSplit.getUI()).getDivider().setCursor(ShowViewerUtils.getVerticalSplitCursor());
        
        // the panes
        OutlineSlidesPanel restorePane = new OutlineSlidesPanel(context);
        // The right panel wraps the vertical split so its minimum size can be changed
        // independently.
        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BorderLayout());
        
        NoteInputPanel notePane = new NoteInputPanel(context);
        EditorScrollPanel editorPane = new EditorScrollPanel(context);
        
        // create nested splits
        split.add(rightPanel, JSplitPane.RIGHT);
        // Both sides are added by explicit constraint, so their order does not matter here.
        split.add(restorePane, JSplitPane.LEFT);
        
        rightPanel.add(layoutSplit, BorderLayout.CENTER);
        // Without constraints JSplitPane puts the first component added on top, so the editor is
        // above the notes.
        layoutSplit.add(editorPane);
        layoutSplit.add(notePane);
         
        // A new OutlineSlidesPanel starts in outline mode, so the divider starts at 270; in slides
        // mode it would use the sorter width at 50 percent zoom.
        int divLoc = 0;
        if( restorePane.getMode() == restorePane.OUTLINE_MODE ){
            divLoc = 270;
        } else  if( restorePane.getMode() == restorePane.SLIDES_MODE ){
            divLoc = restorePane.getWidthForZoom(50);
        }
        
        split.setDividerLocation(divLoc);
        dividerPosition = divLoc;
        
        // add to comp map
        ComponentRegistry compMap = context.getComponentMap();
        
        // Registered so installDividerListeners, switchUI and the resize code can fetch them
        // later.
        compMap.put(ComponentRegistry.normalHSplitKey, split);
        compMap.put(ComponentRegistry.normalVSplitKey, layoutSplit);
        compMap.put(ComponentRegistry.normalRightPanelKey, rightPanel);
        compMap.put(ComponentRegistry.restorePaneKey, restorePane);
        compMap.put(ComponentRegistry.noteInputPaneKey, notePane);
        compMap.put(ComponentRegistry.editorPaneKey, editorPane);
    }
    
    /** setup the listeners for the dividers */
    public void installDividerListeners() {
        // Expects initLayout to have registered all six components.
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
        EditorScrollPanel editorView = (EditorScrollPanel)compMap.get(ComponentRegistry.editorPaneKey);
        NoteInputPanel notePane = (NoteInputPanel)compMap.get(ComponentRegistry.noteInputPaneKey);
        LayoutSplitPane split = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        LayoutSplitPane layoutSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalVSplitKey);
        JPanel rightPanel = (JPanel)compMap.get(ComponentRegistry.normalRightPanelKey);
        
        // the restore pane and the note pane may collapse completely,
        // the editor and the right panel keep a minimum size.
        minimumSize = new Dimension(0, 0);
        // The editor and right panel keep at least the sorter's width at 100 percent zoom and 150
        // pixels height, while the left pane and notes may collapse to zero.
        panelMinimumSize = new Dimension(restorePane.getWidthForZoom(100), 150);
        restorePane.setMinimumSize(minimumSize);
        editorView.setMinimumSize(panelMinimumSize);
        rightPanel.setMinimumSize(panelMinimumSize);
        notePane.setMinimumSize(new Dimension(0, 0));
        
        // One listener, created with this panel, serves both dividers.
        DividerMouseListener rightDividerListener = new DividerMouseListener(this);
        ((BasicSplitPaneUI)split.getUI()).getDivider().addMouseListener(rightDividerListener);
        ((BasicSplitPaneUI)split.getUI()).getDivider().addMouseMotionListener(rightDividerListener);
        ((BasicSplitPaneUI)layoutSplit.getUI()).getDivider().addMouseListener(rightDividerListener);
        ((BasicSplitPaneUI)layoutSplit.getUI()).getDivider().addMouseMotionListener(rightDividerListener);
        
        // attach to panel
        this.add(split, BorderLayout.CENTER);
        
        // The split is added and resizes are tracked only from here on.
        addComponentListener(this);
    }
    
    /**
     * Switches the view state of the panels.
     * @param state the new view state from ShowViewContext
     */
    public void switchUI(int state) {
        // Applies a new view state to the editor and slides view, then to the left pane, then
        // relayouts both splits.
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
        LayoutSplitPane split = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        LayoutSplitPane layoutSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalVSplitKey);
        
        ShowLog.info("swichUI to " + state);
        // applyUI runs before onViewStateChanged, so with VIEW_STATE_HIDE the slide sorter already
        // has the new state when the left pane switches to slides.
        applyUI(state);
        
        restorePane.onViewStateChanged(state);
        
        // force a relayout of the components
        split.revalidate();
        // Both splits are revalidated because hiding or showing the separator changes their
        // contents' sizes.
        layoutSplit.revalidate();
    }
    
    /**
     * Applies the view state to the editor and the slides view.
     */
    protected void applyUI(int state) {
        // The same state value is passed to the editor's setPageIndex and to the slide sorter's
        // view mode.
        int viewState = state;
        
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
        EditorScrollPanel editorView = (EditorScrollPanel)compMap.get(ComponentRegistry.editorPaneKey);
        
        editorView.setPageIndex(viewState);
        
        // set view state of slide sorter
        restorePane.setSlidesViewMode(viewState);
    }
    
    /**
     * Set ShowSlidesPanel's view mode(outline, slides).
     * @param viewMode
     */
    public void setViewMode(int viewMode) {
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);  
        
        // The right panel's minimum size is updated before the mode changes, so the split already
        // has room for the new left pane.
        updateSlidesPanelSize(viewMode);
        restorePane.setMode(viewMode);       
    }
    
    /**
     * Get slides Panel's current view mode(integer value).
     * @return viewMode
     */
    public int getViewMode() {
        // The mode is kept by the left pane, not here.
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey); 
        return restorePane.getMode();
    }
    
    /**
     * Update slides panel's size according to its view mode(outline, slides)
     * @param viewMode
     */
    public void updateSlidesPanelSize( int viewMode ){
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
        LayoutSplitPane hSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        JPanel rightPanel = (JPanel)compMap.get(ComponentRegistry.normalRightPanelKey);
        
        // Outline: minimum right width is panel width minus 790, the divider size and 1; e.g. 1200
        // wide with a 5-pixel divider gives 1200 - 790 - 5 - 1 = 404.
        if( viewMode == OutlineSlidesPanel.OUTLINE_MODE ){
            // outline Panel
            int divLoc = getSize().width - 790 -
                    hSplit.getDividerSize() - 1; 
            // The result can be negative for a panel narrower than 796 pixels.
            panelMinimumSize = new Dimension( divLoc, 150 );
            
        } else if( viewMode == OutlineSlidesPanel.SLIDES_MODE ){
            // slides Panel
            panelMinimumSize = new Dimension( getSize().width - restorePane.getWidthForZoom(100) -
                    hSplit.getDividerSize() - 1, 150 );
            
            // if outline width is bigger then restorePane.getWidthForZoom(100), call setOutlineDividerLocation.
            if( getOutlineDividerLocation() > restorePane.getWidthForZoom(100)){
                // Slides: minimum right width is panel width minus the sorter's 100 percent zoom
                // width, the divider and 1 (e.g. 1200 - 200 - 5 - 1 = 994), and a wider left pane
                // is narrowed to that zoom width.
                setOutlineDividerLocation( restorePane.getWidthForZoom(100) );
            }
        }
        // The right panel's minimum size is set in either mode; for any other mode the previous
        // minimum is applied again.
        rightPanel.setMinimumSize(panelMinimumSize);
    }
    
    /** 
     * Set outlineDividerLocation
     * @param location
     */
    public void setOutlineDividerLocation( int location ){
        // Moves the horizontal split's divider, which sets the left pane's width.
        ComponentRegistry compMap = context.getComponentMap();
        LayoutSplitPane hSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        
        hSplit.setDividerLocation( location );
    }
    
    /**
     * get the divider location of the horizontal split.
     * @return the horizontal split's divider location
     */
    public int getOutlineDividerLocation() {
        // The horizontal divider location equals the left pane's current width.
        ComponentRegistry compMap = context.getComponentMap();
        LayoutSplitPane hSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        
        return hSplit.getDividerLocation();
    }
    
    
    /**
     * Size components.
     */
    public void componentResized(ComponentEvent e) {
        // nothing to lay out without a document
        if( context.getApplication().getShowDocument() == null ){
            // Without an open document the sizes are left as they are.
            return;
        }
        
        ComponentRegistry compMap = context.getComponentMap();
        OutlineSlidesPanel restorePane = (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
        LayoutSplitPane layoutSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalVSplitKey);

        // Recomputes the right panel's minimum width for the left pane's current mode.
        updateSlidesPanelSize( restorePane.getMode());
        
        // resize the right pane
        if (savedDividerLocation == -1) {
            // Saved only on the first resize; later resizes leave it unchanged.
            savedDividerLocation = (int)(getHeight() * dividerRatio);
        }
        // The editor gets 90 percent of the current height on every resize, e.g. 630 of 700,
        // whatever the user dragged before.
        layoutSplit.setDividerLocation((int)(getHeight() * dividerRatio));
    }
    
    /**
     * Only resizing is handled; the other callbacks do nothing.
     */
    public void componentHidden(ComponentEvent e) {
    }
    
    public void componentMoved(ComponentEvent e) {
    }
    
    public void componentShown(ComponentEvent e) {
    }
    
    /** focus the edit pane */
    public void focusEditor() {
        // The editor is fetched from the registry, so initLayout must have run.
        ComponentRegistry compMap = context.getComponentMap();
        EditorScrollPanel editor = (EditorScrollPanel)compMap.get(ComponentRegistry.editorPaneKey);
        editor.requestFocus();
    }
    
    /** force a relayout of the components */
    public void revalidateViews() {
        // Same relayout as the end of switchUI, without changing the state.
        ComponentRegistry compMap = context.getComponentMap();
        LayoutSplitPane split = (LayoutSplitPane)compMap.get(ComponentRegistry.normalHSplitKey);
        LayoutSplitPane layoutSplit = (LayoutSplitPane)compMap.get(ComponentRegistry.normalVSplitKey);
        
        split.revalidate();
        layoutSplit.revalidate();
    }
    
    /**
     * Returns the registered left pane, the one created in initLayout.
     */
    public OutlineSlidesPanel getOutlineSlidesPanel() {
        ComponentRegistry compMap = context.getComponentMap();
        return (OutlineSlidesPanel)compMap.get(ComponentRegistry.restorePaneKey);
    }
}
