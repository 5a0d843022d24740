/*
 * Turns a stream of DrawingML XML events into calls on a PresentationHandler2. When the stack is
 * empty, the element name picks a TagHandler, each built around a fresh importer and import
 * context. Deeper elements ask the top handler for a child handler, and elements with no handler
 * are counted in skippedDepth until their end. When the root element ends, its handler's result is
 * checked against the model type expected for that name and handed to a matching method on the
 * presentation handler, such as setSolidFill for solidFill or applyParagraphs for p. A theme
 * result instead installs a ThemeTextMapper, with a ShowColorMapper attached, on the presentation
 * handler's inner context.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.XmlElementHandler;
import com.tf.drawing.BlipFormat;
import com.tf.drawing.FillStyle;
import com.tf.drawing.GradientStop;
import com.tf.drawing.Shape2;
import com.tf.drawing.color.operations.ColorOperations;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ColorContexts;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeOverride;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeTextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolderContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolderImporter;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.BodyProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.CellLineModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ConnectionModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.HyperlinkModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ListStyle;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.StyleReferenceHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.TextParagraph;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureImportContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureImporter;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GradientFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GroupXfrmModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PatternFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureBlipFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapePropertiesModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapeStyleModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.SolidFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.XfrmModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowImportContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowImporter;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.model.ShowBlipFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeImportContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeImporter;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model.ThemeModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model.ThemeOverrideModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.Hyperlink;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleMatrixReference;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BackgroundPropertiesHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BackgroundRefHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BlipFillHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BodyPropertiesHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ConnectionHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.EffectListHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.GradientFillHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.HyperlinkHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.LineBorderHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ListStyleHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.MasterColorMappingHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.OverrideColorMappingHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ParagraphHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.PatternFillHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.PresetGeometryHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.RgbColorHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.SchemeColorHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ShapePropertiesHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ShapeStyleHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ShapeXfrmHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.SolidFillHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ThemeHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ThemeOverrideHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.XfrmHandler;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds parse state (the handler stack and the skip counter) for one stream, so start and end
 * events must arrive balanced; an extra end would pop a handler that belongs to another element.
 */
public class DrawingMLImportHandler implements XmlElementHandler {
    /**
     * The bottom entry is the handler for the root element, and each entry above it was returned
     * by getChildHandler of the entry below. An entry is pushed only when startElement produced a
     * handler, so a nested element with no handler pushes nothing. It and its content are
     * counted in skippedDepth instead, so their ends pop nothing.
     */
    protected Stack workingHandlers = new Stack();

    /**
     * Depth of the nested elements below the top handler that got no child handler, counting the
     * first such element itself. While it is above zero, start and end events only move this
     * counter, so a skipped subtree of any depth is ignored as a whole. Example: an unknown child
     * holding two more nested levels raises it to 3, and its three ends bring it back to 0 before
     * the parent's own end reaches the stack.
     */
    private int skippedDepth = 0;

    /**
     * Passed to every root handler through setDrawingMLHandler except the one built for theme. The
     * value is read when the root handler is created, so a later setDrawingHandler call does not
     * reach handlers already on the stack.
     */
    private TagHandler drawingHandler = null;

    /**
     * Receives every imported result (fills, paragraphs, styles, connections, transforms). It also
     * supplies the current shape, the text mapper, the view settings and the current document that
     * are used while choosing and finishing handlers.
     */
    private PresentationHandler2 context;

    /**
     * Must be called before a root element's startElement for that root's handler to get this
     * value.
     */
    public void setDrawingHandler(TagHandler drawingHandler) {
        this.drawingHandler = drawingHandler;
    }

    public DrawingMLImportHandler(PresentationHandler2 pptxImportHandler) {
        this.context = pptxImportHandler;
    }

