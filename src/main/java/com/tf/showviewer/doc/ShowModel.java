package com.tf.showviewer.doc;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.DocumentBase;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.PropertySet;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeView;
import com.tf.drawing.SolverContainer;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.StyleRecord;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.ShapeUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

/**
 * The model of one slide: its shapes, its layout, its link to a master and the settings that
 * belong to the page (colour scheme, header/footer, notes, timing and transition).
 * Masters and notes pages are {@link ShapeSlot}s, which extend this class.
 * <p>
 * The slide id is kept by {@link #getIndex()}; the position of the slide in its presentation
 * is given by {@link #getPageIndex()}. The id of the master the slide follows is the view value.
 */
public class ShowModel implements ShapeParent {

    /** The presentation this slide belongs to. */
    protected Presentation container;

    /** The shapes of the slide, in paint order. */
    protected ArrayShapeList shapes;

    /** The root group shape; its fill is the slide background. */
    protected Shape2 rootShape;

    /** The colour scheme of the slide, or of the master for a master. */
    protected ColorSchemeRecord colorScheme;

    /** The slide id; 0 until the slide list gives one. */
    private int index = 0;

    /** The last shape id given out by nextId. */
    private int idCounter = 0;

    /** Layout type and placeholder order. */
    private ShapeOrder settings;

    /**
     * Master id (width), notes id (height) and the three "follow the master" flags:
     * colour scheme, background and master shapes.
     */
    private HeaderFooterFlags viewSettings;

    private HeaderFooterSettings headerFooter;

    private NotesModel documentInfo;

    /** Animation timing of the slide. */
    private SlideTimingHolder timing;

    /** Transition of the slide. */
    private SlideTransitionHolder transition;

    private SolverContainer drawingInfo;

    private StyleRecord compatibilityInfo;

    private boolean visible = true;

    private boolean collapsed = false;

    /** Whether a colour scheme read later is appended to the slide's schemes. */
    private boolean appendColorScheme = true;

    /**
     * create uninitialized instance.
     */
    public ShowModel() {
        this(null);
    }

    /**
     * Creates an empty slide of the given presentation.
     *
     * @param container the presentation the slide belongs to
     */
    public ShowModel(Presentation container) {
        this.container = container;
        this.shapes = new ArrayShapeList();
        Shape2 root = new GroupShape();
        root.setOwner(this);
        this.rootShape = root;
    }

    /**
     * Prepares the shape list and the root shape, and links the slide to a master.
     *
     * @param viewValue the id of the master
     */
    protected void initialize(int viewValue) {
        if (shapes == null) {
            shapes = new ArrayShapeList();
        }
        if (rootShape == null) {
            Shape2 root = new GroupShape();
            root.setOwner(this);
            setRootShape(root);
        }
        setViewValue(viewValue);
    }

    // ----------------------------------------------------------------- identity

    /**
     * @return the slide id
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSlideId(int id) {
        setIndex(id);
    }

    /**
     * @return the position of the slide in its list (slides or masters), or -1
     */
    public int getPageIndex() {
        if (container == null) {
            return -1;
        }
        return container.indexOfShape(this);
    }

    public int getSlideIndex() {
        return getPageIndex();
    }

    /**
     * Gives out the next shape id of this slide.
     *
     * @return the new id
     */
    public int nextId() {
        return ++idCounter;
    }

    public int getIdCounter() {
        return idCounter;
    }

    // ----------------------------------------------------------------- owner document

    public Presentation getPresentation() {
        return container;
    }

    public Presentation getDocument() {
        return container;
    }

    public Presentation getContainer() {
        return container;
    }

    public DocumentBase getOwnerDocument() {
        return container;
    }

    public void setDocument(Presentation document) {
        this.container = document;
    }

    /**
     * @return the presentation that holds the slide's shape table
     */
    public Presentation dumpMasters() {
        return container;
    }

    // ----------------------------------------------------------------- master link

    /**
     * @return the id of the master this slide follows
     */
    public int getViewValue() {
        return getViewSettings().getWidth();
    }

