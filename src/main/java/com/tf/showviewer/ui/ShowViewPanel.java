package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.DocumentController;
import com.tf.showviewer.common.WindowController;
import com.tf.showviewer.common.image.ImageCacheFactory;
import com.tf.showviewer.common.image.ImageLoader;
import com.tf.showviewer.common.image.ThumbnailCache;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.documentview.outline.OutlinePanel;
import com.tf.showviewer.documentview.slides.SlideSorterPanel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;
import com.tf.showviewer.documentview.sorter.SorterPanel;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.print.PrintView;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.ui.event.SelectionManager;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * The base pane of a viewer window, the one implementation of ShowViewContext. It holds the
 * normal view (ViewerSplitPanel: outline/slides pane, slide editor, notes) and the slide sorter
 * (SorterPanel) in a card layout, switches between them with setDisplayMode, and gives the views
 * the shared parts: the component map, the selection, the slide images and the print view.
 */
public class ShowViewPanel extends JPanel implements ShowViewContext {

    private static final long serialVersionUID = 1L;

    /** card names */
    protected static final String NORMAL_CARD = "NORMAL";
    protected static final String SORTER_CARD = "SORTER";

    protected IShowApplication application;
    protected ComponentRegistry componentMap = new ComponentRegistry();
    protected CardLayout cardLayout = new CardLayout();

    protected SelectionManager selectionManager;
    protected ImageLoader imageLoader;
    protected ThumbnailCache imageHolder;
    protected PrintView printView;
    protected ShowToolBar noteHandler;
    protected WindowController commonHandler;
    protected ViewModePanel controller;

    protected ViewerSplitPanel normalPanel;
    protected SorterPanel sorterPanel;

    /** the view which has the user's attention */
    protected DocumentView2 documentView;

    /** 0 normal, 1 slide sorter, 4 master */
    protected int displayMode = 0;
    protected int viewState = VIEW_STATE_SHOW;
    protected boolean layoutEnabled = true;
    protected Component focusedComponent;

    /** true while this pane changes the selection itself */
    protected boolean adjusting = false;