    /**
     * Pushes a handler for the element or counts the element as skipped. With an empty stack, the
     * element name alone picks a root handler and builds its importer. Otherwise the top handler's
     * getChildHandler decides. An unrecognized root is neither pushed nor counted, so its children
     * are each tried again as roots.
     */
    public void startElement(String uri, String localName, Attributes attributes)
            throws SAXException {

        // Inside a skipped subtree, deeper elements only raise the depth, so that endElement can
        // match them one for one.
        if (skippedDepth > 0) {
            skippedDepth++;
            return;
        }

        TagHandler handler = null;

        // Each root branch pairs a handler with a new importer and its own new import context, so
        // no importer state carries over from one root to the next, even for two roots with the
        // same name.
        if (workingHandlers.size() == 0) {

            // The theme importer gets neither the presentation handler nor a text mapper, because
            // endElement takes the text mapper from the theme's own result.
            if (localName.equals("theme")) {
                ThemeImporter model = new ThemeImporter(new ThemeImportContext());
                handler = new ThemeHandler(model);
            } else if (localName.equals("blipFill")) {
            	ThemeTextMapper textMapper = getContext().getTextMapper();
            	Shape2 currentHolder = getContext().getCurrentHolder();
                ElementImporter importer;
            	 // Shape type 75 selects PictureImporter, whose result endElement expects as a
            	 // PictureBlipFillModel. Any other shape type, or no current shape, uses
            	 // ShowImporter and expects a ShowBlipFillModel. endElement repeats this test
            	 // against the holder current at that time, so the holder must stay the same
            	 // between the start and the end of this element.
            	 if(currentHolder!=null && currentHolder.getShapeType()==75){
            		 importer = new PictureImporter(
            		 new PictureImportContext(), getContext(), textMapper, new ShowColorMapper(textMapper));
            	 }else{
            		 importer = new ShowImporter(
                             new ShowImportContext(), getContext(), textMapper);
            	 }
                handler = new BlipFillHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("solidFill")) {
                // Solid and gradient fills, scheme colors and the plain xfrm importer are given
                // null in place of the presentation handler; the srgbClr importer also gets no
                // text mapper.
                ShowImporter importer = new ShowImporter(
                        new ShowImportContext(), null, getContext().getTextMapper());
                handler = new SolidFillHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("gradFill")) {
                ShowImporter importer = new ShowImporter(
                        new ShowImportContext(), null, getContext().getTextMapper());
                handler = new GradientFillHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("pattFill")) {
                ShowImporter importer = new ShowImporter(
                        new ShowImportContext(), getContext(), getContext().getTextMapper());
                handler = new PatternFillHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("defaultTextStyle")||localName.equals("lstStyle")||localName.equals("bodyStyle")
                	||localName.equals("notesStyle")||localName.equals("otherStyle")||localName.equals("titleStyle")) {
            	// The six list-style containers share ListStyleHandler. endElement hands the
            	// element name to applyTextStyle together with the ListStyle result.
            	ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new ListStyleHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("spPr")) {
                ShowImporter importer = new ShowImporter(
                		 new ShowImportContext(), getContext(), getContext().getTextMapper());
                 handler = new ShapePropertiesHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("schemeClr")) {
                ShowImporter importer = new ShowImporter(
                        new ShowImportContext(), null, getContext().getTextMapper());
                handler = new SchemeColorHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("srgbClr")) {
                ShowImporter importer = new ShowImporter(
                        new ShowImportContext(), null, null);
                handler = new RgbColorHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("xfrm")) {

                // The view setting chooses between ShapeXfrmHandler, built with the presentation
                // handler, and a plain XfrmHandler built without it. endElement reads the same
                // setting again before it applies bounds and rotation.
                if (getContext().getContext().getViewSettings().isTransformEnabled()) {
                    ShowImporter importer = new ShowImporter(
                    		 new ShowImportContext(), getContext(), getContext().getTextMapper());
                    	 handler = new ShapeXfrmHandler(importer);
                    } else {
                        ShowImporter importer = new ShowImporter(
                                new ShowImportContext(), null, getContext().getTextMapper());
                        handler = new XfrmHandler(importer);
                    }
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("bgPr")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new BackgroundPropertiesHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("stCxn") || localName.equals("endCxn")) {
                // Both connection ends share ConnectionHandler. The element name, passed on to
                // setConnection in endElement, is the only thing that tells the start from the
                // end.
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new ConnectionHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("bodyPr")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new BodyPropertiesHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("p")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new ParagraphHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("effectLst")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new EffectListHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("prstGeom")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new PresetGeometryHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("masterClrMapping")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new MasterColorMappingHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("overrideClrMapping")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new OverrideColorMappingHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("themeOverride")) {
                ThemeImporter model = new ThemeImporter(new ThemeImportContext());
                handler = new ThemeOverrideHandler(model);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("style")) {
                ShowImporter importer = new ShowImporter(
                		new ShowImportContext(), getContext(), getContext().getTextMapper());
                handler = new ShapeStyleHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("bgRef")) {
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new BackgroundRefHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("lnL") || localName.equals("lnR") ||
                    localName.equals("lnT") || localName.equals("lnB")) {
                // The four cell border sides share LineBorderHandler. Their CellLineModel result
                // is ended and popped in endElement but not passed to the presentation handler.
                ElementHolderImporter importer = new ElementHolderImporter(
                        new ElementHolderContext());
                handler = new LineBorderHandler(importer);
                handler.setDrawingMLHandler(drawingHandler);
            } else if (localName.equals("hlinkClick") || localName.equals("hlinkHover"))

            {
                // With USE_XSHOW off, a hyperlink root gets no handler and is neither pushed nor
                // counted.
                if (ShowDebug.USE_XSHOW) {
                    // A hyperlink root is rejected with IllegalStateException whenever the
                    // presentation handler reports a text body.
                    if (context.hasTextBody()) {
                        throw new IllegalStateException("Unexpected state...text hyperlink...");
                    }

                    ElementHolderImporter importer = new ElementHolderImporter(
                            new ElementHolderContext());
                    handler = new HyperlinkHandler(importer);
                    handler.setDrawingMLHandler(drawingHandler);

                    // The action attribute is applied as soon as the element starts, before any
                    // child content is read. The hyperlink model built from the content is applied
                    // later, in endElement.
                    String action = attributes.getValue("action");

                    HyperlinkUtil.handleActionUri(context, action);
                }
            }
        } else if (workingHandlers.lastElement() != null) {
            // Below the root, only the parent handler decides which children are handled; a null
            // answer makes the element skipped.
            handler = ((TagHandler) workingHandlers.lastElement()).getChildHandler(localName);
        }

        // onStartElement runs before the push, so the handler has its own attributes before any
        // child handler is requested from it.
        if (handler != null) {
            handler.onStartElement(localName, attributes);
            workingHandlers.push(handler);
        } else {
            // Counted only under an existing handler, so an unhandled root leaves skippedDepth at
            // 0.
            if (!workingHandlers.isEmpty()) {
                skippedDepth++;
            }
            if (ShowDebug.DEBUG_XML) {
                ShowLog.info("  >>>>> in DrawingMLImportHandler localName : " + localName + " :: Hander is : " + handler);
            }
        }
    }