    public void setViewValue(int viewValue) {
        getViewSettings().setWidth(viewValue);
    }

    public void setMasterIndex(int masterIndex) {
        setViewValue(masterIndex);
    }

    /**
     * @return the layout type, or 0 when the slide has no layout
     */
    public int getSettingsValue() {
        return settings != null ? settings.getType() : 0;
    }

    /**
     * @return false: a plain slide is neither a master nor a notes page
     */
    public boolean isLocked() {
        return false;
    }

    public boolean isMaster() {
        return isLocked();
    }

    public boolean isMasterSlide() {
        return isLocked();
    }

    // ----------------------------------------------------------------- shapes

    public IShapeList getShapeList() {
        return shapes;
    }

    /**
     * The shape list under its short name.
     */
    public IShapeList q() {
        return getShapeList();
    }

    public ArrayShapeList getShapes() {
        return shapes;
    }

    /**
     * Adds a shape at the end of the slide's shapes.
     *
     * @param shape the shape
     */
    public void addShape(Shape2 shape) {
        shapes.add(shape);
        shape.setParent(this);
    }

    /**
     * @return the shape the slide's background is painted from: its master's root shape when it
     *         follows the master's background, else its own
     */
    public Shape2 getRootShape() {
        ShapeSlot master = (followsMasterBackground() && container != null) ? container.getMasterOf(this) : null;
        return (master != null && master != this) ? master.getRootShape() : rootShape;
    }

    /**
     * @return the slide's own root shape
     */
    public Shape2 getRootShapeTree() {
        return rootShape;
    }

    public void setRootShape(Shape2 rootShape) {
        this.rootShape = rootShape;
    }

    /**
     * @return the size of the slide, taken from the page setup
     */
    public Dimension getSlideSize() {
        PageSetup setup = (container != null) ? container.getPageSetup() : PageSetup.createDefault();
        return setup.getPaperSize();
    }

    public Rectangle getBounds() {
        return new Rectangle(getSlideSize());
    }

    public PageSetup getPageSettings() {
        return (container != null) ? container.getPageSetup() : PageSetup.createDefault();
    }

    /**
     * Finds the text body placed at the given placeholder position.
     *
     * @param type the placeholder position (1 or 2 for the bodies)
     * @return the shape, or null
     */
    public Shape2 findTextBodyOfType(int type) {
        for (int i = 0; i < shapes.size(); i++) {
            Shape2 shape = shapes.get(i);
            if (DrawingModelUtil.getModelArrowMode(shape) == type
                    && shape.getTextContainer() instanceof TextContainer) {
                return shape;
            }
        }
        return null;
    }

    /**
     * @param pos the placeholder position
     * @return the text at the given placeholder position, or null
     */
    public DocumentModel getText(int pos) {
        Shape2 shape = findTextBodyOfType(pos);
        if (shape == null) {
            return null;
        }
        return ((TextContainer) shape.getTextContainer()).getText();
    }