    public ShowViewPanel(IShowApplication application) {
        this.application = application;
        setLayout(cardLayout);

        selectionManager = new SelectionManager(application.getUIStateManager());
        imageLoader = new ImageLoader(this);
        printView = new PrintView(this);
        noteHandler = new ShowToolBar(application);

        normalPanel = new ViewerSplitPanel(this);
        normalPanel.installDividerListeners();
        add(normalPanel, NORMAL_CARD);

        sorterPanel = new SorterPanel(this);
        add(sorterPanel, SORTER_CARD);


        documentView = getEditor();
        // the editor starts fitted to the window, as the zoom box's "Fit"
        getEditor().setFitMode(true);
        cardLayout.show(this, NORMAL_CARD);

        // the views follow the selection
        List views = getViews();
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof SelectionListener) {
                selectionManager.addListener((SelectionListener) views.get(i));
            }
        }

        // the viewer's keys reach its actions from anywhere in the window
        application.getInputMapManager().installBindings(this);

        // dropped files go to the viewer's drop handler
        if (application instanceof DropTargetListener) {
            new DropTarget(this, (DropTargetListener) application);
        }
    }

    //////////////////////////////////////////////// ShowViewContext

    public IShowApplication getApplication() {
        return application;
    }

    public SlideEditor getEditor() {
        return (SlideEditor) componentMap.get(ComponentRegistry.editorKey);
    }

    public SlideSorterPanel getSlides() {
        return (SlideSorterPanel) componentMap.get(ComponentRegistry.slidesKey);
    }

    public SlideSorterView getSorter() {
        return (SlideSorterView) componentMap.get(ComponentRegistry.sorterKey);
    }

    public ShowToolBar getNoteHandler() {
        return noteHandler;
    }

    public void setCommonHandler(WindowController handler) {
        commonHandler = handler;
    }

    /**
     * The slide image cache of the shown document; it is sized after the document's pages and the
     * slides view, so it is made once both exist (null before any document).
     */
    public ThumbnailCache getImageHolder() {
        if (imageHolder == null && application.getShowDocument() != null) {
            imageHolder = ImageCacheFactory.createImageCache(this);
            if (imageHolder instanceof SelectionListener) {
                selectionManager.addListener((SelectionListener) imageHolder);
            }
        }
        return imageHolder;
    }

    public PrintView getPrintHandler() {
        return printView;
    }

    /**
     * Sets the width of the outline/slides pane, as the pane asks when it changes its mode.
     */
    public void setViewState(int state) {
        if (layoutEnabled && state > 0) {
            normalPanel.setOutlineDividerLocation(state);
        }
    }

    /**
     * Switches the view state (VIEW_STATE_*) of the normal view's panes.
     */
    public void setSlideState(int state) {
        viewState = state;
        normalPanel.switchUI(state);
    }

    /**
     * Shows the outline (OutlineSlidesPanel.OUTLINE_MODE) or the slides in the left pane,
     * opening the pane again if it was closed.
     */
    public void setOutlineState(int rowIndex) {
        if (!layoutEnabled) {
            setLayoutEnabled(true);
        }
        normalPanel.setViewMode(rowIndex);
    }

    /** @return the mode of the left pane: outline or slides */
    public int getCurrentState() {
        return normalPanel.getViewMode();
    }

    /**
     * Opens or closes the outline/slides pane of the normal view.
     */
    public void setLayoutEnabled(boolean enabled) {
        if (layoutEnabled == enabled) {
            return;
        }
        layoutEnabled = enabled;
        OutlineSlidesPanel restorePane = normalPanel.getOutlineSlidesPanel();
        restorePane.setVisible(enabled);
        if (enabled) {
            normalPanel.setOutlineDividerLocation(restorePane.getMode() == OutlineSlidesPanel.OUTLINE_MODE
                    ? restorePane.getOutlineHeight() : restorePane.getWidthForZoom(50));
        } else {
            normalPanel.setOutlineDividerLocation(0);
        }
        normalPanel.revalidateViews();
        repaint();
    }

    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    /** @return true while the masters are shown (display mode 4) */
    public boolean isReady() {
        return displayMode == 4;
    }

    /**
     * Switches the display: 0 the normal view, 1 the slide sorter, 4 the masters in the normal
     * view.
     */
    public void setDisplayMode(int mode) {
        int oldMode = displayMode;
        displayMode = mode;
        ShowModel active = getActiveSlide();
        if (mode == 1) {
            cardLayout.show(this, SORTER_CARD);
            setActiveView(getSorter());
            sorterPanel.activate();
        } else {
            cardLayout.show(this, NORMAL_CARD);
            if (oldMode != mode) {
                getSlides().setViewMode(mode);
            }
            setActiveView(getEditor());
            if (active != null && mode != 4) {
                adjusting = true;
                try {
                    selectionManager.setSelection(active);
                } finally {
                    adjusting = false;
                }
            }
            normalPanel.focusEditor();
        }
        application.getUIStateManager().refreshAll();
        application.getUIContainerManager().updateStatusText();
        revalidate();
        repaint();
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public DocumentView2 getDocumentView() {
        return documentView;
    }

    public void setDocumentView(DocumentView2 view) {
        documentView = view;
    }

    /** recalculate positions and redisplay */
    public void refresh() {
        if (documentView != null) {
            documentView.onDocumentChanged();
            documentView.refresh();
        }
        revalidate();
        repaint();
    }

    /** @return the slide being shown */
    public ShowModel getDocument() {
        return getActiveSlide();
    }

    /**
     * @return the pages of the current display: the masters in master view, else the slides
     */
    public ArrayList getPageList() {
        Presentation document = application.getShowDocument();
        if (document == null) {
            return new ArrayList();
        }
        return isReady() ? document.getMasters() : document.getSlides();
    }

    /**
     * Makes the given view the active one, telling the old and the new one. A view fitted to the
     * window takes the zoom that fits its present size; the zoom tool bar shows the view's zoom.
     */
    public void setActiveView(DocumentView2 view) {
        if (view == null) {
            return;
        }
        boolean again = view == documentView;
        if (!again) {
            DocumentView2 old = documentView;
            documentView = view;
            if (old != null) {
                old.onDeactivate();
            }
            view.onActivate();
        }
        // the active view activated again (a zoom step onto its fit zoom) fits the window again
        if (view instanceof SlideEditor && (again || ((SlideEditor) view).isFitToWindow())) {
            ((SlideEditor) view).setFitMode(true);
            int fitZoom = ((SlideEditor) view).getFitZoom();
            if (fitZoom > 0 && fitZoom != view.getZoom()) {
                view.setZoom(fitZoom);
            }
        }
        noteHandler.setValue(view.getZoom());
    }

    public void setController(ViewModePanel viewModePanel) {
        controller = viewModePanel;
    }

    public SelectionManager getEventHandler() {
        return selectionManager;
    }

    public ComponentRegistry getComponentMap() {
        return componentMap;
    }

    public Object getComponent(Object key) {
        return componentMap.get(key);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ShowModel getActiveSlide() {
        if (isReady()) {
            return selectionManager.getSelectedMaster();
        }
        return selectionManager.getSelectedSlide();
    }

    public Component getFocusState() {
        return focusedComponent != null ? focusedComponent : this;
    }

    public void setFocusedComponent(Component component) {
        focusedComponent = component;
        if (component != null) {
            component.requestFocusInWindow();
        }
    }

    public boolean isSlideTooltipEnabled() {
        return true;
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    //////////////////////////////////////////////// the viewer's calls

    /**
     * Shows the application's (new) document: the views listen to it, the images of the old one
     * are dropped, the first slide is selected and the normal view shown.
     */
    public void refreshViews() {
        Presentation document = application.getShowDocument();
        DocumentController controller = application.getDocumentController();
        if (document == null || controller == null) {
            return;
        }
        if (imageHolder != null) {
            if (imageHolder instanceof SelectionListener) {
                selectionManager.removeListener((SelectionListener) imageHolder);
            }
            imageHolder.release();
            imageHolder = null;
        }
        List views = getViews();
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ShowEventListener) {
                controller.addListener((ShowEventListener) views.get(i));
            }
        }
        getSorter().reset();
        getSlides().reset();
        getEditor().reloadViews();
        // the slides the document already holds (the start presentation's) reach the views as a load's do
        List listeners = getFilterEventListeners();
        for (int i = 0; i < document.getSlideCount(); i++) {
            for (int j = 0; j < listeners.size(); j++) {
                ((FilterEventListener) listeners.get(j)).onFilterEvent(new FilterEvent(3, document.getSlide(i), i));
            }
        }

        adjusting = true;
        try {
            if (document.getSlideCount() > 0) {
                selectionManager.setSelection(document.getSlide(0));
            } else {
                selectionManager.setSelection((ShowModel) null);
            }
        } finally {
            adjusting = false;
        }
        if (displayMode != 0) {
            setDisplayMode(0);
        }
        getSlides().refresh();
        getSorter().refresh();
        application.getUIStateManager().refreshAll();
        application.getUIContainerManager().updateStatusText();
        revalidate();
        repaint();
    }

    /**
     * The views which follow the document: the filter events of a load, the model's change events
     * and the selection go to these.
     */
    public List getViews() {
        List views = new ArrayList();
        views.add(getEditor());
        views.add(getSlides());
        views.add(getSorter());
        Object outline = componentMap.get(ComponentRegistry.outlineKey);
        if (outline != null) {
            views.add(outline);
        }
        Object notes = componentMap.get(ComponentRegistry.noteInputPaneKey);
        if (notes != null) {
            views.add(notes);
        }
        if (getImageHolder() != null) {
            views.add(imageHolder);
        }
        return views;
    }

    /**
     * The listeners a load of a document reports to.
     */
    public List getFilterEventListeners() {
        List result = new ArrayList();
        List views = getViews();
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof FilterEventListener) {
                result.add(views.get(i));
            }
        }
        return result;
    }

    /**
     * Clears the views of the closed document.
     */
    public void clear() {
        DocumentController controller = application.getDocumentController();
        List views = getViews();
        for (int i = 0; i < views.size(); i++) {
            if (controller != null && views.get(i) instanceof ShowEventListener) {
                controller.removeListener((ShowEventListener) views.get(i));
            }
        }
        selectionManager.setSelection((ShowModel) null);
        getEditor().release();
        getSorter().reset();
        getSlides().reset();
        if (imageHolder != null) {
            imageHolder.reset();
        }
        repaint();
    }

    /**
     * Packs the views up when the window closes.
     */
    public void onReset() {
        imageLoader.removeListeners();
        imageLoader.dispose();
        if (imageHolder != null) {
            imageHolder.release();
        }
        printView.release();
        focusedComponent = null;
    }

    public void dispose() {
        Object outline = componentMap.get(ComponentRegistry.outlineKey);
        if (outline instanceof OutlinePanel) {
            ((OutlinePanel) outline).dispose();
        }
        setDropTarget(null);
        removeAll();
        componentMap.clear();
        commonHandler = null;
        controller = null;
        documentView = null;
    }
}
