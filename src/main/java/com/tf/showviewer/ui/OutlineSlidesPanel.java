/*
 * A side pane that shows either an outline view or a slide sorter view in one card area, with two
 * toggle buttons that choose between them. Construction adds a separator panel on top and a
 * CardLayout center panel, creates both views, and stores the separator, the center panel and the
 * views in the context's component registry. Every later method fetches these components back from
 * that registry by key instead of from fields, so initLayout must have run first. viewMode records
 * the card on show; setMode and switchToSlides keep it in step with the buttons' selection and
 * order, the shown card and the context's view state. On resize in slides mode the slide sorter is
 * asked to recompute its zoom.
 */
package com.tf.showviewer.ui;

import com.tf.showviewer.documentview.outline.OutlineContainer;
import com.tf.showviewer.documentview.slides.SlideSorterContainer;
import com.tf.showviewer.documentview.slides.SlideSorterPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

/**
 * A panel that switches between the outline view and the slides view.
 */
public class OutlineSlidesPanel extends JPanel
        implements ComponentListener {
    
    public static final int MIN_WIDTH = 50;
    
    /** font used for buttons */
    public static Font boldFont = new Font("Dialog", Font.BOLD, 12);
    public static Font plainFont = new Font("Dialog", Font.PLAIN, 12);
    /** view mode constants  */
  
    public static int OUTLINE_MODE = 0;
    /**
     * The two values setMode accepts; any other value is ignored there. Both are non-final
     * statics, so the comparisons below depend on no code reassigning them.
     */
    public static int SLIDES_MODE = 1;
    /** panel currently in */
    protected int viewMode = OUTLINE_MODE;
    /** reference to the main view context */
    protected ShowViewContext context;
    /** layout controller */
    protected CardLayout cardLayout;
    
    /** rectangle used for toggle buttons */
    protected Rectangle outlineBounds = new Rectangle(0, 0, 1, 1);
    /**
     * Default bounds of the two toggle buttons: layoutButtons restores them when the buttons fit,
     * and isOverflowing adds their widths to decide whether they fit.
     */
    protected Rectangle slidesBounds = new Rectangle(0, 0, 1, 1);
    /** button size for adjusting */
    protected int buttonOffset;
    /**
     * Y coordinate given to both buttons when layoutButtons lays them out for overflow.
     */
    protected int buttonY = -1;
    /** the size of each button */
    protected Dimension buttonSize;
    /** space between buttons */
    protected int buttonGap = 10;
    
  public static final int TAB_COUNT = 2;

    
    /**
     * icon size
     */
    protected Dimension iconSize = new Dimension(13, 12);
    
    /**
     * The context is stored before initLayout because initLayout reads and fills its component
     * registry; the panel then listens to its own resizes.
     */
    public OutlineSlidesPanel(ShowViewContext context) {
        this.context = context;
        this.initLayout();
        this.revalidate();
        addComponentListener(this);
    }
    
    /**
     * Inits all of the layout stuff for this panel
     */
    protected void initLayout() {
        // BorderLayout: separator in NORTH, card panel in CENTER.
        setLayout(new BorderLayout());
        
        // create the separator panel
        TabSeparatorPanel separatorPanel = new TabSeparatorPanel(this);
        add(separatorPanel, BorderLayout.NORTH);
        
        // Registered so onViewStateChanged, setMode and switchToSlides can find the separator
        // again to hide, show or repaint it.
        context.getComponentMap().put(ComponentRegistry.restoreNorthPanelKey, separatorPanel);
        
        // set the containing panel
        cardLayout = new CardLayout();
        
        // This panel is the CardLayout container; cardLayout.show must always be given this same
        // panel.
        JPanel centerPanel = new JPanel();
        centerPanel.setBackground( Color.white );
        add(centerPanel, BorderLayout.CENTER);
        centerPanel.setLayout(cardLayout);
        
        // first add the outline and slides views
        createViews();
        
        // The views were just put into the registry by createViews; the buttons and their panel
        // are read from it too, and a missing entry gives null and a NullPointerException below.
        ComponentRegistry compMap = context.getComponentMap();
        OutlineContainer outlineView = (OutlineContainer)compMap.get(ComponentRegistry.outlinePaneKey);
        SlideSorterContainer slidesView = (SlideSorterContainer)compMap.get(ComponentRegistry.slidesPaneKey);
        ImageToggleButton outlineButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreOutlineButtonKey);
        ImageToggleButton slidesButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreSlidesButtonKey);
        RestoreButtonPanel mButtonPanel = (RestoreButtonPanel)compMap.get(ComponentRegistry.restorePaneButtonsKey);
 
        // The card names "OUTLINE" and "SLIDES" must match the names used by every cardLayout.show
        // call in this class.
        centerPanel.add( "OUTLINE", outlineView );
        centerPanel.add( "SLIDES", slidesView );
        
        // Registered so setMode and switchToSlides can switch cards later.
        context.getComponentMap().put( ComponentRegistry.restoreCenterPanelKey, centerPanel );

        // viewMode starts as OUTLINE_MODE, so at construction this first branch runs. In each
        // branch the selected button is added to the button panel first.
        if( viewMode == OUTLINE_MODE ){
            outlineButton.setSelected(true);
            mButtonPanel.add(outlineButton);
            mButtonPanel.add(slidesButton);
            cardLayout.show( centerPanel, "OUTLINE" );
        } else if( viewMode == SLIDES_MODE ){
            slidesButton.setSelected(true);
             mButtonPanel.add(slidesButton);
            mButtonPanel.add(outlineButton);
            cardLayout.show( centerPanel, "SLIDES" );
        }
    }
    
    /**
     * Creates the outline and slides views.
     */
    protected void createViews() {
        // Outline panel.
        OutlineContainer outlineView = new OutlineContainer(context);    
        
        // SlideSorter panel.
        SlideSorterContainer sp = new SlideSorterContainer(context);
        
        // The views are kept only in the registry, not in fields; each later lookup casts them
        // back by key.
        context.getComponentMap().put( ComponentRegistry.outlinePaneKey, outlineView );
        context.getComponentMap().put( ComponentRegistry.slidesPaneKey, sp );
    }
    
    /**
     * VIEW_STATE_SHOW shows the separator; VIEW_STATE_HIDE hides it and forces slides mode; every
     * other state leaves the pane unchanged.
     */
    public void onViewStateChanged(int viewState){
        JPanel separatorPanel = (JPanel)context.getComponentMap().get(ComponentRegistry.restoreNorthPanelKey);
       
        if(viewState == ShowViewContext.VIEW_STATE_SHOW){
          separatorPanel.setVisible(true);
        }else if( viewState == ShowViewContext.VIEW_STATE_HIDE ){
          separatorPanel.setVisible(false);
          switchToSlides();
        }
    }
    
    /**
     * Forwards the view state unchanged to the slide sorter container.
     */
    public void setSlidesViewMode(int viewMode){
        ((SlideSorterContainer)context.getComponentMap().get(ComponentRegistry.slidesPaneKey)).setViewMode(viewMode);
    }
        
    /**
     * Dynamically layout the buttons with uniform size when window is resized or button label is changed.
     *  
     * @param      width the width of new button panel.
     */
    private void layoutButtons( int width ){
        
        ComponentRegistry compMap = context.getComponentMap();
        ImageToggleButton outlineButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreOutlineButtonKey);
        ImageToggleButton slidesButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreSlidesButtonKey);
        
        // is over flowing?
        if( isOverflowing() ){
            // Overflow layout: e.g. width 200, buttonGap 10 gives buttonOffset (200 - 30) / 2 =
            // 85, so the outline button spans x 0 to 105 and the slides button x 95 to 200; they
            // overlap by one gap and end exactly at the panel width.
            buttonOffset = ( width - (buttonGap * 3) )/2;
            outlineButton.setBounds(0, buttonY, buttonOffset + (buttonGap * 2), buttonSize.height);
            slidesButton.setBounds(buttonOffset + buttonGap, buttonY, buttonOffset + (buttonGap * 2), buttonSize.height);
        } else {
            // reset all buttons to default position if window resized.
            outlineButton.setBounds(outlineBounds);
            // When the buttons fit, both return to their stored default bounds.
            slidesButton.setBounds(slidesBounds);
        }
        
       
        repaint();
    }
       
    /**
     * Is the element's content overflowing?
     * 
     * @return      true if overflowing
     */
    private boolean isOverflowing(){
        // get the size
        int width = ((RestoreButtonPanel)context.getComponentMap().get(ComponentRegistry.restorePaneButtonsKey)).getSize().width;

        // Are the toggle buttons overflowing from available space?
        if( outlineBounds.width + slidesBounds.width - buttonGap > width ){
            // Overflowing means the two default widths minus one gap exceed the button panel's
            // width; e.g. 100 + 100 - 10 = 190 is more than a 180-pixel panel.
            return true;
        } else {
            return false;
        }   
    }
    
    /**
     * Set the viewMode for the view to either outline or slides.
     * 
     * @param mode The new viewMode of view
     */
    public void setMode( int mode ) {
        // ignore if the same or invalid
        if(viewMode == mode){
            // Re-selecting the current mode does nothing, so the card, buttons and view state are
            // not rebuilt.
            return;
        }
        
        // Values other than the two mode constants are dropped before any state changes.
        if( mode != OUTLINE_MODE && mode != SLIDES_MODE ){
            return;
        }
        
        // get the views
        ComponentRegistry compMap = context.getComponentMap();
        // Every component is fetched from the registry; all of them must have been registered by
        // initLayout and by the panel that builds the buttons.
        SlideSorterContainer slidesView = (SlideSorterContainer)compMap.get(ComponentRegistry.slidesPaneKey);
        OutlineContainer outlineView = (OutlineContainer)compMap.get(ComponentRegistry.outlinePaneKey);
        ImageToggleButton outlineButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreOutlineButtonKey);
        ImageToggleButton slidesButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreSlidesButtonKey);
        RestoreButtonPanel buttonPanel = (RestoreButtonPanel)compMap.get(ComponentRegistry.restorePaneButtonsKey);
        JPanel centerPanel = (JPanel)compMap.get(ComponentRegistry.restoreCenterPanelKey);
        JPanel separatorPanel = (JPanel)compMap.get(ComponentRegistry.restoreNorthPanelKey);
        
        // viewMode changes before the buttons are rebuilt, so getMode already reports the new mode
        // during the calls below.
        viewMode = mode;
        // The buttons are removed and added again so the selected one is always first in the
        // button panel.
        buttonPanel.removeAll();
        
        if( mode == OUTLINE_MODE ){
            buttonPanel.add(outlineButton);
            buttonPanel.add(slidesButton);
            outlineButton.setSelected(true);
            slidesButton.setSelected(false);
            cardLayout.show( centerPanel, "OUTLINE" );
            // The context's document view becomes the outline panel; setViewState only runs when
            // layout is enabled and is passed the outline height.
            context.setDocumentView(outlineView.getOutlinePanel());
            if(context.isLayoutEnabled()){
                context.setViewState( getOutlineHeight() );
            }
        } else if( mode == SLIDES_MODE ){
            buttonPanel.add(slidesButton);
            buttonPanel.add(outlineButton);
            outlineButton.setSelected(false);
            slidesButton.setSelected(true);
            cardLayout.show( centerPanel, "SLIDES" );
            context.setDocumentView(slidesView.getSlideSorter());
            if(context.isLayoutEnabled()){
                // In slides mode setViewState gets the width the slide sorter needs at its current
                // zoom.
                context.setViewState( getWidthForZoom(slidesView.getSlideSorter().getZoom()) );
            }
            // The slide sorter is activated only after its card is shown.
            slidesView.activate();
        }
        
        
        // The separator is repainted after every mode change.
        separatorPanel.repaint();
    }
    
    
    /**
     * Change the view viewMode to Slides
     */
    public void switchToSlides() {             
        // Already in slides mode: nothing to do. onViewStateChanged relies on this when the pane
        // is hidden repeatedly.
        if( viewMode == SLIDES_MODE ){
            return;
        }
        
        // get the views
        ComponentRegistry compMap = context.getComponentMap();
        SlideSorterContainer slidesView = (SlideSorterContainer)compMap.get(ComponentRegistry.slidesPaneKey);
        ImageToggleButton outlineButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreOutlineButtonKey);
        ImageToggleButton slidesButton = (ImageToggleButton)compMap.get(ComponentRegistry.restoreSlidesButtonKey);
        RestoreButtonPanel buttonPanel = (RestoreButtonPanel)compMap.get(ComponentRegistry.restorePaneButtonsKey);
        JPanel centerPanel = (JPanel)compMap.get(ComponentRegistry.restoreCenterPanelKey);
        JPanel separatorPanel = (JPanel)compMap.get(ComponentRegistry.restoreNorthPanelKey);
        
        // Same steps as the slides branch of setMode, except that no removeAll happens first and
        // the context's document view is left as it is.
        viewMode = SLIDES_MODE;
        
        // Adding a component that a container already holds moves it to the end, so these two
        // calls still leave the order slides, outline.
        buttonPanel.add(slidesButton);
        buttonPanel.add(outlineButton);
        
        outlineButton.setSelected(false);
        slidesButton.setSelected(true);
        
        cardLayout.show(centerPanel, "SLIDES");
        
        // The view state gets the slide sorter's width at its current zoom, only when layout is
        // enabled.
        if(context.isLayoutEnabled()){
            context.setViewState(getWidthForZoom(slidesView.getSlideSorter().getZoom()));
        }
        
        slidesView.activate();       
        separatorPanel.repaint();
    }
    
    /**
     * Returns the mode for the view. OUTLINE_MODE indicates outline is showing,
     * SLIDES_MODE indicates slides view is showing.
     * 
     * @return      The viewMode value
     */
    public int getMode(){
        return viewMode;
    }
    
    /**
     * Returns the width needed to show the slides at the given zoom.
     */
    public int getWidthForZoom( int percent ){
      // Delegates to the slide sorter container; ViewerSplitPanel calls it with 50 and 100 to size
      // the split.
      return ( (SlideSorterContainer)context.getComponentMap().get(ComponentRegistry.slidesPaneKey) ).getWidthForZoom( percent );
    }
    
    public int getOutlineHeight(){
        // Delegates to the outline container held in the registry.
        return ( (OutlineContainer)context.getComponentMap().get(ComponentRegistry.outlinePaneKey) ).getOutlineHeight();
    }
        
    public void setOutlineHeight( int height ){
      ( (OutlineContainer)context.getComponentMap().get(ComponentRegistry.outlinePaneKey) ).setOutlineHeight(height);
    }
    
      /**
     * sets the view to the correct size.
     */
    public void componentResized(ComponentEvent e) {
        // Resizing in outline mode does nothing; in slides mode the sorter, cast to
        // SlideSorterPanel, recomputes its zoom for the new size.
        if(viewMode == OUTLINE_MODE){
        } else if( viewMode == SLIDES_MODE ){
            
            ((SlideSorterPanel)((SlideSorterContainer)context.getComponentMap().get(ComponentRegistry.slidesPaneKey)).getSlideSorter()).
                updateZoom();
        }
    }

    /**
     * Only resizing matters to this pane; the other ComponentListener callbacks do nothing.
     */
    public void componentMoved(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }
    
    /** Get outline view */
    public OutlineContainer getOutlineView(){
      // Reads the outline container from the registry each time rather than from a field.
      return (OutlineContainer)context.getComponentMap().get(ComponentRegistry.outlinePaneKey);
    }
    
}