    /**
     * @return the value of the first hyperlink found on the slide's shapes, or null
     */
    public Object getHyperlink() {
        for (int i = 0; i < shapes.size(); i++) {
            Shape2 shape = shapes.get(i);
            if (shape instanceof ShowAutoShape) {
                Object link = ((ShowAutoShape) shape).getProperty(ShowAutoShape.HYPERLINK_ID_PROPERTY);
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }

    // ----------------------------------------------------------------- factories

    /**
     * Creates a shape of the given type owned by this slide.
     *
     * @param shapeType the shape type
     * @param filled whether the fill is on
     * @param lined whether the line is on
     * @return the new shape
     */
    public Shape2 createDrawing(int shapeType, boolean filled, boolean lined) {
        ShowAutoShape shape = new ShowAutoShape();
        shape.setShapeType(shapeType);
        shape.getFillStyle().setEnabled(filled);
        shape.getLineStyle().setEnabled(lined);
        shape.setOwner(this);
        shape.setId(nextId());
        return shape;
    }

    /**
     * @return the slide-side data of the given shape
     */
    public ShapeModel createShapeModel(ShowAutoShape shape) {
        return new ShapeModel();
    }

    /**
     * Returns the properties the shape inherits: those of the shape of the same kind on the master.
     *
     * @param shape a shape of this slide
     * @return the master shape's properties, or null
     */
    public ShapeView createShapeView(Shape2 shape) {
        Shape2 masterShape = ShapeUtil.getParentShape(shape);
        return (masterShape != null) ? new ShapeView(masterShape) : null;
    }

    /**
     * @return the properties of the given shape
     */
    public PropertySet getProperties(Shape2 shape) {
        return new PropertySet(shape);
    }

    /**
     * @return the tab stops for a new text of this slide (the default ones)
     */
    public TabSet createTabStops() {
        return new TabSet(new TabStop[0]);
    }

    // ----------------------------------------------------------------- layout & view flags

    public ShapeOrder getSettings() {
        return settings;
    }

    public void setSettings(ShapeOrder settings) {
        this.settings = settings;
    }

    public ShapeOrder getDocumentType() {
        return settings;
    }

    public HeaderFooterFlags getViewSettings() {
        if (viewSettings == null) {
            viewSettings = new HeaderFooterFlags(0, 0, true, true, true);
        }
        return viewSettings;
    }

    public void setViewSettings(HeaderFooterFlags viewSettings) {
        this.viewSettings = viewSettings;
    }

    /**
     * @return whether the slide uses its master's colour scheme
     */
    public boolean isFirstViewOption() {
        return getViewSettings().isShowDate();
    }

    /**
     * @return whether the slide uses its master's background
     */
    public boolean isSecondViewOption() {
        return getViewSettings().isShowFooter();
    }

    /**
     * @return whether the master's shapes are shown on the slide
     */
    public boolean isThirdViewOption() {
        return getViewSettings().isShowSlideNumber();
    }

    public void setThirdViewOption(boolean show) {
        getViewSettings().setShowSlideNumber(show);
    }

    public boolean usesMasterColorScheme() {
        return isFirstViewOption();
    }

    public boolean followsMasterBackground() {
        return isSecondViewOption();
    }

    public boolean showsMasterShapes() {
        return isThirdViewOption();
    }

    public boolean hasVisibleShapes() {
        return isThirdViewOption();
    }

    public void setShowMasterShapes(boolean show) {
        setThirdViewOption(show);
    }

    // ----------------------------------------------------------------- colours

    public ColorSchemeRecord getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(ColorSchemeRecord colorScheme) {
        this.colorScheme = colorScheme;
    }

    /**
     * Adds a colour scheme read for this slide; the slide then uses it.
     *
     * @param scheme the colour scheme
     */
    public void add(ColorSchemeRecord scheme) {
        setColorScheme(scheme);
    }

    public void setAppendColorScheme(boolean append) {
        this.appendColorScheme = append;
    }

    /**
     * @param index 0 to 7
     * @return the colour of the slide's scheme (or its master's) at the index, or null
     */
    public Color getSchemeColor(int index) {
        ColorSchemeRecord scheme = getColorScheme();
        if (scheme == null && container != null) {
            ShapeSlot master = container.getMasterOf(this);
            if (master != null && master != this) {
                scheme = master.getColorScheme();
            }
        }
        if (scheme == null) {
            return null;
        }
        Color[] colors = scheme.getColors();
        return (colors != null && index >= 0 && index < colors.length) ? colors[index] : null;
    }

    // ----------------------------------------------------------------- header/footer

    /**
     * @return the slide's own header/footer settings, else the presentation's
     */
    public HeaderFooterSettings getHeaderFooter() {
        if (headerFooter == null && container != null) {
            return container.getHeaderFooter();
        }
        return headerFooter;
    }

    public void setHeaderFooter(HeaderFooterSettings headerFooter) {
        this.headerFooter = headerFooter;
    }

    public boolean hasLocalHeaderFooter() {
        return headerFooter != null;
    }

    // ----------------------------------------------------------------- notes

    /**
     * @return the notes of the slide (created empty on first use)
     */
    public NotesModel getDocumentInfo() {
        if (documentInfo == null) {
            documentInfo = new NotesModel();
        }
        return documentInfo;
    }

    public void setDocumentInfo(NotesModel notes) {
        this.documentInfo = notes;
    }

    public void setNotes(NotesModel notes) {
        setDocumentInfo(notes);
    }

    /**
     * @return the notes text, or "" when there is none
     */
    public String getDocumentDescription() {
        String text = getDocumentInfo().getText();
        return text != null ? text : "";
    }

    // ----------------------------------------------------------------- timing & transition

    public SlideTimingHolder getSlideTiming() {
        return timing;
    }

    public void setPrintSettings(SlideTimingHolder timing) {
        this.timing = timing;
    }

    public void setSlideTiming(SlideTimingHolder timing) {
        setPrintSettings(timing);
    }

    public void setTiming(SlideTimingHolder timing) {
        setPrintSettings(timing);
    }

    /**
     * @return the slide's own transition, or null
     */
    public SlideTransitionHolder getSlideTransition() {
        return transition;
    }

    /**
     * @return the transition used when the slide is shown
     */
    public SlideTransitionHolder getEffectiveSlideTransition() {
        return transition;
    }

    /**
     * Takes a copy of the transition of another slide.
     *
     * @param source the slide to copy from
     */
    protected void setSlideTransition(ShowModel source) {
        SlideTransitionHolder holder = source.getSlideTransition();
        setSlideTransition(holder != null ? (SlideTransitionHolder) holder.clone() : null);
    }

    public void setSlideTransition(SlideTransitionHolder transition) {
        this.transition = transition;
    }

    public void setTransition(SlideTransitionHolder transition) {
        setSlideTransition(transition);
    }

    // ----------------------------------------------------------------- records

    /**
     * @return the connector rules of the slide's drawing (created empty on first use)
     */
    public SolverContainer getDrawingInfo() {
        if (drawingInfo == null) {
            drawingInfo = new SolverContainer();
        }
        return drawingInfo;
    }

    public void setDrawingInfo(SolverContainer drawingInfo) {
        this.drawingInfo = drawingInfo;
    }

    public SolverContainer getSolverContainer() {
        return getDrawingInfo();
    }

    /**
     * @return the compatibility record of the slide (created empty on first use)
     */
    public StyleRecord getCompatibilityInfo() {
        if (compatibilityInfo == null) {
            compatibilityInfo = new StyleRecord();
        }
        return compatibilityInfo;
    }

    public void setCompatibilityInfo(StyleRecord compatibilityInfo) {
        this.compatibilityInfo = compatibilityInfo;
    }

    /**
     * Takes the slide's own header and footer settings from a binary file.
     */
    public void addSlideRefs(SlideRefList refs) {
        setHeaderFooter(refs.toSettings());
    }

    /**
     * Ends the reading of the slide: gives every shape this slide as its parent.
     */
    public void finish() {
        for (int i = 0; i < shapes.size(); i++) {
            shapes.get(i).setParent(this);
        }
    }

    // ----------------------------------------------------------------- misc

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Called by the presentation once the slide is in its list.
     */
    public void onAdded() {
        if (rootShape != null) {
            rootShape.setParent(this);
        }
    }

    /**
     * Frees the shapes of the slide.
     */
    public void release() {
        if (shapes != null) {
            shapes.clear();
        }
    }

    /**
     * @return where the layouts of the slide come from: its presentation, which gives the master
     *         for each slide ({@link Presentation#getLayoutFor(ShowModel)})
     */
    public Presentation getSlideLayouts() {
        return container;
    }

    /**
     * @param follow whether the slide uses its master's background
     */
    public void setFollowMasterBackground(boolean follow) {
        getViewSettings().setShowFooter(follow);
    }

    /**
     * @param use whether the slide uses its master's colour scheme
     */
    public void setUseMasterScheme(boolean use) {
        getViewSettings().setShowDate(use);
    }

    /**
     * Ends the reading of a slide part (same as {@link #finish()}).
     */
    public void completeParsing() {
        finish();
    }
}