    /**
     * Ends the element at the top of the stack. Ends of skipped elements only lower the counter,
     * and nested handlers are ended and popped. A root handler's result is routed by element name:
     * each branch reads the result, ends the handler, passes the result on, pops and returns. If
     * the result is not of the expected type, control falls to the bottom of the method, which
     * still ends and pops the handler but passes nothing on.
     */
    public void endElement(String uri, String localName) throws SAXException {
        if (skippedDepth > 0) {
            skippedDepth--;
            return;
        }
        // An end that meets an empty stack belongs to a root that got no handler, so there is
        // nothing to pop.
        if (workingHandlers.size() == 0) {
            if (ShowDebug.DEBUG_XML) {
                ShowLog.info(localName + " 에 해당하는 handler없음");
            }
            return;
        }
        // The top handler belongs to localName, since ends of skipped children return above.
        if (workingHandlers.size() > 1) {
            ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
            // Nested results are not passed to the presentation handler here; only a root
            // handler's result is.
            workingHandlers.pop();
            return;
        }

        if (localName.equals("theme")) {
            Object theme = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (theme instanceof ThemeModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                // The theme's own text mapper gets a ShowColorMapper built over itself and is then
                // stored on the presentation handler's inner context.
                ThemeTextMapper textMapper =
                        ((ThemeModel) theme).getTextMapper();
                textMapper.setColorMapper(new ShowColorMapper(textMapper));
                getContext().getContext().setTextMapper(textMapper);
                workingHandlers.pop();
                return;
            }
        } else if (localName.equals("blipFill")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            Shape2 currentHolder = getContext().getCurrentHolder();
            // Same shape-type test as in startElement. For type 75, the picture model's blip
            // format goes to addTextShape; otherwise the fill created from the show model goes to
            // addConnectorShape. A type-75 shape whose result is not a picture model takes neither
            // path and falls through to the bottom.
            if(currentHolder!=null && currentHolder.getShapeType()==75){
                if (obj instanceof PictureBlipFillModel) {
                    ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                    BlipFormat model = ((PictureBlipFillModel) obj).getBlipContext().getBlipFormat();
                    getContext().addTextShape(model);
                    workingHandlers.pop();

                    return;
                }
            }else if (obj instanceof ShowBlipFillModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                FillStyle backgroundFill = ((ShowBlipFillModel)obj).getFillContext().createFill();
                getContext().addConnectorShape(backgroundFill);
                workingHandlers.pop();
                return;
            }

        } else if (localName.equals("solidFill")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof SolidFillModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                // Color and alpha are read from the same ColorContext and passed to setSolidFill
                // together.
                ColorContext context = ((SolidFillModel) obj).getColorContext();

                DrawingMLColor color = context.getColor();
                int transparency = context.getAlpha();
                getContext().setSolidFill(color, transparency);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("gradFill")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof GradientFillModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                // A gradient fill goes to addLineShape, while a pattern fill below goes to
                // addLineShapeAlt; both are built by createFill on the model's fill context.
                FillStyle model = ((GradientFillModel) obj).getFillContext().createFill();
                getContext().addLineShape(model);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("pattFill")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof PatternFillModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                FillStyle model = ((PatternFillModel) obj).getFillContext().createFill();
                getContext().addLineShapeAlt(model);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("spPr")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof ShapePropertiesModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                ShapePropertiesContext patternContext = ((ShapePropertiesModel) obj).getShapeContext();
                // The shape-properties context from spPr goes to setPictureContext; the style
                // branch below uses setPictureContextAlt for its own context.
                getContext().setPictureContext(patternContext);

                workingHandlers.pop();
                return;
            }
        } else if (localName.equals("bodyPr")) {

            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof BodyProperties) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                BodyProperties textContext = (BodyProperties) obj;
                getContext().applyShapeStyle(textContext);
                workingHandlers.pop();
                return;
            }

        } else if (localName.equals("p")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof TextParagraph) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);

                TextParagraph tc = (TextParagraph) obj;
                getContext().applyParagraphs(tc);
                workingHandlers.pop();
                return;
            }

        } else if (localName.equals("themeOverride")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof ThemeOverrideModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                ThemeOverride themeOverride = ((ThemeOverrideModel) obj).getThemeOverride();
                getContext().setThemeOverride(themeOverride);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("style")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof ShapeStyleModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                ShapePropertiesContext patternContext = ((ShapeStyleModel) obj).getStyleContext();
                getContext().setPictureContextAlt(patternContext);
                // A style result feeds two calls: its style context goes to setPictureContextAlt
                // and its effect reference goes to addConnectorShape.
                getContext().addConnectorShape(((ShapeStyleModel) obj).getEffectReference());
                workingHandlers.pop();
                return;
            }
        } else if (localName.equals("bgRef")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof StyleReferenceHolder) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                // The background reference supplies both a color and an index into the text
                // mapper's fill styles. The indexed fill style is the template, and its colors are
                // resolved against the reference color.
                StyleMatrixReference alphaModulation =
                        (StyleMatrixReference) ((StyleReferenceHolder) obj).getReference();
                // The reference color is evaluated through a ShowColorMapper over the current text
                // mapper. This gives a concrete color and an alpha on the 0 to 255 scale that the
                // code below assumes.
                ColorContext context = ColorContexts.create(alphaModulation.getColor(), new ShowColorMapper(getContext().getTextMapper()));
                int refIndex = alphaModulation.getIndex().getValue();
                FillStyleContext styleContext = getContext().getTextMapper().getFillStyleContext(refIndex);
                // setColor and setAlpha below act on this new FillStyleContext, not on the context
                // the text mapper returned.
                FillStyleContext refStyle = new FillStyleContext();
                refStyle.copyFrom(styleContext);
                if (refStyle.getColor() != null) {
                    refStyle.setColor(refStyle.getColor().resolve(context.getColor()));
                    // The alpha is scaled to a fraction: an alpha of 128 gives 128 / 255.0, about
                    // 0.502, and 255 gives 1.0.
                    refStyle.setAlpha(Double.valueOf(context.getAlpha() / 255.0));
                }
                if (refStyle.getGradientStops() != null){
                    GradientStop [] stopList = refStyle.getGradientStops();
                    for (int i = 0; i < stopList.length; i++) {
                        DrawingMLColor targetColor = null;
                        // A partly transparent reference keeps its base color and appends its
                        // alpha operation to the operation list, so each stop is resolved against
                        // a color that still carries the transparency. A fully opaque reference,
                        // alpha 255, uses the evaluated color directly.
                        if(context.getAlpha() != 255){
                            targetColor = new DrawingMLColor(context.getBaseColor());
                            ColorOperations colorOperation = context.getOperations();
                            colorOperation.add(context.getAlphaOperation());
                            targetColor.setOperations(colorOperation);
                        }else{
                            targetColor = context.getColor();
                        }
                        targetColor = ((DrawingMLColor)stopList[i].getColor()).resolve(targetColor);
                        // Each stop is replaced in the array by a new GradientStop at the same
                        // position.
                        stopList[i] = new GradientStop(targetColor, stopList[i].getPosition());
                    }
                }
                FillStyle backgroundFill = refStyle.createFill();
                ShowModel doc = getContext().getCurrentDocList();
                // With no current document the computed fill is dropped, but the handler is still
                // popped.
                if(doc!=null){
                    doc.getRootShape().setFill(backgroundFill);
                }
                workingHandlers.pop();
                return;
            }
        } else if (localName.equals("defaultTextStyle")||localName.equals("lstStyle")||localName.equals("bodyStyle")
            	||localName.equals("notesStyle")||localName.equals("otherStyle")||localName.equals("titleStyle")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if(obj instanceof ListStyle) {
	            ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
	            ListStyle lstStyle = (ListStyle) obj;
	            getContext().applyTextStyle(localName, lstStyle);
	            workingHandlers.pop();
	            return;
            }
        } else if (localName.equals("xfrm")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if(obj instanceof XfrmModel){
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                XfrmModel xfrm =(XfrmModel)obj;
                // Bounds and rotation reach the current shape only when transforms are enabled and
                // a shape is current; otherwise the XfrmModel is dropped. The shape's rotation
                // stays unchanged when the transform carries none.
                if(getContext().getContext().getViewSettings().isTransformEnabled()){
                    Shape2 holder = getContext().getCurrentHolder();
                    if (holder != null) {
                        holder.setBounds(xfrm.getTransform().getBounds());
                        Double rotation = xfrm.getTransform().getRotation();
                        if (rotation != null) {
                            holder.setRotation(rotation.doubleValue());
                        }
                    }
                }
                workingHandlers.pop();
                return;
            }else if(obj instanceof GroupXfrmModel){
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                // A group transform goes to applyPictureFill whatever the view setting is.
                GroupXfrmModel xfrm =(GroupXfrmModel)obj;
                getContext().applyPictureFill(xfrm);
                workingHandlers.pop();
                return;
            }

        } else if (localName.equals("stCxn") || localName.equals("endCxn")) {
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            if (obj instanceof ConnectionModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                ConnectionModel connectionRefer = (ConnectionModel) obj;
                getContext().setConnection(localName, connectionRefer);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("lnL") || localName.equals("lnR") ||
                localName.equals("lnT") || localName.equals("lnB"))

        {
            if (((TagHandler) workingHandlers.lastElement()).getResult() instanceof CellLineModel) {
                ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                workingHandlers.pop();

                return;
            }
        } else if (localName.equals("hlinkClick") || localName.equals("hlinkHover"))

        {
            if (ShowDebug.USE_XSHOW) {
                Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
                if (obj instanceof HyperlinkModel) {
                    ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
                    Hyperlink hyperlink = (Hyperlink) ((HyperlinkModel) obj).getHyperlink();
                    // Only hlinkHover counts as a hover action; hlinkClick passes false.
                    boolean mouseHovered = ("hlinkHover".equals(localName)) ? true : false;
                    HyperlinkUtil.applyHyperlinkAction(context, hyperlink, mouseHovered);
                    workingHandlers.pop();

                    return;
                }
            } else {
                // Without USE_XSHOW the result goes to setAttachedObject instead, as in the
                // catch-all branch below.
                Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
                getContext().setAttachedObject(obj);
            }
        } else  {
            // Root names with no branch of their own here, such as schemeClr, srgbClr, bgPr,
            // effectLst, prstGeom and the two color-mapping elements, hand their result to
            // setAttachedObject. The result is read before onEndElement runs.
            Object obj = ((TagHandler) workingHandlers.lastElement()).getResult();
            getContext().setAttachedObject(obj);
        }
        if (workingHandlers.lastElement() == null) {
            if (ShowDebug.DEBUG_XML) {
                ShowLog.info("localName is : " + localName + " - workingHandlers.lastElement() is null ");
            }
        }
        ((TagHandler) workingHandlers.lastElement()).onEndElement(localName);
        // Reached from the catch-all branches and from any typed branch whose result did not
        // match. The root handler is ended and popped here, so the next root starts with an empty
        // stack.
        workingHandlers.pop();
    }

    private PresentationHandler2 getContext() {
        return context;
    }

    /**
     * Passes text to the top handler. skippedDepth is not checked, so text inside a skipped
     * subtree also goes to the nearest handled ancestor, and text outside any root is dropped.
     */
    public void characters(String str) throws SAXException {
        if (workingHandlers.empty()) {
            return;
        }

        ((TagHandler) workingHandlers.lastElement()).onCharacters(str);
    }
}
