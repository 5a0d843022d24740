package com.tf.showviewer.filter.xml;

import com.tf.common.imageutil.ImageData;
import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.common.openxml.EndElementHandler;
import com.tf.common.openxml.XmlContentHandler;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.BlipFormat;
import com.tf.drawing.ChildAnchor;
import com.tf.drawing.ConnectorRule;
import com.tf.drawing.EffectFormat;
import com.tf.drawing.EffectStyle;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillFormat;
import com.tf.drawing.FillStyle;
import com.tf.drawing.GroupShape;
import com.tf.drawing.LineFormat;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ITextContainer;
import com.tf.drawing.PageLayout;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.SolverContainer;
import com.tf.drawing.TextFormat;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.BodyPropertiesHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ConnectionHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ListStyleHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ParagraphHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.BoundsAnchor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ChildBoundsAnchor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureFill;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BodyProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ConnectionModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.Hyperlink;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.LineBreak;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ListStyle;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ParagraphContent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ParagraphProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.RunProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ShapeAutoFit;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextField;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextParagraph;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextRun;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAnchoringType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextWrappingType;
import com.tf.drawing.util.GroupBoundsUtil;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.table.AttributeKeys;
import com.tf.showviewer.doc.table.CellPosition;
import com.tf.showviewer.doc.table.GridSizes;
import com.tf.showviewer.doc.table.MergeableTable;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.filter.xml.type.FieldType;
import javax.swing.text.SimpleAttributeSet;
import com.tf.showviewer.text.CharClassifier;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.AttributeSet;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.PlaceholderDefaults;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;
import com.tf.xcom.control.ImageQuery;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PresentationHandler2 implements XmlContentHandler, ShapeImportHandler {
    private String indentText = "     ";

    /** 태그에 대응되는 명령을 표현하는 Action 클래스를 가지고 있는 Map 객체 */
    private HashMap actionsByTag = new HashMap();

    /** xml을 파싱할 때 사용하는 정보를 가지고 있는 객체 */
    private OpenXmlDocumentReader context;

    /** 문서 모델을 construct할 때 사용하는 스택. */
    private Stack listStack = new Stack(); // :ParseState

    /** URI별로 ParseState 객체들을 가지고 있는 map 객체 */
    private Hashtable slideListsByUri = new Hashtable();

    /** 마스터 URI별로 ParseState 객체들을 가지고 있는 map 객체 */
    private Hashtable layoutListsByUri = new Hashtable();

    /** slide의 개수 */
    private int slideCount = 0;

    /** 현재 슬라이드 ID */
    private int currentSlideId = -1;

    /** 레이아웃/마스터 요소 ID */
    private int nextMasterId = -2147483647;

    /** 텍스트 바디에 관한 객체 */
    private DocumentModel currentTextBody;

    private PictureContext pictureContext;

    private PictureContext pictureContextAlt;

    private DrawingColor fontColor;

    private String fontSchemeColor;

    /** ShapeContext 객체 스택 */
    private Stack shapeContextStack = new Stack(); // :ShapeInfo

    /** 마지막으로 만들어진 ShapeContext 객체를 가리키는 레퍼런스 */
    private ShapeInfo lastShapeContext;

    private ShapeStyleContext themeOverride = null;

    /** 파서의 startElement()를 통해서 전달된 태그 이름을 일시 저장하기 위해 사용. */
    private String currentTag = null;

    /** 처리하지 않는 태그들에 바인딩되는 액션 */
    private ElementStack ignoringAction = new ElementStack(this);

    private Object attachedObject;

    /** 문단 요소를 위한 변수 */
    private SimpleAttributeSet lastParagraph = null;

    private Hashtable slideRelIds = new Hashtable();
    private ArrayList slideOrder = new ArrayList();
    private Hashtable slideUriIndex = new Hashtable();
    private List slideRelList = new ArrayList();

    private PresentationOptions documentModel;

    ShapeListPair tableBuilder = null;

    /**
     * 생성자
     * 
     * @param context
     *            컨텍스트
     */
    public PresentationHandler2(OpenXmlDocumentReader context) {
        this.context = context;
        registerActions();
        if (ShowDebug.USE_XSHOW) {
            registerTimingActions();
        }
    }

    /**
     * 컨텍스트 객체를 반환한다.
     * 
     * @return 컨텍스트
     */
    public OpenXmlDocumentReader getContext() {
        return context;
    }

    /**
     * ignoringAction 을 반환합니다.
     * 
     * @return ignoringAction
     */
    public ElementStack getIgnoringAction() {
        return ignoringAction;
    }

    /**
     * document 모델 객체를 반환한다.
     * 
     * @return document 모델 객체
     */
    Presentation getDocument() {
        return context.getDocument();
    }

    /**
     * SAX시작 태그를 만났을 때 호출되는 메소드.
     * 
     * @param uri
     *            네임스페이스 URI
     * @param localName
     *            로컬네임
     * @param attrs
     *            어트리뷰트 객체
     * @throws SAXException
     *             SAX일반적인 예외
     */
    public void startElement(String uri, String localName, Attributes attrs) throws SAXException {
        currentTag = localName;
        ElementHandler action = (ElementHandler) actionsByTag.get(localName);
        if (action != null) {
            action.start(localName, attrs);
        } else {
            if (ShowDebug.DEBUG_XML) {
                ShowLog.info(" tag [" + localName + "] is not exist mapped action !!! ");
            }
        }
    }

    /**
     * SAX 끝 태그를 만났을 때 호출되는 메소드.
     * 
     * @param uri
     *            네임스페이스 URI
     * @param localName
     *            태그 이름
     * @throws SAXException
     *             SAX 일반적인 예외
     */
    public void endElement(String uri, String localName) throws SAXException {
        EndElementHandler action = (EndElementHandler) actionsByTag.get(localName);
        if (action != null) {
            action.end(localName);
        }
        currentTag = null;
    }

    /**
     * 현재 태그의 내용을 해당 액션에 전달한다.
     */
    public void characters(String data) throws SAXException {
        if (currentTag == null)
            return;
        ElementHandler action = (ElementHandler) actionsByTag.get(currentTag);
        if (action != null) {
            action.characters(data);
        } else {
            ShowLog.warn(" no mapped action !!! " + currentTag);
        }
    }

    /**
     * 태그에 대응되는 액션을 등록한다.
     */
    private void registerActions() {
        actionsByTag.put("id", new IdAction(this));
        actionsByTag.put("r:id", new RIdAction(this));
        actionsByTag.put("bold", new BoldAction(this));
        actionsByTag.put("boldItalic", new BoldItalicAction(this));
        actionsByTag.put("browse", new BrowseAction(this));
        actionsByTag.put("clrMru", new ClrMruAction(this));
        actionsByTag.put("defaultTextStyle", new DefaultTextStyleAction(this));
        actionsByTag.put("embeddedFont", new EmbeddedFontAction(this));
        actionsByTag.put("embeddedFontLst", new EmbeddedFontLstAction(this));
        actionsByTag.put("font", new FontAction(this));
        actionsByTag.put("handoutMasterId", new HandoutMasterIdAction(this));
        actionsByTag.put("handoutMasterIdLst", new HandoutMasterIdLstAction(this));
        actionsByTag.put("htmlPubPr", new HtmlPubPrAction(this));
        actionsByTag.put("italic", new ItalicAction(this));
        actionsByTag.put("kinsoku", new KinsokuAction(this));
        actionsByTag.put("kiosk", new KioskAction(this));
        actionsByTag.put("modifyVerifier", new ModifyVerifierAction(this));
        actionsByTag.put("notesMasterId", new NotesMasterIdAction(this));
        actionsByTag.put("notesMasterIdLst", new NotesMasterIdLstAction(this));
        actionsByTag.put("notesSz", new NotesSzAction(this));
        actionsByTag.put("penClr", new PenClrAction(this));
        actionsByTag.put("photoAlbum", new PhotoAlbumAction(this));
        actionsByTag.put("present", new PresentAction(this));
        actionsByTag.put("presentation", new PresentationAction(this));
        actionsByTag.put("presentationPr", new PresentationPrAction(this));
        actionsByTag.put("prnPr", new PrnPrAction(this));
        actionsByTag.put("regular", new RegularAction(this));
        actionsByTag.put("showPr", new ShowPrAction(this));
        actionsByTag.put("sldId", new SldIdAction(this));
        actionsByTag.put("sldIdLst", new SldIdLstAction(this));
        actionsByTag.put("sldLst", new SldLstAction(this));
        actionsByTag.put("sldMasterId", new SldMasterIdAction(this));
        actionsByTag.put("sldMasterIdLst", new SldMasterIdLstAction(this));
        actionsByTag.put("sldSz", new SldSzAction(this));
        actionsByTag.put("smartTags", new SmartTagsAction(this));
        actionsByTag.put("webPr", new WebPrAction(this));

        actionsByTag.put("bg", new BgAction(this));
        actionsByTag.put("bgPr", new BgPrAction(this));
        actionsByTag.put("bgRef", new BgRefAction(this));
        actionsByTag.put("blipFill", new BlipFillAction(this));
        actionsByTag.put("bodyStyle", new BodyStyleAction(this));
        actionsByTag.put("clrMap", new ClrMapAction(this));
        actionsByTag.put("clrMapOvr", new ClrMapOvrAction(this));
        actionsByTag.put("cNvCxnSpPr", new CNvCxnSpPrAction(this));
        actionsByTag.put("cNvGraphicFramePr", new CNvGraphicFramePrAction(this));
        actionsByTag.put("cNvGrpSpPr", new CNvGrpSpPrAction(this));
        actionsByTag.put("cNvPicPr", new CNvPicPrAction(this));
        actionsByTag.put("cNvPr", new CNvPrAction(this));
        actionsByTag.put("cNvSpPr", new CNvSpPrAction(this));
        actionsByTag.put("controls", new ControlsAction(this));
        actionsByTag.put("cSld", new CSldAction(this));
        actionsByTag.put("custDataLst", new CustDataLstAction(this));
        actionsByTag.put("cxnSp", new CxnSpAction(this));
        actionsByTag.put("graphicFrame", new GraphicFrameAction(this));
        actionsByTag.put("grpSp", new GrpSpAction(this));
        actionsByTag.put("grpSpPr", new GrpSpPrAction(this));
        actionsByTag.put("handoutMaster", new HandoutMasterAction(this));
        actionsByTag.put("hf", new HfAction(this));
        actionsByTag.put("notes", new NotesAction(this));
        actionsByTag.put("notesMaster", new NotesMasterAction(this));
        actionsByTag.put("notesStyle", new NotesStyleAction(this));
        actionsByTag.put("nvCxnSpPr", new NvCxnSpPrAction(this));
        actionsByTag.put("nvGraphicFramePr", new NvGraphicFramePrAction(this));
        actionsByTag.put("nvGrpSpPr", new NvGrpSpPrAction(this));
        actionsByTag.put("nvPicPr", new NvPicPrAction(this));
        actionsByTag.put("nvPr", new NvPrAction(this));
        actionsByTag.put("nvSpPr", new NvSpPrAction(this));
        actionsByTag.put("otherStyle", new OtherStyleAction(this));
        actionsByTag.put("ph", new PhAction(this));
        actionsByTag.put("pic", new PicAction(this));
        actionsByTag.put("sld", new SldAction(this));
        actionsByTag.put("sldLayout", new SldLayoutAction(this));
        actionsByTag.put("sldLayoutId", new SldLayoutIdAction(this));
        actionsByTag.put("sldLayoutIdLst", new SldLayoutIdLstAction(this));
        actionsByTag.put("sldMaster", new SldMasterAction(this));
        actionsByTag.put("sp", new SpAction(this));
        actionsByTag.put("spPr", new SpPrAction(this));
        actionsByTag.put("spTree", new SpTreeAction(this));
        actionsByTag.put("style", new StyleAction(this));
        actionsByTag.put("timing", new TimingAction(this));
        actionsByTag.put("titleStyle", new TitleStyleAction(this));
        actionsByTag.put("transition", new TransitionAction(this));
        actionsByTag.put("txBody", new TxBodyAction(this));
        actionsByTag.put("txStyles", new TxStylesAction(this));
        actionsByTag.put("xfrm", new XfrmAction(this));

        actionsByTag.put("masterClrMapping", new MasterClrMappingAction(this));
        actionsByTag.put("overrideClrMapping", new OverrideClrMappingAction(this));

        actionsByTag.put("grpFill", new GrpFillAction(this));

        // 테이블에서 등장하는 태그
        actionsByTag.put("tbl", new TblAction(this));
        actionsByTag.put("tr", new TrAction(this));
        actionsByTag.put("tc", new TcAction(this));
        actionsByTag.put("tcPr", new TcPrAction(this));

        actionsByTag.put("gridCol", new GridColAction(this));
    }

    private void registerTimingActions() {
        actionsByTag.put("sldAll", new SldAllAction(this));
        actionsByTag.put("sldRg", new SldRgAction(this));
        actionsByTag.put("custShow", new CustShowAction(this));
        actionsByTag.put("custShowLst", new CustShowLstAction(this));

        actionsByTag.put("anim", ignoringAction);
        actionsByTag.put("animClr", ignoringAction);
        actionsByTag.put("animEffect", ignoringAction);
        actionsByTag.put("animMotion", ignoringAction);
        actionsByTag.put("animRot", ignoringAction);
        actionsByTag.put("animScale", ignoringAction);
        actionsByTag.put("attrName", ignoringAction);
        actionsByTag.put("attrNameLst", ignoringAction);
        actionsByTag.put("audio", ignoringAction);
        actionsByTag.put("bldAsOne", ignoringAction);
        actionsByTag.put("bldDgm", ignoringAction);
        actionsByTag.put("bldGraphic", ignoringAction);
        actionsByTag.put("bldLst", ignoringAction);
        actionsByTag.put("bldOleChart", ignoringAction);
        actionsByTag.put("bldP", ignoringAction);
        actionsByTag.put("bldSub", ignoringAction);
        actionsByTag.put("blinds", ignoringAction);
        actionsByTag.put("boolVal", ignoringAction);
        actionsByTag.put("by", ignoringAction);
        actionsByTag.put("cBhvr", ignoringAction);
        actionsByTag.put("charRg", ignoringAction);
        actionsByTag.put("checker", ignoringAction);
        actionsByTag.put("childTnLst", ignoringAction);
        actionsByTag.put("circle", ignoringAction);
        actionsByTag.put("clrVal", ignoringAction);
        actionsByTag.put("cmd", ignoringAction);
        actionsByTag.put("cMediaNode", ignoringAction);
        actionsByTag.put("comb", ignoringAction);
        actionsByTag.put("cond", ignoringAction);
        actionsByTag.put("cover", ignoringAction);
        actionsByTag.put("cTn", ignoringAction);
        actionsByTag.put("cut", ignoringAction);
        actionsByTag.put("diamond", ignoringAction);
        actionsByTag.put("dissolve", ignoringAction);
        actionsByTag.put("endCondLst", ignoringAction);
        actionsByTag.put("endSnd", ignoringAction);
        actionsByTag.put("endSync", ignoringAction);
        actionsByTag.put("excl", ignoringAction);
        actionsByTag.put("fade", ignoringAction);
        actionsByTag.put("fltVal", ignoringAction);
        actionsByTag.put("from", ignoringAction);
        actionsByTag.put("graphicEl", ignoringAction);
        actionsByTag.put("hsl", ignoringAction);
        actionsByTag.put("inkTgt", ignoringAction);
        actionsByTag.put("intVal", ignoringAction);
        actionsByTag.put("iterate", ignoringAction);
        actionsByTag.put("newsflash", ignoringAction);
        actionsByTag.put("nextCondLst", ignoringAction);
        actionsByTag.put("oleChartEl", ignoringAction);
        actionsByTag.put("par", ignoringAction);
        actionsByTag.put("plus", ignoringAction);
        actionsByTag.put("prevCondLst", ignoringAction);
        actionsByTag.put("pRg", ignoringAction);
        actionsByTag.put("progress", ignoringAction);
        actionsByTag.put("pull", ignoringAction);
        actionsByTag.put("push", ignoringAction);
        actionsByTag.put("random", ignoringAction);
        actionsByTag.put("randomBar", ignoringAction);
        actionsByTag.put("rCtr", ignoringAction);
        actionsByTag.put("rgb", ignoringAction);
        actionsByTag.put("rtn", ignoringAction);
        actionsByTag.put("seq", ignoringAction);
        actionsByTag.put("set", ignoringAction);
        actionsByTag.put("sldTgt", ignoringAction);
        actionsByTag.put("snd", ignoringAction);
        actionsByTag.put("sndAc", ignoringAction);
        actionsByTag.put("sndTgt", ignoringAction);
        actionsByTag.put("split", ignoringAction);
        actionsByTag.put("spTgt", ignoringAction);
        actionsByTag.put("stCondLst", ignoringAction);
        actionsByTag.put("strips", ignoringAction);
        actionsByTag.put("strVal", ignoringAction);
        actionsByTag.put("stSnd", ignoringAction);
        actionsByTag.put("subSp", ignoringAction);
        actionsByTag.put("subTnLst", ignoringAction);
        actionsByTag.put("tav", ignoringAction);
        actionsByTag.put("tavLst", ignoringAction);
        actionsByTag.put("tgtEl", ignoringAction);
        actionsByTag.put("tmAbs", ignoringAction);
        actionsByTag.put("tmPct", ignoringAction);
        actionsByTag.put("tmpl", ignoringAction);
        actionsByTag.put("tmplLst", ignoringAction);
        actionsByTag.put("tn", ignoringAction);
        actionsByTag.put("tnLst", ignoringAction);
        actionsByTag.put("to", ignoringAction);
        actionsByTag.put("txEl", ignoringAction);
        actionsByTag.put("val", ignoringAction);
        actionsByTag.put("video", ignoringAction);
        actionsByTag.put("wedge", ignoringAction);
        actionsByTag.put("wheel", ignoringAction);
        actionsByTag.put("wipe", ignoringAction);
        actionsByTag.put("zoom", ignoringAction);

        // media
        actionsByTag.put("videoFile", new VideoFileAction(this));
        actionsByTag.put("audioFile", new AudioFileAction(this));
        actionsByTag.put("wavAudioFile", new WavAudioFileAction(this));
    }

    /**
     * 리스트 상태를 만든다.
     * 
     * @param state
     *            리스트 상태 (0:slide 1:layout 2:master)
     */
    public void beginSlideList(int state) {
        if (ShowDebug.DEBUG_XML) {
            ShowLog.info(" startMakeSlideList state is ( 0:slide 1:layout 2:master ) " + state);
        }
        ParseState currentUriList = new ParseState(this, state);
        ShowModel docList = currentUriList.getModel();

        if (state == ParseState.MODE_PLAIN) {
            docList.setSlideId(currentSlideId);
            ++slideCount;
        } else if (state == ParseState.MODE_MASTER) {
            docList.setSlideId(nextMasterId);
            nextMasterId++;
        } else {
            docList.setSlideId(nextMasterId);
            nextMasterId++;
        }
        listStack.push(currentUriList);
    }

    /**
     * 현재의 리스트 상태를 해제한다.
     */
    public void endSlideList() {
        listStack.pop();
    }

    /**
     * 현재의 주 문서 리스트 객체를 반환함
     * 
     * @return 현재 리스트 객체
     */
    public ShowModel getCurrentDocList() {
        return getCurrentListState().getModel();
    }

    /**
     * 현재의 리스트 상태 객체를 반환함
     * 
     * @return 현재 리스트 상태 객체
     */
    public ParseState getCurrentListState() {
        return (ParseState) listStack.peek();
    }

    /**
     * 현재의 리스트 상태를 URI별 리스트에 저장한다.
     * 
     * @param uri
     *            현재 리스트 상태의 URI
     */
    public void registerSlideUri(URI uri) {
        slideListsByUri.put(uri, getCurrentListState());
    }

    /**
     * 현재의 리스트 상태를 마스터 URI별 리스트에 저장한다.
     * 
     * @param uri
     *            현재 리스트 상태의 URI
     */
    public void registerLayoutUri(URI uri) {
        // 1번 텍스트 스타일을 7, 8번에도 복사해 둔다.
        ShapeSlot baseDocList = (ShapeSlot) getCurrentDocList();
        // p:txStyles and each style in it may be left out (LibreOffice writes none): the title
        // and body styles (types 0, 6 and 1, 5) are then empty, and the text falls back to the
        // default text style and the placeholders' own list styles.
        int[] styleTypes = { 0, 6, 1, 5 };
        for (int i = 0; i < styleTypes.length; i++) {
            if (baseDocList.getTextStyles(styleTypes[i]) == null) {
                baseDocList.setTextStyles(new DocumentModel(), styleTypes[i]);
            }
        }
        baseDocList.setTextStyles(baseDocList.getTextStyles(1).copy(), 7);
        baseDocList.setTextStyles(baseDocList.getTextStyles(1).copy(), 8);

        layoutListsByUri.put(uri, getCurrentListState());
    }

    /**
     * 슬라이드 개수를 반환한다.
     * 
     * @return 슬라이드 개수
     */
    public int getSlideIndex() {
        return slideCount;
    }

    public void setSolidFill(DrawingMLColor modify, int where) {
        if (isInTable()) {
            getCurrentCell().setFill(modify);
            return;
        }

        if (isInGroup()) {
            if (getCurrentShape() != null) {
                ShapeInfo owner = getOwnerShape();
                owner.setFill(modify);
            }
        } else {
            getCurrentListState().addFill(modify, where);
        }
    }

    public void addLineShape(FillStyle style) {
        if (isInTable()) {
            return;
        }
        if (isInGroup()) {
            if (getCurrentShape() != null) {
                ShapeInfo owner = getOwnerShape();
                owner.setLine(style);
            }
        } else {
            getCurrentListState().addLine(style);
        }
    }

    public void addLineShapeAlt(FillStyle style) {
        if (isInTable()) {
            return;
        }
        if (isInGroup()) {
            if (getCurrentShape() != null) {
                ShapeInfo owner = getOwnerShape();
                owner.setLine(style);
            }
        } else {
            getCurrentListState().addLineAlt(style);
        }
    }

    public void addTextShape(BlipFormat effect) {
        if (isInTable()) {
            return;
        }
        if (isInGroup()) {
            if (getCurrentShape() != null) {
                ShapeInfo owner = getOwnerShape();
                owner.getShape().setPictureFormat(effect);
            }
        } else {
            if (getCurrentHolder() != null) {
                getCurrentHolder().setPictureFormat(effect);
            }
        }
    }

    public void addConnectorShape(FillStyle style) {
        if (isInTable()) {
            return;
        }
        EffectStyle effect = new EffectStyle();
        effect.setColor(style.getColor());

        if (isInGroup()) {
            if (getCurrentShape() != null) {
                ShapeInfo owner = getOwnerShape();
                owner.setEffect(effect);
            }
        } else {
            if (getCurrentHolder() != null) {
                getCurrentHolder().setEffectFormat(effect);
            } else {
                getCurrentListState().addConnectorLine(style);
            }
        }
    }

    private boolean isInGroup() {
        boolean isInGroup = false;
        if (getContext().getCurrentPath().equals("grpSp")) {
            isInGroup = true;
        }
        return isInGroup;
    }

    /**
     * 관계 ID로 이미지를 읽어서 문서에 등록한다.
     * 
     * @param id
     *            관계 ID
     * @return 등록된 이미지의 인덱스, 실패하면 0
     */
    public int loadImageRelation(String id) {
        CT_Relationships rels = getContext().getCurrentRelationships();
        CT_Relationship imageRel = rels.getByID(id);
        try {
            if (imageRel != null) {
                if (imageRel.getType().equals(PackageConstants.imageUri)) {
                    InputStream ins = getContext().getPackageReader().getPartStream(rels, id, PackageConstants.imageUri, null);
                    if (ins == null)
                        return 0;

                    DataInputStream input = new DataInputStream(ins);
                    byte[] data = input.readAllBytes();
                    ImageData meta = new ImageData(data, ImageTypeDetector.detect(data));
                    ins.close();
                    input.close();

                    return getDocument().getImageStore().addImage(meta);
                }
            }
        } catch (Throwable e) {
            ShowLog.warn(e);
        }
        return 0;
    }

    public String getImagePathByIndex(int index) {
        return null;
    }

    public int loadImageByIndex(int index) {
        ImageQuery imgQuery = new ImageQuery(index, null, null);
        ImageData imageData = imgQuery.getImageData();
        return getDocument().getImageStore().addImage(imageData);
    }

    public int getImageSize(int index) {
        return 0;
    }

    public Shape2 createShapeByIndex(int index) {
        Shape2 shape = new ShowAutoShape();
        shape.setShapeType(index);
        attachShape(shape);
        return shape;
    }

    public Shape2 createShapeById(long shapeType) {
        MediaAutoShape shape = new MediaAutoShape();
        shape.setShapeId(shapeType);
        attachShape(shape);
        return shape;
    }

    public Shape2 createGroupShape() {
        GroupShape shape = new GroupShape();
        attachShape(shape);
        return shape;
    }

    private void attachShape(Shape2 newShape) {
        this.lastShapeContext = new ShapeInfo(this, newShape);
        ShapeParent parent = getShapeParent();
        newShape.setParent(parent);
        if (parent instanceof GroupShape) {
            ((GroupShape) parent).addChild(newShape);
        } else if (parent instanceof ShowModel) {
            if (!isLayoutState()) {
                ((ShowModel) parent).addShape(newShape);
            }
            getCurrentListState().getShapeInfos().add(lastShapeContext);
        }
        if (newShape instanceof GroupShape) {
            this.shapeContextStack.push(lastShapeContext);
        }
    }

    public ShapeParent getShapeParent() {
        // 현재 그룹이 있으면 그룹을, 없으면 현재 문서 리스트를 반환한다.
        GroupShape currentParent = (GroupShape) getCurrentShape();
        ShapeParent parent = null;
        if (currentParent == null) {
            parent = getCurrentDocList();
        } else {
            parent = currentParent;
        }
        return parent;
    }

    /**
     * 그룹의 변환 정보를 현재 그룹 또는 도형에 적용한다.
     * 
     * @param fill
     *            변환 정보가 들어 있는 객체
     */
    public void applyPictureFill(PictureFill fill) {
        Shape2 curShape = getCurrentShape();
        if (curShape != null) {
            ShapeStyle style = fill.getTransform().getAnchor();
            double x = fill.getTransform().getChildRect().getX();
            double y = fill.getTransform().getChildRect().getY();
            double w = fill.getTransform().getChildRect().getWidth();
            double h = fill.getTransform().getChildRect().getHeight();
            Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);

            getShapeContext().setChildBounds(rect);
            curShape.setAnchor(style);

            Double doubleFilled = fill.getTransform().getRotation();
            if (doubleFilled != null) {
                curShape.setRotation(doubleFilled.doubleValue());
            }

        } else if (getContext().getElementStack().isNested()) {
            Shape2 parent = getCurrentHolder();
            if (parent != null) {
                parent.setAnchor(fill.getTransform().getAnchor());
                Double doubleFilled = fill.getTransform().getRotation();
                if (doubleFilled != null) {
                    parent.setRotation(doubleFilled.doubleValue());
                }
            }
        }
    }

    public void endGroupShape() {
        GroupShape shape = (GroupShape) getCurrentShape();
        Rectangle2D.Double bound = getShapeContext().getChildBounds();

        for (int i = 0; i < shape.getChildList().getShapeCount(); i++) {
            Shape2 shape2 = shape.getChild(i);
            Rectangle2D originalBounds = null;
            if (shape2.getAnchor() instanceof BoundsAnchor) {
                originalBounds = ((BoundsAnchor) (shape2.getAnchor())).getBounds();
            } else if (shape2.getAnchor() instanceof ChildBoundsAnchor) {
                originalBounds = ((ChildBoundsAnchor) (shape2.getAnchor())).getBounds();
            }

            Rectangle2D newBounds = GroupBoundsUtil.toChildBounds(bound, originalBounds);
            shape2.setAnchor(new ChildAnchor(newBounds));

        }
        this.shapeContextStack.pop();
    }

    public ShapeInfo getShapeContext() {
        if (this.shapeContextStack.isEmpty()) {
            return null;
        }
        return (ShapeInfo) this.shapeContextStack.peek();
    }

    public Shape2 getCurrentShape() {
        if (this.shapeContextStack.isEmpty()) {
            return null;
        }
        return ((ShapeInfo) this.shapeContextStack.peek()).getShape();
    }

    public ShapeInfo getOwnerShape() {
        return lastShapeContext;
    }

    public void clearTextBody() {
        currentTextBody = null;
    }

    public void resetContexts() {
        currentTextBody = null;
        lastShapeContext = null;
    }

    /**
     * 가장 마지막에 만들어진 도형 객체를 가져오는 함수
     * 
     * @return 도형 객체
     */
    public Shape2 getCurrentHolder() {
        if (lastShapeContext != null) {
            return lastShapeContext.getShape();
        }
        return null;
    }

    /**
     * @return the attachedObject
     */
    public Object getAttachedObject() {
        return attachedObject;
    }

    /**
     * @param attachedObject
     *            the attachedObject to set
     */
    public void setAttachedObject(Object attachedObject) {
        this.attachedObject = attachedObject;
    }

    public DocumentModel beginTextBody(int state) {
        if (hasTableStyle()) {
            currentTextBody = ShowViewerUtils.createTextFormat(getDocument(), 4, -1);
            currentTextBody.setShape(getCurrentHolder());
            linkFirstParagraph(currentTextBody);
            getCurrentCell().setText(currentTextBody);
        } else if (!hasTextBody()) {
            currentTextBody = ShowViewerUtils.createTextFormat(getDocument(), state, 0);
            currentTextBody.setShape(getCurrentHolder());
            linkFirstParagraph(currentTextBody);
            TextContainer container = new TextContainer(currentTextBody);
            getCurrentHolder().setTextContainer(container);
        }
        return currentTextBody;
    }

    /**
     * The first paragraph gets level 0 and a link back to its document (the styles of its text
     * type), for the body of a placeholder, of a plain shape and of a table cell alike.
     */
    private static void linkFirstParagraph(DocumentModel textBody) {
        SimpleAttributeSet textAttribute = new SimpleAttributeSet();
        TextAttributes.setDocument(textAttribute, textBody);
        TextAttributes.setLevel(textAttribute, 0);
        textBody.setParagraphAttributes(0, 1, textAttribute, false);
    }

    /**
     * 현재의 TextBody객체를 반환한다.
     * 
     * @return 현재의 TextBody객체
     */
    public DocumentModel getCurrentTextBody() {
        return currentTextBody;
    }

    /**
     * layout 참조 연결. 레이아웃이 아직 만들어지지 않았으면 마스터를 기반으로 만든다.
     */
    public int resolveMasterDocument() {

        URI ru = getContext().resolvePartUri(PackageConstants.slideLayoutUri, PackageConstants.slideLayoutType);

        ParseState temp = (ParseState) slideListsByUri.get(ru);
        if (temp == null) {
            beginSlideList(ParseState.MODE_LAYOUT);
            getContext().parsePartByType(PackageConstants.slideLayoutUri, PackageConstants.slideLayoutType);

            ParseState layoutDocModel = getCurrentListState();
            slideListsByUri.put(ru, layoutDocModel);

            ShapeSlot layout = (ShapeSlot) layoutDocModel.getModel();

            URI mu = layoutDocModel.getMasterUri();
            ParseState masterListsModel = (ParseState) layoutListsByUri.get(mu);
            ShapeSlot master = (ShapeSlot) masterListsModel.getModel();

            IShapeList masterShapes = master.getShapes();
            for (int i = 0; i < masterShapes.getShapeCount(); i++) {
                Shape2 shape = masterShapes.getShape(i).duplicate();
                if (DrawingModelUtil.isPlaceholder(shape)) {
                    int type = DrawingModelUtil.getModelFillMode(shape);
                    if (type == 7 || type == 9 || type == 8) {
                        layout.addShape(shape);
                    }
                } else {
                    if (layout.showsMasterShapes()) {
                        layout.addShape(shape);
                    }
                }
            }

            ArrayList shapes = layoutDocModel.getShapeInfos();
            for (int i = 0; i < shapes.size(); i++) {
                ShapeInfo shapeInfo = (ShapeInfo) shapes.get(i);
                Shape2 curMShape = shapeInfo.getShape().duplicate();

                Shape2 src = null;
                boolean needTextCopy = false;
                boolean isLayoutShape = false;
                if (DrawingModelUtil.isPlaceholder(curMShape)) {
                    int curType = DrawingModelUtil.getModelFillMode(curMShape);
                    isLayoutShape = curType == 7 || curType == 9 || curType == 8;
                    if (!isLayoutShape) {
                        layout.addShape(curMShape);
                    }
                } else {
                    layout.addShape(curMShape);
                }

                if (DrawingModelUtil.isPlaceholder(curMShape)) {
                    int curShapeType = DrawingModelUtil.getModelFillMode(curMShape);
                    int curPlaceHolderType = DrawingModelUtil.getPlaceholderType(curMShape);
                    int curType = DrawingModelUtil.getModelArrowMode(curMShape);

                    // 마스터에서 대응되는 placeholder 를 찾는다.
                    for (int j = 0; j < masterShapes.getShapeCount(); j++) {
                        Shape2 temp2 = masterShapes.getShape(j);
                        if (DrawingModelUtil.isPlaceholder(temp2)) {
                            int tempPlaceHolderType = DrawingModelUtil.getPlaceholderType(temp2);
                            int tempShapeType = DrawingModelUtil.getModelFillMode(temp2);
                            int tempType = DrawingModelUtil.getModelArrowMode(temp2);

                            if (isLayoutShape && tempShapeType == curShapeType
                                    || tempPlaceHolderType == curPlaceHolderType && tempType == curType && tempShapeType == curShapeType
                                    || tempPlaceHolderType == curPlaceHolderType && tempType == curType && tempShapeType == 1 && curShapeType == 3
                                    || tempPlaceHolderType == curPlaceHolderType && tempType == curType && tempShapeType == 2 && curShapeType == 4) {
                                src = temp2;
                                break;
                            }
                        }
                    }
                    if (src != null) {
                        ITextContainer destTextContainer = curMShape.getTextContainer();
                        if (needTextCopy && destTextContainer != null) {
                            DocumentModel targetDocTextModel = ((TextContainer) destTextContainer).getDocumentModel();
                            ITextContainer srcTextContainer = src.getTextContainer();
                            if (srcTextContainer != null) {
                                DocumentModel sourceDocTextModel = ((TextContainer) srcTextContainer).getDocumentModel();

                                int firstParaLength = targetDocTextModel.getLength();
                                if (firstParaLength == 0) {
                                    firstParaLength = 1;
                                }

                                SimpleAttributeSet para1 = new SimpleAttributeSet(sourceDocTextModel.getParagraphElement(0).getAttributes());
                                para1.addAttributes(targetDocTextModel.getParagraphElement(0).getAttributes());

                                TextAttributes.applyParagraphDefaults(para1, targetDocTextModel);

                                targetDocTextModel.setParagraphAttributes(0, firstParaLength, para1, false);

                                SimpleAttributeSet doc2para1 = new SimpleAttributeSet(sourceDocTextModel.getCharacterElement(0).getAttributes());
                                doc2para1.addAttributes(targetDocTextModel.getCharacterElement(0).getAttributes());

                                targetDocTextModel.setCharacterAttributes(0, firstParaLength, doc2para1, false);
                            }
                        }

                        ShapeStyle destStyle = curMShape.getAnchor();
                        if (destStyle == null) {
                            curMShape.setAnchor(src.getAnchor());
                        }

                        curMShape.getTextFormat().copyFrom(src.getTextFormat());
                        curMShape.getFillFormat().copyFrom(src.getFillFormat());
                        curMShape.getLineFormat().copyFrom(src.getLineFormat());
                        curMShape.setExtendedFormat(src.getExtendedFormat());

                    }
                }
            }

            // 마스터의 텍스트 스타일을 레이아웃으로 복사한다.
            layout.setTextStyles(master.getTextStyles(0), 0);
            layout.setTextStyles(master.getTextStyles(1), 1);
            layout.setTextStyles(master.getTextStyles(6), 6);
            layout.setTextStyles(master.getTextStyles(5), 5);
            layout.setTextStyles(master.getTextStyles(7), 7);
            layout.setTextStyles(master.getTextStyles(8), 8);
            layout.setTextStyles(master.getTextStyles(8), 2);

            if (layout.followsMasterBackground()) {
                layout.setBackground(master.getBackground());
            }

            ArrayList backgroundShape = layout.getBackgroundShapes();

            if (layout.followsMasterBackground()) {
                backgroundShape.add(masterListsModel.getBackground());
            }
            else {
                backgroundShape.add(layoutDocModel.getBackground());
            }
            layout.setBackgroundShapes(backgroundShape);

            if (layout.usesMasterColorScheme()) {
                layout.setColorScheme(master.getColorScheme());
            }
            endSlideList();
            temp = (ParseState) slideListsByUri.get(ru);
        }

        ShapeSlot layoutDoc = (ShapeSlot) temp.getModel();

        if (!getDocument().getMasters().contains(layoutDoc))
            getDocument().addMaster(layoutDoc);

        return layoutDoc.getMasterIndex();
    }

    /**
     * Layout들의 이름의 집합을 반환한다.
     * 
     * @return Layout 이름들의 집합 배열
     */
    public String[] getColorMapNames() {
        URI ru = getContext().resolvePartUri(PackageConstants.slideLayoutUri, PackageConstants.slideLayoutType);
        ParseState layoutState = (ParseState) slideListsByUri.get(ru);

        URI masterUri = layoutState.getMasterUri();

        return ((ParseState) layoutListsByUri.get(masterUri)).getColorMapNames();
    }

    public void setColorMapNames(String colorMapNames[]) {
        ParseState listState = getCurrentListState();
        listState.setColorMapNames(colorMapNames);
    }

    /**
     * 마스터 상태인 경우에 true, 아닌 경우에는 false
     * 
     * @return 마스터 상태의 경우 true, 아닌 경우에는 false
     */
    public boolean isMasterState() {
        return getCurrentListState().getMode() == ParseState.MODE_MASTER;
    }

    /**
     * 슬라이드 상태인 경우 true, 아닌 경우에는 false
     * 
     * @return 슬라이드 상태의 경우 true, 아닌 경우에는 false
     */
    public boolean isSlideState() {
        return getCurrentListState().getMode() == ParseState.MODE_PLAIN;
    }

    /**
     * 레이아웃 상태인 경우에 true, 아닌 경우에는 false
     * 
     * @return 레이아웃 상태의 경우 true, 아닌 경우에는 false
     */
    public boolean isLayoutState() {
        return getCurrentListState().getMode() == ParseState.MODE_LAYOUT;
    }

    public void applyTextStyle(String type, ListStyleHolder styleHolder) {
        ListStyle styles = (ListStyle) styleHolder.getValue();
        int textType = 0;
        DocumentModel customTextList = new DocumentModel();
        int curLevel = 0;
        ParagraphProperties level = styles.getLevel1();

        if (type.equals("titleStyle")) {
            textType = 0;
            customTextList.setTextType(textType);
            curLevel = 0;
            applyDefaultLevelStyleAlt(customTextList, level, curLevel);
            ShapeSlot target = (ShapeSlot) getCurrentDocList();
            target.setTextStyles(customTextList, textType);

            textType = 6;
            customTextList.setTextType(textType);
            DocumentModel centerTitleList = new DocumentModel();
            String levelDefName = ShapeSlot.levelStyleName(curLevel);
            Style levelStyle = centerTitleList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);
            target.setTextStyles(centerTitleList, textType);

        } else if (type.equals("bodyStyle")) {
            textType = 1;
            customTextList.setTextType(textType);

            applyDefaultLevelStyleAlt(customTextList, level, 0);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel2(), 1);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel3(), 2);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel4(), 3);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel5(), 4);

            ShapeSlot target = (ShapeSlot) getCurrentDocList();
            target.setTextStyles(customTextList, textType);

            textType = 5;
            curLevel = 0;
            DocumentModel outlineList = new DocumentModel();
            String levelDefName = "level" + curLevel;
            Style levelStyle = outlineList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);

            curLevel = 1;
            levelDefName = "level" + curLevel;
            levelStyle = outlineList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);

            curLevel = 2;
            levelDefName = "level" + curLevel;
            levelStyle = outlineList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);

            curLevel = 3;
            levelDefName = "level" + curLevel;
            levelStyle = outlineList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);

            curLevel = 4;
            levelDefName = "level" + curLevel;
            levelStyle = outlineList.addStyle(levelDefName, customTextList.getStyle(levelDefName));
            TextAttributes.setLevel(levelStyle, curLevel);

            target.setTextStyles(outlineList, textType);
        } else if (type.equals("otherStyle")) {
        } else if (type.equals("lstStyle")) {
            int layoutTextType = getCurrentTextBody().getTextType();

            customTextList.setTextType(textType);

            int textBoxShapeType = DrawingModelUtil.getPlaceholderType(getCurrentHolder());

            if (isLayoutState()) {
                if (layoutTextType != 5 && layoutTextType != 6 && (layoutTextType != 7 || textBoxShapeType != 1)) {
                    ParagraphProperties firstLevel = styles.getLevel1();
                    applyDefaultLevelStyle(getCurrentTextBody(), firstLevel, 0);
                } else {
                    // 마스터의 해당 텍스트 타입 스타일에 적용한다.
                    ShapeSlot layoutDoc = (ShapeSlot) ((ParseState) getLayoutStates().get(getCurrentListState().getMasterUri())).getModel();
                    DocumentModel layoutTextBody = layoutDoc.getTextStyles(layoutTextType);

                    applyLevelStyleFlags(layoutTextBody, level, 0, false, true);
                    applyLevelStyleFlags(layoutTextBody, styles.getLevel2(), 1, false, true);
                    applyLevelStyleFlags(layoutTextBody, styles.getLevel3(), 2, false, true);
                    applyLevelStyleFlags(layoutTextBody, styles.getLevel4(), 3, false, true);
                    applyLevelStyleFlags(layoutTextBody, styles.getLevel5(), 4, false, true);
                }
            }

            if (isMasterState()) {
                if (level == null) {
                    return;
                }

                DocumentModel textModel = getCurrentTextBody();
                SimpleAttributeSet styleGather = new SimpleAttributeSet();

                TextPropertyApplier.applyParagraphProperties(textModel, styleGather, level, getContext().getStyleResolver(), getDocument().getFontManager(), getContext(), false, false);

                int length = textModel.getLength();
                if (length == 0) {
                    // 텍스트가 없으면 공백을 넣어서 스타일을 적용할 자리를 만든다.
                    TextUtils.insertText(textModel, 0, indentText);
                    length = indentText.length();
                }

                textModel.setParagraphAttributes(0, length + 1, styleGather, true);

                TextPropertyApplier.applyRunProperties(styleGather, level.getDefaultRunProperties(), getContext().getStyleResolver(), getDocument().getFontManager(), null, null, true);
                textModel.setCharacterAttributes(0, length + 1, styleGather, false);
            }
        } else if (type.equals("defaultTextStyle")) {
            customTextList.setTextType(4);

            applyDefaultLevelStyleAlt(customTextList, level, 0);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel2(), 1);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel3(), 2);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel4(), 3);
            applyDefaultLevelStyleAlt(customTextList, styles.getLevel5(), 4);

            Style defaultTextStyle = customTextList.getStyle(ShapeSlot.levelStyleName(0));

            SimpleAttributeSet defaultAttr = new SimpleAttributeSet();
            if ((Boolean) defaultTextStyle.getAttribute(TextAttributes.BOLD)) {
                TextAttributes.setBold(defaultAttr, true);
            }
            if ((Boolean) defaultTextStyle.getAttribute(TextAttributes.ITALIC)) {
                TextAttributes.setItalic(defaultAttr, true);
            }
            if ((Boolean) defaultTextStyle.getAttribute(TextAttributes.UNDERLINE)) {
                TextAttributes.setUnderline(defaultAttr, true);
            }
            if ((Boolean) defaultTextStyle.getAttribute(TextAttributes.SHADOW)) {
                TextAttributes.setShadow(defaultAttr, true);
            }
            if (defaultTextStyle.getAttribute(TextAttributes.FONT_SIZE) == null) {
                defaultTextStyle.addAttribute(TextAttributes.FONT_SIZE, Integer.valueOf(18));
            }

            TextAttributes.setFontSize(defaultAttr, ((Integer) defaultTextStyle.getAttribute(TextAttributes.FONT_SIZE)).intValue());

            SimpleAttributeSet defaultPara = new SimpleAttributeSet();
            if (defaultTextStyle.getAttribute(TextAttributes.LINE_SPACING) != null) {
                TextAttributes.setLineSpacing(defaultPara, ((Integer) defaultTextStyle.getAttribute(TextAttributes.LINE_SPACING)).intValue());
            }

            getDocument().setDefaultTextStyles(customTextList);
            getDocument().setDefaultFont(defaultAttr);
            getDocument().setDefaultParagraph(defaultPara);
        }
    }

    /**
     * 텍스트 박스의 레벨스타일을 적용하는 함수
     * 
     * @param ts
     * @param level
     * @param levelId
     */
    private void applyDefaultLevelStyle(DocumentModel ts, ParagraphProperties level, int levelId) {
        if (level == null) {
            return;
        }
        SimpleAttributeSet styleGather = new SimpleAttributeSet();
        StyleResolver converter = getContext().getStyleResolver();

        TextPropertyApplier.applyParagraphProperties(ts, styleGather, level, converter, getDocument().getFontManager(), getContext(), false, false);

        int length = ts.getLength();

        ts.setParagraphAttributes(0, length + 1, styleGather, false);

        RunProperties mpara = level.getDefaultRunProperties();

        SimpleAttributeSet styleGathered = new SimpleAttributeSet();
        TextPropertyApplier.applyRunProperties(styleGathered, mpara, getContext().getStyleResolver(), getDocument().getFontManager(), null, null, false);

        int aLen = length;
        if (aLen == 0) {
            TextUtils.insertText(ts, 0, indentText);
            aLen = indentText.length();
        }

        ts.setCharacterAttributes(0, aLen + 1, styleGathered, true);
    }

    private void applyDefaultLevelStyleAlt(DocumentModel ts, ParagraphProperties lvl, int levelId) {
        applyLevelStyleFlags(ts, lvl, levelId, true, true);
    }

    private void applyLevelStyleFlags(DocumentModel ts, ParagraphProperties level, int levelId, boolean aFlag, boolean th) {
        if (level == null) {
            return;
        }
        String levelName = ShapeSlot.levelStyleName(levelId);

        Style levelStyle = ts.getStyle(levelName);
        if (levelStyle == null) {
            Style prevLevelElement = null;
            if (levelId > 0) {
                prevLevelElement = ts.getStyle(ShapeSlot.levelStyleName(levelId - 1));
            }
            levelStyle = ts.addStyle(levelName, prevLevelElement);
        }

        TextAttributes.setLevel(levelStyle, levelId);
        TextPropertyApplier.applyParagraphProperties(ts, levelStyle, level, getContext().getStyleResolver(), getDocument().getFontManager(), getContext(), aFlag, th);
        TextPropertyApplier.applyRunProperties(levelStyle, level.getDefaultRunProperties(), getContext().getStyleResolver(), getDocument().getFontManager(), null, null, aFlag);
    }

    public void applyShapeStyle(BodyPropertiesHolder styles) {
        boolean isGroup = DrawingModelUtil.isPlaceholder(getCurrentHolder());

        if (!getCurrentHolder().hasProperty(Shape2.KEY_TEXT_FORMAT)) {
            TextFormat qf = new TextFormat();
            qf.setAutoLayout(true);
            getCurrentHolder().setTextFormat(qf);
        }

        TextFormat qf = getCurrentHolder().getTextFormat();
        qf.setAutoLayout(true);

        boolean hasBackground = false;

        int mScratchPadCode = 0;
        BodyProperties ecStyles = (BodyProperties) styles.getValue();
        if (ecStyles.getAutoFit() != null) {
            if (ecStyles.getAutoFit().getValue() instanceof ShapeAutoFit) {
                hasBackground = true;
            }
            qf.setAutoFit(hasBackground);
        } else {
            if (!isGroup) {
                qf.setAutoFit(hasBackground);
            }
        }

        TextWrappingType nbounds = ecStyles.getWrap();
        if (nbounds != null) {

            if (nbounds.equals(TextWrappingType.square)) {
                mScratchPadCode = 0;
            } else if (nbounds.equals(TextWrappingType.none)) {
                mScratchPadCode = 2;
            }
            qf.setWrapMode(mScratchPadCode);

        } else {
            if (!isGroup) {
                qf.setWrapMode(mScratchPadCode);
            }
        }

        mScratchPadCode = 0;
        TextAnchoringType docAlignment = ecStyles.getAnchor();

        if (docAlignment != null) {
            if (ecStyles.getAnchorCenter() != null) {
                if (ecStyles.getAnchorCenter()) {
                    if (docAlignment.equals(TextAnchoringType.t)) {
                        mScratchPadCode = 3;

                    } else if (docAlignment.equals(TextAnchoringType.ctr)) {
                        mScratchPadCode = 4;

                    } else if (docAlignment.equals(TextAnchoringType.b)) {
                        mScratchPadCode = 5;
                    }
                } else {
                    if (docAlignment.equals(TextAnchoringType.t)) {
                        mScratchPadCode = 0;

                    } else if (docAlignment.equals(TextAnchoringType.ctr)) {
                        mScratchPadCode = 1;

                    } else if (docAlignment.equals(TextAnchoringType.b)) {
                        mScratchPadCode = 2;
                    }
                }
            } else {
                if (docAlignment.equals(TextAnchoringType.t)) {
                    mScratchPadCode = 0;

                } else if (docAlignment.equals(TextAnchoringType.ctr)) {
                    mScratchPadCode = 1;

                } else if (docAlignment.equals(TextAnchoringType.b)) {
                    mScratchPadCode = 2;
                }
            }
            qf.setAnchorType(mScratchPadCode);

        } else {
            if (!isGroup && docAlignment == null && ecStyles.getAnchorCenter() == null) {
                qf.setAnchorType(0);
            }
        }
    }

    /**
     * paragraph가 등장한 경우 모델 쪽 처리를 하는 함수
     * 
     * @param paras
     */
    public void applyParagraphs(ParagraphHolder paras) {

        StyleResolver converter = getTextMapper();
        TextParagraph paragraph = (TextParagraph) paras.getValue();
        ParagraphProperties level = paragraph.getParagraphProperties();

        DocumentModel textModel = getCurrentTextBody();
        SimpleAttributeSet styleGather = new SimpleAttributeSet();
        int alignment = TextPropertyApplier.applyParagraphProperties(textModel, styleGather, level, converter, getDocument().getFontManager(), getContext(), false, false);

        int docLength;

        docLength = textModel.getLength();
        if (docLength > 0) {
            // 이전 문단의 끝을 알리기 위해 \n을 붙인다.
            TextUtils.insertTextWithAttributes(textModel, textModel.getLength(), "\n", lastParagraph);

        }
        TextAttributes.applyParagraphDefaults(styleGather, textModel);

        if (textModel.getLength() == 0) {
            textModel.setParagraphAttributes(textModel.getLength(), 1, styleGather, false);
        } else {
            textModel.setParagraphAttributes(textModel.getLength(), 1, styleGather, true);
        }

        for (Iterator elements = paragraph.getContents(); elements.hasNext();) {
            ParagraphContent element = (ParagraphContent) elements.next();

            final Object objParaStyle = element.getValue();

            AttributeSet lastLineBlank = null;
            // 스타일 적용을 위해 넣어 둔 공백만 있으면 그 속성을 가져오고 공백을 지운다.
            if (textModel.getLength() == indentText.length() + 1) {
                String check = TextUtils.getText(textModel, 0, indentText.length());
                if (check.equals(indentText)) {
                    lastLineBlank = textModel.getCharacterElement(0).getAttributes();
                    TextUtils.removeText(textModel, 0, indentText.length() + 1);
                }
            }
            if (objParaStyle instanceof TextField) {
                if (lastLineBlank != null) {
                    styleGather = new SimpleAttributeSet(lastLineBlank);
                } else {
                    styleGather = new SimpleAttributeSet();
                }
                TextAttributes.setField(styleGather, true);

                TextField mpara = (TextField) objParaStyle;
                String fieldType = mpara.getFieldType();

                if (fieldType.equals(FieldType.SLIDE_NUMBER.getName())) {
                    TextAttributes.setFieldType(styleGather, 4056);
                } else if (fieldType.equals(FieldType.DATETIME_FIGURE_OUT.getName())) {
                    TextAttributes.setFieldType(styleGather, 4088);

                } else if (fieldType.equals(FieldType.DATETIME1.getName())) {
                    if (getCurrentListState().getMode() == ParseState.MODE_PLAIN) {
                        TextAttributes.setFieldType(styleGather, 4087);
                        TextAttributes.setFieldDateType(styleGather, 0);
                    } else {
                        TextAttributes.setFieldType(styleGather, 4088);
                    }

                } else if (fieldType.equals(FieldType.DATETIME2.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 1);

                } else if (fieldType.equals(FieldType.DATETIME3.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 2);

                } else if (fieldType.equals(FieldType.DATETIME4.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 3);

                } else if (fieldType.equals(FieldType.DATETIME5.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 4);

                } else if (fieldType.equals(FieldType.DATETIME6.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 5);

                } else if (fieldType.equals(FieldType.DATETIME7.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 6);

                } else if (fieldType.equals(FieldType.DATETIME8.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 7);

                } else if (fieldType.equals(FieldType.DATETIME9.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 8);

                } else if (fieldType.equals(FieldType.DATETIME10.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 9);

                } else if (fieldType.equals(FieldType.DATETIME11.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 10);

                } else if (fieldType.equals(FieldType.DATETIME12.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 11);

                } else if (fieldType.equals(FieldType.DATETIME13.getName())) {
                    TextAttributes.setFieldType(styleGather, 4087);
                    TextAttributes.setFieldDateType(styleGather, 12);
                }

                TextPropertyApplier.applyRunProperties(styleGather, mpara.getRunProperties(), converter, getDocument().getFontManager(), getFontColor(), getFontSchemeColor(), false);

                if (alignment != -1) {
                    TextAttributes.setAlignment(styleGather, alignment);
                }

                // 필드는 "*" 한 글자로 표시한다.
                int insertionOffset = textModel.getLength();
                String testStr = "*";
                TextUtils.insertText(textModel, insertionOffset, testStr);
                textModel.setCharacterAttributes(insertionOffset, testStr.length(), styleGather, false);

            } else if (objParaStyle instanceof TextRun) {
                TextRun text = (TextRun) objParaStyle;

                if (lastLineBlank != null) {
                    styleGather = new SimpleAttributeSet(lastLineBlank);
                } else {
                    styleGather = new SimpleAttributeSet();
                }

                RunProperties runCh = text.getRunProperties();
                TextPropertyApplier.applyRunProperties(styleGather, runCh, converter, getDocument().getFontManager(), getFontColor(), getFontSchemeColor(), false);

                if (alignment != -1) {
                    TextAttributes.setAlignment(styleGather, alignment);
                }

                int insertionOffset = textModel.getLength();

                String tempString = text.getText();
                TextUtils.insertText(textModel, insertionOffset, tempString);

                if (tempString.length() > 0) {
                    char aCharSpaceTesting = tempString.charAt(0);
                    if (CharClassifier.isFarEast(aCharSpaceTesting)) {
                        TextAttributes.setFontCharType(styleGather, 1);
                    }
                }

                // 링크 등장
                if (ShowDebug.USE_XSHOW) {
                    Hyperlink hlv = runCh.getHyperlink();
                    if (hlv != null) {
                        HyperlinkUtil.applyTextHyperlinkAction(this, styleGather, hlv, false);
                    }
                }

                textModel.setCharacterAttributes(insertionOffset, tempString.length() + 1, styleGather, false);

            } else if (objParaStyle instanceof LineBreak) {// 줄바꾸기
                LineBreak mbr = (LineBreak) objParaStyle;

                SimpleAttributeSet brLine = new SimpleAttributeSet();
                TextPropertyApplier.applyRunProperties(brLine, mbr.getRunProperties(), converter, getDocument().getFontManager(), getFontColor(), getFontSchemeColor(), false);

                int insertionOffset = textModel.getLength();
                TextUtils.insertText(textModel, insertionOffset, String.valueOf('\u000b'));

                TextAttributes.setLineBreak(brLine, true);

                textModel.setCharacterAttributes(insertionOffset, 1, brLine, false);

            }
        }

        // a:endParaRPr에서 속성을 받아옴
        RunProperties endParaRPr = paragraph.getEndParagraphRunProperties();

        if (endParaRPr != null) {
            this.lastParagraph = new SimpleAttributeSet();

            TextPropertyApplier.applyRunProperties(lastParagraph, endParaRPr, converter, getDocument().getFontManager(), getFontColor(), getFontSchemeColor(), false);

            // 빈 body인 경우에는 바로 속성을 적용한다.
            if (textModel.getLength() == 0) {
                textModel.setCharacterAttributes(0, 1, this.lastParagraph, false);
            }

        } else {
            // endParaRPr가 없는 경우에는 마지막 문자의 속성을 가져온다.
            docLength = textModel.getLength();
            if (docLength > 0) {
                this.lastParagraph = new SimpleAttributeSet(textModel.getCharacterElement(docLength - 1).getAttributes());
            }
        }
    }

    /**
     * 텍스트 바디가 존재하는지 여부 반환
     * 
     * @return 텍스트 바디가 존재하는지 여부
     */
    public boolean hasTextBody() {
        return (currentTextBody != null);
    }

    public Hashtable getLayoutStates() {
        return layoutListsByUri;
    }

    public void setLayoutStates(Hashtable layoutStates) {
        layoutListsByUri = layoutStates;
    }

    public Hashtable getSlideUriMap() {
        return slideListsByUri;
    }

    public void setSlideUriMap(Hashtable slideUriMap) {
        slideListsByUri = slideUriMap;
    }

    /**
     * @return the pictureContext
     */
    public PictureContext getPictureContext() {
        return pictureContext;
    }

    /**
     * @param pictureContext
     *            the pictureContext to set
     */
    public void setPictureContext(PictureContext pictureContext) {
        this.pictureContext = pictureContext;
    }

    /**
     * @return the pictureContextAlt
     */
    public PictureContext getPictureContextAlt() {
        return pictureContextAlt;
    }

    public void setPictureContextAlt(PictureContext pictureContextAlt) {
        this.pictureContextAlt = pictureContextAlt;
    }

    /**
     * 모아 둔 도형 속성을 현재 도형에 적용하고, 필요하면 레이아웃/마스터의 도형에서 속성을 상속 받는다.
     */
    public void applyPendingPictures() {
        Shape2 srcShape = getCurrentHolder();

        if (getPictureContextAlt() != null) {
            if (getPictureContextAlt().getFill() != null) {
                if (getPictureContext().getFill() != null) {
                    getPictureContextAlt().getFill().merge(getPictureContext().getFill());
                }
                getPictureContext().setFill(getPictureContextAlt().getFill());
            }
            if (getPictureContextAlt().getLine() != null && getPictureContext().getLine() == null) {
                getPictureContext().setLine(getPictureContextAlt().getLine());
            }
            if (getPictureContextAlt().getEffect() != null && getPictureContext().getEffect() == null) {
                getPictureContext().setEffect(getPictureContextAlt().getEffect());
            }
        }

        if (getPictureContext() != null) {
            getPictureContext().applyTo((PageLayout) srcShape);

            if ((isSlideState() && !DrawingModelUtil.isPlaceholder(srcShape)) || isMasterState() || isLayoutState()) {
                if (getPictureContext().getFill() == null) {
                    FillFormat noFill = new FillFormat();
                    noFill.setFilled(false);
                    srcShape.setFillFormat(noFill);
                }
                if (getPictureContext().getLine() == null) {
                    FillStyle noLine = new FillStyle();
                    noLine.setEnabled(false);
                    srcShape.setLineFormat(noLine);
                }
            }
        }

        boolean appliedBg = false;
        if (!isMasterState() && getPictureContext() != null && getPictureContext().getAnchor() != null) {
            srcShape.setAnchor(getPictureContext().getAnchor());
            appliedBg = true;
        } else if (isLayoutState() && srcShape.getAnchor() == null) {
            int curType = DrawingModelUtil.getModelFillMode(srcShape);
            URI ru = getCurrentListState().getMasterUri();
            ParseState bParseState = (ParseState) layoutListsByUri.get(ru);
            ArrayList sharedOutput = bParseState.getShapeInfos();
            for (int q = 0; q < sharedOutput.size(); q++) {
                Shape2 temp = ((ShapeInfo) sharedOutput.get(q)).getShape();
                int tempType = DrawingModelUtil.getModelFillMode(temp);
                if (tempType == curType) {
                    ShapeStyle tempBack = temp.getAnchor();
                    if (tempBack != null) {
                        srcShape.setAnchor(tempBack);
                        appliedBg = true;
                    }
                    srcShape.setTextFormat(temp.getTextFormat());
                    break;
                }
            }
        }

        if (getOwnerShape() != null && getOwnerShape().isGroupFill()) {
            applyInheritedProps(getShapeContext(), srcShape);
        }

        Shape2 refShape = null;

        // slide 문서에 있는 placeholder 인 경우 처리
        if (isSlideState() && DrawingModelUtil.isPlaceholder(srcShape)) {
            ITextContainer srcTextContainer = srcShape.getTextContainer();
            URI temp = getCurrentListState().getLayoutUri();

            ParseState slideParseState = (ParseState) getSlideUris().get(temp);
            slideParseState.getModel().getPageSettings();

            int principalShapeType = DrawingModelUtil.getPlaceholderType(srcShape);
            int curMaterType = DrawingModelUtil.getModelFillMode(srcShape);
            int curType = DrawingModelUtil.getModelArrowMode(srcShape);

            boolean isOObjectOrText = curMaterType == 7 || curMaterType == 9 || curMaterType == 8;
            if (isOObjectOrText) {
                URI p = slideParseState.getMasterUri();
                ParseState bParseState = (ParseState) layoutListsByUri.get(p);
                ArrayList sharedOutput = bParseState.getShapeInfos();
                for (int q = 0; q < sharedOutput.size(); q++) {
                    Shape2 temp2 = ((ShapeInfo) sharedOutput.get(q)).getShape();
                    int tempType = DrawingModelUtil.getModelFillMode(temp2);
                    if (tempType == curMaterType) {
                        refShape = temp2;
                        if (!appliedBg) {
                            srcShape.setAnchor((ShapeStyle) refShape.getAnchor().clone());
                            appliedBg = true;
                        }
                        break;
                    }
                }
            }
            else {
                ArrayList sharedOutput = slideParseState.getShapeInfos();
                for (int i = 0; i < sharedOutput.size(); i++) {
                    Shape2 temp2 = ((ShapeInfo) sharedOutput.get(i)).getShape();
                    int tempPrincipalShapeType = DrawingModelUtil.getPlaceholderType(temp2);
                    int tempType = DrawingModelUtil.getModelArrowMode(temp2);
                    if (tempPrincipalShapeType == principalShapeType && tempType == curType) {
                        refShape = temp2;
                        ShapeStyle tempBack = temp2.getAnchor();
                        if (tempBack != null) {
                            Rectangle cloned = ((RectShapeStyle) tempBack).getRectangle();
                            if (!appliedBg) {
                                srcShape.setAnchor(new RectShapeStyle(cloned));
                                appliedBg = true;
                            }
                        }
                        break;
                    }
                }
            }

            if (!appliedBg) {
                srcShape.setAnchor(PlaceholderDefaults.getDefaultShape(getCurrentDocList().getPageSettings(), principalShapeType).getAnchor());
            }

            if (refShape != null) {
                if (srcTextContainer != null) {
                    DocumentModel destTextBody = ((TextContainer) srcTextContainer).getDocumentModel();
                    ITextContainer refTextContainer = refShape.getTextContainer();
                    if (refTextContainer != null) {
                        DocumentModel srcTextBody = ((TextContainer) refTextContainer).getDocumentModel();
                        Element docRoot = destTextBody.getRootElement();
                        for (int i = 0; i < docRoot.getElementCount(); i++) {
                            Element paraEl = docRoot.getElement(i);
                            SimpleAttributeSet para = new SimpleAttributeSet(srcTextBody.getParagraphElement(0).getAttributes());
                            para.addAttributes(new SimpleAttributeSet(paraEl.getAttributes()));

                            TextAttributes.applyParagraphDefaults(para, destTextBody);

                            int paraLen = paraEl.getEndOffset() - paraEl.getStartOffset();
                            destTextBody.setParagraphAttributes(paraEl.getStartOffset(), paraLen, para, false);

                            for (int j = 0; j < paraEl.getElementCount(); j++) {
                                Element run = paraEl.getElement(j);
                                SimpleAttributeSet runAttributes = new SimpleAttributeSet(srcTextBody.getCharacterElement(0).getAttributes());
                                runAttributes.addAttributes(new SimpleAttributeSet(run.getAttributes()));
                                int runLen = run.getEndOffset() - run.getStartOffset();
                                destTextBody.setCharacterAttributes(run.getStartOffset(), runLen, runAttributes, false);
                            }
                        }

                        // 설정되지 않은(-1) 레벨별 값은 참조 도형에서 가져온다.
                        for (int j = 0; j < 5; j++) {
                            if (destTextBody.getLeftMargin(j) == -1f) {
                                destTextBody.setLeftMargin(j, (int) srcTextBody.getLeftMargin(j));
                            }
                            if (destTextBody.getIndent(j) == -1f) {
                                destTextBody.setIndent(j, (int) srcTextBody.getIndent(j));
                            }
                        }
                    }
                }

                if (!srcShape.hasProperty(Shape2.KEY_TEXT_FORMAT)) {
                    srcShape.setTextFormat(refShape.getTextFormat());
                } else {
                    if (srcShape.getTextFormat().getPropertyKeys().size() < 2) {
                        srcShape.setTextFormat(refShape.getTextFormat());
                    }
                }

                if (!srcShape.hasProperty(Shape2.KEY_FILL_FORMAT)) {
                    srcShape.setFillFormat(refShape.getFillFormat());
                }
                if (!srcShape.hasProperty(Shape2.KEY_LINE_FORMAT)) {
                    srcShape.setLineFormat(refShape.getLineFormat());
                }
                if (!srcShape.hasProperty(Shape2.KEY_EFFECT_FORMAT)) {
                    srcShape.setEffectFormat(refShape.getEffectFormat());
                }
                if (!srcShape.hasProperty(Shape2.KEY_EXTENDED_FORMAT)) {
                    srcShape.setExtendedFormat(refShape.getExtendedFormat());
                }

            }
        }
        setPictureContext(null);
        setPictureContextAlt(null);
    }

    /**
     * 그룹에 지정된 채우기/선/효과를 도형에 적용한다. 그룹 채우기를 사용하는 그룹이면 상위 그룹을 찾아간다.
     * 
     * @param shapeContainer
     * @param dest
     */
    private void applyInheritedProps(ShapeInfo shapeContainer, Shape2 dest) {
        if (shapeContainer.isGroupFill()) {
            int index = shapeContextStack.search(shapeContainer);
            if (index > 0) {
                shapeContainer = ((ShapeInfo) shapeContextStack.get(index - 1));
                applyInheritedProps(shapeContainer, dest);
            }
        } else {

            FillFormat fill = shapeContainer.getFill();
            FillStyle line = shapeContainer.getLine();
            EffectFormat effect = shapeContainer.getEffect();

            if (fill != null || line != null || effect != null) {
                if (fill != null) {
                    if (!dest.getFillFormat().hasFillData()) {
                        dest.getFillFormat().copyFrom(fill);
                        dest.getFillFormat().setFilled(true);
                    }
                } else if (line != null) {
                    dest.setLineFormat(line);
                } else if (effect != null) {
                    dest.setEffectFormat(effect);
                }
            }
        }
    }

    /**
     * @return the themeOverride
     */
    public ShapeStyleContext getThemeOverride() {
        return themeOverride;
    }

    /**
     * @param themeOverride
     *            the themeOverride to set
     */
    public void setThemeOverride(ShapeStyleContext themeOverride) {
        this.themeOverride = themeOverride;
    }

    /**
     * @return the textMapper
     */
    public StyleResolver getTextMapper() {
        StyleResolver mapper = getContext().getStyleResolver();
        if (isSlideState()) {
            if (getThemeOverride() != null) {
                mapper = new CompositeResolver(mapper, getThemeOverride());
            }
        }
        return mapper;
    }

    public void setConnection(String ref, ConnectionHolder c) {
        ConnectionModel ps = (ConnectionModel) c.getValue();

        if (ref.equals("stCxn")) {
            int startShapeIndex = ps.getShapeRef().getValue().intValue();
            int startPos = ps.getSiteIndex().intValue();

            getOwnerShape().setStartShapeIndex(startShapeIndex);
            getOwnerShape().setStartSite(startPos);
        } else {
            int endShapeIndex = ps.getShapeRef().getValue().intValue();
            int endPos = ps.getSiteIndex().intValue();

            getOwnerShape().setEndShapeIndex(endShapeIndex);
            getOwnerShape().setEndSite(endPos);
        }
    }

    public void applyConnectorLink() {

        ShapeInfo cContext = getOwnerShape();
        SolverContainer drawingInfo = getCurrentDocList().getSolverContainer();

        ConnectorRule meta = new ConnectorRule(0);
        meta.setConnectorId(cContext.getShape().getShapeId());
        int startSite = cContext.getStartSite();
        int endSite = cContext.getEndSite();

        meta.setStartSite((long) startSite);
        meta.setStartShape(cContext.getStartShape());
        meta.setEndSite((long) endSite);
        meta.setEndShape(cContext.getEndShape());
        drawingInfo.addRule(meta);
    }

    public DrawingColor getFontColor() {
        return fontColor;
    }

    public void setFontColor(DrawingColor fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontSchemeColor() {
        return fontSchemeColor;
    }

    public void setFontSchemeColor(String schemeColor) {
        fontSchemeColor = schemeColor;
    }

    public Dimension2D getDimensionAt(int index) {
        return null;
    }

    public Hashtable getSlideUris() {
        return slideListsByUri;
    }

    public void setSlideUriMapAlt(Hashtable slides) {
        slideListsByUri = slides;
    }

    // for table
    public void beginTable() {
        if (tableBuilder != null) {
            tableBuilder.clear();
            tableBuilder = null;
        }
        tableBuilder = new ShapeListPair(this);
    }

    public boolean isInTable() {
        return tableBuilder != null;
    }

    public void addGridColumnWidth(String width) {
        int widthOrHeight = (int) UnitConverter.convertDouble((double) Integer.valueOf(width).intValue(), 3, 2);

        tableBuilder.getParagraphs().add(new Integer(widthOrHeight));
    }

    public boolean hasTableStyle() {
        return getContext().getElementStack().contains("tbl");
    }

    public boolean hasCellProps() {
        return getContext().getElementStack().contains("tcPr");
    }

    public void beginRow(String rowHeight) {
        ChildListState row = new ChildListState(this);
        if (rowHeight != null) {
            row.setScale(Integer.valueOf(rowHeight).intValue());
        }
        tableBuilder.getShapes().add(row);
    }

    public ChildListState getCurrentRow() {
        return (ChildListState) tableBuilder.getShapes().get(tableBuilder.getShapes().size() - 1);
    }

    public void addCell(String gridSpan, String rowSpan) {
        SlideParseState cell = new SlideParseState(this);
        if (gridSpan != null) {
            int size = Integer.valueOf(gridSpan).intValue();
            cell.setColSpan(size);
        }

        if (rowSpan != null) {
            int size = Integer.valueOf(rowSpan).intValue();
            cell.setRowSpan(size);
        }
        getCurrentRow().getItems().add(cell);

    }

    public SlideParseState getCurrentCell() {
        ArrayList cells = getCurrentRow().getItems();
        return (SlideParseState) cells.get(cells.size() - 1);
    }

    public void setCellMargins(String left, String right, String top, String bottom) {
        int iTop;
        if (top != null) {
            iTop = UnitConverter.convertInt(Integer.valueOf(top).intValue(), 3, 2);
        } else {
            iTop = ((Insets) TextFormat.DEFAULT_INSETS.getValue()).top;
        }

        int iLeft;
        if (left != null) {
            iLeft = UnitConverter.convertInt(Integer.valueOf(left).intValue(), 3, 2);
        } else {
            iLeft = ((Insets) TextFormat.DEFAULT_INSETS.getValue()).left;
        }

        int iBottom;
        if (bottom != null) {
            iBottom = UnitConverter.convertInt(Integer.valueOf(bottom).intValue(), 3, 2);
        } else {
            iBottom = ((Insets) TextFormat.DEFAULT_INSETS.getValue()).bottom;
        }

        int iRight;
        if (right != null) {
            iRight = UnitConverter.convertInt(Integer.valueOf(right).intValue(), 3, 2);
        } else {
            iRight = ((Insets) TextFormat.DEFAULT_INSETS.getValue()).right;
        }
        Insets margin = new Insets(iTop, iLeft, iBottom, iRight);
        getCurrentCell().setInsets(margin);
    }

    public void endTable() {
        ArrayList rows = tableBuilder.getShapes();
        int rowCount = rows.size();
        int colCount = ((ChildListState) rows.get(0)).getItems().size();

        // 현재 도형을 테이블 도형으로 바꾼다.
        Shape2 shape2 = getCurrentHolder();
        ShapeStyle shape2Fill = shape2.getAnchor();

        ShowModel shapeSlot = getCurrentDocList();
        long docPtr = shape2.getShapeId();
        shapeSlot.getShapes().removeShape(shape2);

        TableShape tableShape = new TableShape();
        tableShape.setShapeId(docPtr);

        shapeSlot.addShape(tableShape);
        MergeableTable model = new MergeableTable(rowCount, colCount, AttributeKeys.DEFAULT_ATTRIBUTES);
        tableShape.setProperty(TableShape.GRID_MODEL_KEY, model);

        int[] rowHeights = new int[rowCount];
        int[] colWidths = new int[colCount];

        for (int i = 0; i < rowCount; i++) {
            rowHeights[i] = 250;
        }
        for (int i = 0; i < colCount; i++) {
            colWidths[i] = 350;
        }

        tableShape.setParent((ShapeParent) shapeSlot);
        for (int row = 0; row < rowCount; row++) {

            ChildListState tr = (ChildListState) rows.get(row);

            int rowProjectionHeight = tr.getScale();
            if (rowProjectionHeight > rowHeights[row]) {
                rowHeights[row] = rowProjectionHeight;
            }

            int mergeColSpanAdditon = 0;
            ArrayList cells = tr.getItems();
            for (int col = 0; col < colCount; col++) {
                int mergeRowSpanned = (Integer) model.getValue(new CellPosition(row, col), AttributeKeys.ROW_MERGE);
                int mergeColSpanned = (Integer) model.getValue(new CellPosition(row, col), AttributeKeys.COL_MERGE);

                if ((mergeRowSpanned != -1 && mergeRowSpanned != 0) || (mergeColSpanned != -1 && mergeColSpanned != 0)) {
                    // 다른 셀에 병합된 셀은 처리하지 않는다.
                    continue;
                }

                if (Integer.valueOf(mergeRowSpanned).intValue() != -1) {
                    mergeColSpanAdditon++;
                }

                CellPosition cp = CellPosition.of(row, col);
                SlideParseState trExtra = (SlideParseState) cells.get(col);
                LineFormat border = AttributeKeys.EMPTY_BORDER;
                model.setAttribute(cp, MergeableTable.BORDER_TOP, border);
                model.setAttribute(cp, MergeableTable.BORDER_BOTTOM, border);
                model.setAttribute(cp, MergeableTable.BORDER_LEFT, border);
                model.setAttribute(cp, MergeableTable.BORDER_RIGHT, border);

                colWidths[col] = ((Integer) tableBuilder.getParagraphs().get(col)).intValue();

                int spannedRow = trExtra.getRowSpan();
                int spannedCol = trExtra.getColSpan();

                if (spannedCol > 1 || spannedRow > 1) {
                    int srcRow = 0;
                    int srcCol = 0;

                    if (spannedRow != -1) {
                        srcRow = row + spannedRow - 1;
                    } else {
                        srcRow = row;
                    }

                    if (spannedCol != -1) {
                        srcCol = col + mergeColSpanAdditon + spannedCol - 1;
                    } else {
                        srcCol = col + mergeColSpanAdditon;
                    }

                    CellPosition cp2 = CellPosition.of(srcRow, srcCol);
                    // 병합 범위가 테이블 안에 있을 때만 병합한다.
                    boolean isRange = ((rowCount - 1 < srcRow) || (colCount - 1 < srcCol) || (col + mergeColSpanAdditon > srcCol) || (row > srcRow)) ? false : true;

                    if (isRange) {
                        model.merge(cp, cp2);
                    }
                }
            }
        }
        tableShape.setAnchor(shape2Fill);
        tableShape.setMinRowHeights(new GridSizes(rowHeights));
        tableShape.setRowHeights(new GridSizes(rowHeights));
        tableShape.setColumnWidths(new GridSizes(colWidths));

        tableShape.attachToSlide(shapeSlot);

        // 셀마다 텍스트와 속성을 설정한다.
        for (int row = 0; row < tableShape.getRowCount(); row++) {
            ChildListState tr = (ChildListState) rows.get(row);
            for (int col = 0; col < tableShape.getColumnCount(); col++) {
                SlideParseState tc = (SlideParseState) tr.getItems().get(col);

                int mRowSpanned = (Integer) model.getValue(new CellPosition(row, col), AttributeKeys.ROW_MERGE);
                int mColSpanned = (Integer) model.getValue(new CellPosition(row, col), AttributeKeys.COL_MERGE);

                if ((mRowSpanned != -1 && mRowSpanned != 0) || (mColSpanned != -1 && mColSpanned != 0)) {
                    continue;
                }

                DocumentModel docModel = tc.getText();
                if (docModel != null) {

                    try {
                        String val = docModel.getText(0, docModel.getLength());
                        if (val.equals(" ")) {
                            continue;

                        }
                    } catch (Exception e) {
                        ShowLog.warn(e);
                    }

                    Shape2 cell = tableShape.findShapeAt(row, col);
                    TextContainer textCon = new TextContainer(docModel);
                    cell.setTextContainer(textCon);

                    cell.getTextFormat().setAnchorType(0);

                    SlideParseState cellHelper = (SlideParseState) ((ChildListState) tableBuilder.getShapes().get(row)).getItems().get(col);
                    if (cellHelper.getInsets() != null) {
                        cell.getTextFormat().setInsets(cellHelper.getInsets());
                    }
                    if (cellHelper.getFill() != null) {
                        cell.getFillFormat().setFilled(true);
                        cell.getFillFormat().setColor(cellHelper.getFill());
                    }
                }
            }
        }

        tableBuilder.clear();
        tableBuilder = null;
    }

    public void registerSlideRel(String slideId, String relId) {
        slideOrder.add(slideId);
        slideRelIds.put(slideId, relId);

        URI ru = getContext().resolvePartUriById(relId, PackageConstants.slideUri, PackageConstants.slideType);
        slideUriIndex.put(ru, slideId);
    }

    public void loadSlideRels() {
        for (int i = 0; i < slideOrder.size(); i++) {
            String slideId = (String) slideOrder.get(i);
            currentSlideId = Integer.valueOf(slideId).intValue();

            String relId = (String) slideRelIds.get(slideId);
            getContext().parsePartById(relId, PackageConstants.slideUri, PackageConstants.slideType);
        }
    }

    public String findSlideId(String relId) {
        URI ru = getContext().resolvePartUriById(relId, PackageConstants.slideUri, PackageConstants.slideType);

        if (ru == null)
            return null;

        return (String) slideUriIndex.get(ru);
    }

    public List getSlideRelList() {
        return slideRelList;
    }

    public PresentationOptions getDocumentRoot() {
        return documentModel;
    }

    public void setDocumentRoot(PresentationOptions doc) {
        documentModel = doc;
    }

}
