/*
 * Collects the DrawingML element and attribute local names that the import handlers compare
 * against or pass on as element names. As interface fields, each is implicitly public, static and
 * final. A class that implements the interface sees them unqualified, together with the names it
 * inherits from XmlNameConstants. HyperlinkUtil, for one, passes hlinkClickTag or hlinkHoverTag as
 * the name of the CTHyperlink it builds for a shape.
 */
package com.tf.showviewer.filter.xml;

/**
 * Tag and attribute names used by the DrawingML handlers.
 */
interface DrawingTagNames extends XmlNameConstants {
    String themeTag = "theme";
    String schemeClrTag = "schemeClr";
    String xfrmTag = "xfrm";
    String bgPrTag = "bgPr";
    String spLocksTag = "spLocks";
    String grpSpLocksTag = "grpSpLocks";
    String cxnSpLocksTag = "cxnSpLocks";
    String bodyPrTag = "bodyPr";
    String prstGeomTag = "prstGeom";
    String effectLstTag = "effectLst";
    String pTag = "p";
    
    String bodyStyleTag = "bodyStyle";
    String defaultTextStyleTag = "defaultTextStyle";
    String lstStyleTag = "lstStyle";
    String notesStyleTag = "notesStyle";
    String otherStyleTag = "otherStyle";
    String titleStyleTag = "titleStyle";
    
    String masterClrMappingTag = "masterClrMapping";
    String overrideClrMappingTag = "overrideClrMapping";
    
    // fill
    String blipFillTag = "blipFill";
    String gradFillTag = "gradFill";
    String solidFillTag = "solidFill";
    String pattFillTag = "pattFill";
    
    String graphicTag = "graphic";
    String themeOverrideTag = "themeOverride";

    // connector
    String stCxnTag = "stCxn";
    String endCxnTag = "endCxn";
    
    // hyperlink
    String hlinkClickTag = "hlinkClick";
    /**
     * Shape hover links take this name, but text hover links in HyperlinkUtil use the literal
     * "hlinkMouseOver", so changing this value affects only the shape path.
     */
    String hlinkHoverTag = "hlinkHover";
    
    // locks
    String picLocksTag = "picLocks";
    String graphicFrameLocksTag = "graphicFrameLocks";
    
    // Graphic Frame
    String tblTag = "tbl";
    String graphicDataTag = "graphicData";
    String tblGridTag = "tblGrid";
    String gridColTag = "gridCol";
    String tblColTag = "tblCol";
    String tblPrTag = "tblPr";
    String tableStyleIdTag = "tableStyleId";
    String trTag = "tr";
    String tcTag = "tc";
    String tcPrTag = "tcPr";
    String normAutofitTag = "normAutofit";
    String defRPrTag = "defRPr";
    
    /**
     * These two are attribute names rather than element names, although they sit among the tag
     * constants.
     */
    String widthAttr = "w";
    String heightAttr = "h";
    
    String gridSpanTag = "gridSpan";
    String rowSpanTag = "rowSpan";
    
    String lnLTag = "lnL";
    String lnRTag = "lnR";
    String lnTTag = "lnT";
    String lnBTag = "lnB";
    
    String marLTag = "marL";
    String marRTag = "marR";
    String marTTag = "marT";
    String marBTag = "marB";

    String grpFillTag = "grpFill";
    
    // media
    String videoFileTag = "videoFile";
    String audioFileTag = "audioFile";
    String wavAudioFileTag = "wavAudioFile";
    String srgbClrTag = "srgbClr";
}
