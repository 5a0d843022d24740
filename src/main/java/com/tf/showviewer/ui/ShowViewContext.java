package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.WindowController;
import com.tf.showviewer.common.image.ImageLoader;
import com.tf.showviewer.common.image.ThumbnailCache;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.documentview.slides.SlideSorterPanel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.print.PrintView;
import com.tf.showviewer.ui.event.SelectionManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * An interface to allow common access to all of the various
 * view components (such as Outline view, Slides view,
 * editor view, etc.). They can get access to the models
 * used by the other components.
 */
public interface ShowViewContext {
    
    /**
     * View states passed to setViewState, switchUI and OutlineSlidesPanel.onViewStateChanged.
     */
    int VIEW_STATE_SHOW = 0;
    int VIEW_STATE_EDIT = 1;
    int VIEW_STATE_PREVIEW = 2;
    int VIEW_STATE_OUTLINE = 3;
    /**
     * In the hide state the restore pane hides its separator and forces slides mode.
     */
    int VIEW_STATE_HIDE = 4;
    
    /** get the application being used */
    IShowApplication getApplication();
    
    /** get the current editor */
    SlideEditor getEditor();
    
    /** gets the slides view */
    SlideSorterPanel getSlides();
    
    /** gets the slide sorter view */
    SlideSorterView getSorter();
    
    /** get the note pane */
    ShowToolBar getNoteHandler();
    
    /** for getting common interface */
    void setCommonHandler(WindowController handler);
    
    /** gets the holder of the slide images */
    ThumbnailCache getImageHolder();
    
    /** get the printing system */
    PrintView getPrintHandler();
    
    /** get the graphics context */
    Graphics getGraphics();
    
    /** get the overall size */
    Dimension getSize();
    
    /** set the editor viewMode (showing, editing ...) */
    void setViewState(int state);
    
    /** set the slide state */
    void setSlideState(int state);
    
    /** set the outline state */
    void setOutlineState(int rowIndex);
    
    /** gets the current state */
    int getCurrentState();
    
    /** sets layout availability */
    public void setLayoutEnabled(boolean enabled);
    
    /** returns layout available status */
    public boolean isLayoutEnabled();
    
    /** returns if the view is ready */
    public boolean isReady();
    
    /** set the display mode */
    public void setDisplayMode(int mode);
    
    /** get the current display mode */
    public int getDisplayMode();
    
    /**
     * The document view currently driving the restore pane; OutlineSlidesPanel.setMode switches it
     * between the outline and slides views.
     */
    public DocumentView2 getDocumentView();
    
    public void setDocumentView(DocumentView2 view);
    
    /** recalculate positions and redisplay */
    public void refresh();
    
    /** get the document */
    public ShowModel getDocument();
    
    /** get the pages array for the model */
    ArrayList getPageList();
    
    /**
     * Makes the given view the active one.
     */
    public void setActiveView(DocumentView2 view);
    
    /** Bind View and its Controller */
    public void setController(ViewModePanel viewModePanel);
    
    /**
     * Get SelectionHandler of current DocumentView2.
     * @return SelectionHandler
     */
    public SelectionManager getEventHandler();
    
    /**
     * return componentMap
     */
    public ComponentRegistry getComponentMap();
    
    /**
     * Looks up a registered component by key; callers cast the result to the expected type.
     */
    public Object getComponent( Object key );
    
    public ImageLoader getImageLoader();
    
    /**
     * The slide the active view shows: the selected master in master view, else the selected
     * slide; null if none.
     */
    public ShowModel getActiveSlide();
    
    /** Clears the views of the closed document. */
    public void clear();
    
    /** The component of the base pane which last took the focus (this pane if none). */
    public Component getFocusState();
    
    /** Gives the focus to the component and remembers it. */
    public void setFocusedComponent(Component component);
    
    /** Whether the slide thumbnails show their tooltip. */
    public boolean isSlideTooltipEnabled();
    
    /** True while the base pane itself changes the selection (document shown, view switched). */
    public boolean isAdjusting();
}
