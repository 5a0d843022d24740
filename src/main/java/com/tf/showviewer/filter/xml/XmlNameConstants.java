/*
 * Holds the XML element and attribute names of presentation markup as string constants, grouped
 * under headings for transitions, animation time nodes, builds, custom shows, comments,
 * presentation and view properties, shapes, masters and notes. The interface declares no methods
 * and no mutable state, so a class reaches the names either by implementing it or by qualifying
 * each with the interface name. Every value is a compile-time constant, so javac copies the
 * literal into each class that reads it, and a changed value takes effect there only after that
 * class is recompiled. Any match against these values is exact and case-sensitive.
 */
package com.tf.showviewer.filter.xml;

/**
 * Contants for elements, attributes.
 * The strings are same as schema defined, for safety.
 */
@SuppressWarnings("javadoc")
/**
 * Contants for elements, attributes.
 * The strings are same as schema defined, for safety.
 */
public interface XmlNameConstants {

	/**
	 * Common constants
	 */
	final static String DIR = "dir";
	/**
	 * THRU_BLK and the other names in this first group carry no public modifier, yet each is
	 * public, static and final anyway, because every field declared in an interface gets those
	 * modifiers implicitly.
	 */
	final static String THRU_BLK = "thruBlk";
	final static String ORIENT = "orient";
	final static String SPOKES = "spokes";
	final static String SND = "snd";
	final static String LOOP = "loop";
	/**
	 * The values keep the camel case of the markup, and the constant names follow from them by
	 * splitting at each capital and upper-casing: "stSnd" becomes ST_SND, and most names below are
	 * built the same way.
	 */
	final static String ST_SND = "stSnd";
	/**
	 * END_SND and ST_SND differ only in their first word, so swapping the two literals still
	 * compiles but makes each name match the other element.
	 */
	final static String END_SND = "endSnd";

	/**
	 * Slide Transtion related.
	 */
	public final static String BLINDS = "blinds";
	/**
	 * The transition names are mostly single lower-case words, so "checker" matches CHECKER only
	 * in exactly that case; "Checker" matches no constant in this interface.
	 */
	public final static String CHECKER = "checker";
	public final static String CIRCLE = "circle";
	public final static String DISSOLVE = "dissolve";
	public final static String COMB = "comb";
	public final static String COVER = "cover";
	public final static String CUT = "cut";
	public final static String DIAMOND = "diamond";
	public final static String FADE = "fade";
	public final static String NEWSFLASH = "newsflash";
	public final static String PLUS = "plus";
	public final static String PULL = "pull";
	public final static String PUSH = "push";
	public final static String RANDOM = "random";
	/**
	 * RANDOM_BAR holds "randomBar" and RANDOM holds "random"; an equals test keeps them apart,
	 * whereas a startsWith test on "random" would take both.
	 */
	public final static String RANDOM_BAR = "randomBar";
	public final static String SPLIT = "split";
	public final static String STRIPS = "strips";
	public final static String WEDGE = "wedge";
	public final static String WHEEL = "wheel";
	public final static String WIPE = "wipe";
	public final static String ZOOM = "zoom";
	public final static String SND_AC = "sndAc";
	/**
	 * EXT_LST and EXT further down hold "extLst" and "ext", two separate strings, so an exact test
	 * never mistakes the list name for the name of one of its entries.
	 */
	public final static String EXT_LST = "extLst";

	/**
	 * Nothing in the type marks a constant as an element or an attribute; both are plain String
	 * fields, so the grouping comments are the only record of which kind each name is.
	 */
	public final static String SPD = "spd";
	public final static String ADV_CLICK = "advClick";
	public final static String ADV_TM = "advTm";

	/**
	 * Animation element constants.
	 */
	public final static String VAL = "val";
	/**
	 * TM_ABS and TM_PCT share the "tm" text with TM in the time node group, but as whole strings
	 * "tmAbs", "tmPct" and "tm" never equal one another.
	 */
	public final static String TM_ABS = "tmAbs";
	public final static String TM_PCT = "tmPct";
	public final static String TYPE = "type";
	public final static String BACKWARDS = "backwards";
	public final static String SPID = "spid";
	public final static String CHAR_RG = "charRg";
	/**
	 * A one-letter first word stays lower case in the value: P_RG is "pRg", just as C_TN below is
	 * "cTn".
	 */
	public final static String P_RG = "pRg";
	public final static String LVL = "lvl";
	public final static String BG = "bg";
	public final static String SUB_SP = "subSp";
	public final static String OLE_CHART_EL = "oleChartEl";
	public final static String TX_EL = "txEl";
	public final static String GRAPHIC_EL = "graphicEl";
	public final static String SLD_TGT = "sldTgt";
	public final static String SND_TGT = "sndTgt";
	public final static String SP_TGT = "spTgt";
	public final static String INK_TGT = "inkTgt";
	public final static String TGT_EL = "tgtEl";
	/**
	 * TN, RTN and C_TN hold "tn", "rtn" and "cTn", strings that differ by one letter or by case,
	 * so a slip in one of these literals can leave it equal to a neighbour's value instead of
	 * failing.
	 */
	public final static String TN = "tn";
	public final static String RTN = "rtn";
	public final static String EVT = "evt";
	public final static String DELAY = "delay";
	public final static String COND = "cond";
	public final static String PAR = "par";
	public final static String SEQ = "seq";
	public final static String EXCL = "excl";
	public final static String ANIM = "anim";
	public final static String ANIM_CLR = "animClr";
	public final static String ANIM_EFFECT = "animEffect";
	public final static String ANIM_MOTION = "animMotion";
	public final static String ANIM_ROT = "animRot";
	public final static String ANIM_SCALE = "animScale";
	public final static String CMD = "cmd";
	public final static String SET = "set";
	public final static String AUDIO = "audio";
	public final static String VIDEO = "video";
	public final static String ST_COND_LST = "stCondLst";
	public final static String END_COND_LST = "endCondLst";
	public final static String END_SYNC = "endSync";
	public final static String ITERATE = "iterate";
	public final static String CHILD_TN_LST = "childTnLst";
	/**
	 * SUB_TN_LST and CHILD_TN_LST both end in "TnLst" but are different strings, "subTnLst" and
	 * "childTnLst", so each matches only its own list name.
	 */
	public final static String SUB_TN_LST = "subTnLst";

	/**
	 * Time Node Attributes.
	 */
	public final static String ID = "id";
	/**
	 * Unlike ID just above, this value carries the "r:" prefix, so it equals a name only when that
	 * name is written in its prefixed form; a bare "id" matches ID instead.
	 */
	public final static String R_ID = "r:id";
	public final static String PRESET_ID = "presetID";
	public final static String PRESET_CLASS = "presetClass";
	public final static String PRESET_SUBTYPE = "presetSubtype";
	public final static String DUR = "dur";
	public final static String REPEAT_COUNT = "repeatCount";
	public final static String REPEAT_DUR = "repeatDur";
	public final static String ACCEL = "accel";
	public final static String DECEL = "decel";
	public final static String AUTO_REV = "autoRev";
	public final static String RESTART = "restart";
	public final static String FILL = "fill";
	public final static String SYNC_BEHAVIOR = "syncBehavior";
	public final static String TM_FILTER = "tmFilter";
	public final static String EVT_FILTER = "evtFilter";
	public final static String DISPLAY = "display";
	public final static String MASTER_REL = "masterRel";
	public final static String BLD_LVL = "bldLvl";
	public final static String GRP_ID = "grpId";
	public final static String AFTER_EFFECT = "afterEffect";
	public final static String NODE_TYPE = "nodeType";
	public final static String NODE_PH = "nodePh";
	/**
	 * C_TN is "cTn", with the first letter lower case and the second upper case; deriving it from
	 * the constant name alone would give the same result only by following the split-at-capital
	 * rule.
	 */
	public final static String C_TN = "cTn";
	public final static String PREV_COND_LST = "prevCondLst";
	public final static String NEXT_COND_LST = "nextCondLst";
	public final static String CONCURRENT = "concurrent";
	public final static String PREV_AC = "prevAc";
	public final static String NEXT_AC = "nextAc";
	public final static String ATTR_NAME = "attrName";
	/**
	 * ATTR_NAME_LST is ATTR_NAME plus "Lst", the same list-naming rule used by TAV_LST, TN_LST and
	 * the other list names in this interface.
	 */
	public final static String ATTR_NAME_LST = "attrNameLst";
	public final static String ADDITIVE = "additive";
	public final static String ACCUMULATE = "accumulate";
	public final static String XFRM_TYPE = "xfrmType";
	public final static String FROM = "from";
	public final static String TO = "to";
	public final static String BY = "by";
	public final static String RCTX = "rctx";
	public final static String OVERRIDE = "override";
	public final static String BOOL_VAL = "boolVal";
	public final static String INT_VAL = "intVal";
	public final static String FLT_VAL = "fltVal";
	public final static String STR_VAL = "strVal";
	public final static String CLR_VAL = "clrVal";
	public final static String TM = "tm";
	public final static String FMLA = "fmla";
	public final static String TAV = "tav";
	public final static String C_BHVR = "cBhvr";
	public final static String TAV_LST = "tavLst";
	/**
	 * The value "calcmode" is all lower case and the name CALCMODE has no underscore, so the
	 * split-at-capital rule that produces names such as VALUE_TYPE from "valueType" does not apply
	 * to this one.
	 */
	public final static String CALCMODE = "calcmode";
	public final static String VALUE_TYPE = "valueType";
	/**
	 * R through L hold one-letter strings; "r" is a different string from the "r:id" of R_ID and
	 * the "r:link" of R_LINK, so an equality test against R never matches those prefixed names.
	 */
	public final static String R = "r";
	public final static String G = "g";
	public final static String B = "b";
	public final static String H = "h";
	public final static String S = "s";
	public final static String L = "l";
	public final static String RGB = "rgb";
	public final static String HSL = "hsl";
	public final static String CLR_SPC = "clrSpc";
	public final static String PROGRESS = "progress";
	public final static String TRANSITION = "transition";
	public final static String FILTER = "filter";
	public final static String PR_LST = "prLst";
	/**
	 * X and Y hold the one-letter strings "x" and "y" and, like R, equal only names of exactly one
	 * letter.
	 */
	public final static String X = "x";
	public final static String Y = "y";
	public final static String R_CTR = "rCtr";
	public final static String ORIGIN = "origin";
	public final static String PATH = "path";
	public final static String PATH_EDIT_MODE = "pathEditMode";
	public final static String R_ANG = "rAng";
	public final static String PTS_TYPES = "ptsTypes";
	public final static String ZOOM_CONTENTS = "zoomContents";
	public final static String VOL = "vol";
	public final static String MUTE = "mute";
	/**
	 * NUM_SLD holds "numSld"; SLD_NUM in the slide group holds "sldNum", the same words in the
	 * other order, so picking the wrong constant compiles but matches a different name.
	 */
	public final static String NUM_SLD = "numSld";
	public final static String SHOW_WHEN_STOPPED = "showWhenStopped";
	public final static String C_MEDIA_NODE = "cMediaNode";
	public final static String IS_NARRATION = "isNarration";
	public final static String FULL_SCRN = "fullScrn";
	public final static String UI_EXPAND = "uiExpand";
	public final static String TN_LST = "tnLst";
	public final static String TMPL = "tmpl";
	public final static String TMPL_LST = "tmplLst";

	/**
	 * Build element name.
	 */
	public final static String BUILD = "build";
	public final static String ANIM_BG = "animBg";
	public final static String AUTO_UPDATE_ANIM_BG = "autoUpdateAnimBg";
	public final static String REV = "rev";
	public final static String ADV_AUTO = "advAuto";
	public final static String BLD = "bld";
	public final static String BLD_AS_ONE = "bldAsOne";
	public final static String BLD_SUB = "bldSub";
	public final static String BLD_P = "bldP";
	public final static String BLD_DGM = "bldDgm";
	public final static String BLD_OLE_CHART = "bldOleChart";
	public final static String BLD_GRAPHIC = "bldGraphic";
	public final static String BLD_LST = "bldLst";
	/**
	 * ST and END are short words, but exact matching keeps "st" from equalling "stSnd" or
	 * "stCondLst", and "end" from equalling "endSnd" or "endSync", which all have their own
	 * constants.
	 */
	public final static String ST = "st";
	public final static String END = "end";
	/**
	 * SLD is only "sld"; names that contain it, such as "sldId", "sldRg" and "sldAll", each need
	 * their own constant for an exact match.
	 */
	public final static String SLD = "sld";

	/**
	 * Custom Show element name.
	 */
	public final static String SLD_ALL = "sldAll";
	public final static String SLD_RG = "sldRg";
	public final static String CUST_SHOW = "custShow";
	public final static String CUST_DATA = "custData";
	public final static String TAGS = "tags";
	public final static String URI = "uri";
	/**
	 * EXT is the entry name that EXT_LST wraps, "ext" inside "extLst".
	 */
	public final static String EXT = "ext";

	/**
	 * Tag element name.
	 */
	public final static String MOD = "mod";
	public final static String NAME = "name";
	public final static String INITIALS = "initials";
	public final static String LAST_IDX = "lastIdx";
	public final static String CLR_IDX = "clrIdx";
	public final static String CM_AUTHOR = "cmAuthor";
	public final static String CM_AUTHOR_LST = "cmAuthorLst";
	public final static String POS = "pos";
	public final static String TEXT = "text";
	public final static String AUTHOR_ID = "authorId";
	/**
	 * DT holds the two-letter string "dt" and, like the other short names here, equals only that
	 * exact text.
	 */
	public final static String DT = "dt";
	public final static String IDX = "idx";
	public final static String CM = "cm";
	public final static String CM_LST = "cmLst";
	public final static String SHOW_AS_ICON = "showAsIcon";
	/**
	 * IMG_W and IMG_H end in a single upper-case letter, so their values are "imgW" and "imgH".
	 */
	public final static String IMG_W = "imgW";
	public final static String IMG_H = "imgH";
	public final static String FOLLOW_COLOR_SCHEME = "followColorScheme";
	public final static String UPDATE_AUTOMATIC = "updateAutomatic";
	public final static String EMBED = "embed";
	public final static String LINK = "link";
	public final static String PROG_ID = "progId";
	public final static String OLE_OBJ = "oleObj";
	public final static String CONTROL = "control";
	/**
	 * SLD_ID is "sldId", the entry name that SLD_ID_LST in the presentation group wraps as
	 * "sldIdLst".
	 */
	public final static String SLD_ID = "sldId";

	/**
	 * Element for Master/Layout.
	 */
	public final static String SLD_MASTER_ID = "sldMasterId";
	/**
	 * NOTES_MASTER_ID and HANDOUT_MASTER_ID follow SLD_MASTER_ID, and each is wrapped by a list
	 * name in the presentation group built by adding "Lst".
	 */
	public final static String NOTES_MASTER_ID = "notesMasterId";
	public final static String HANDOUT_MASTER_ID = "handoutMasterId";

	/**
	 * Elemen for Presentation.
	 */
	public final static String FONT = "font";
	public final static String REGULAR = "regular";
	public final static String BOLD = "bold";
	public final static String ITALIC = "italic";
	public final static String BOLD_ITALIC = "boldItalic";
	public final static String EMBEDDED_FONT = "embeddedFont";
	public final static String SLD_LST = "sldLst";
	public final static String BW = "bw";
	public final static String SHOW_CAPTIONS = "showCaptions";
	public final static String LAYOUT = "layout";
	public final static String FRAME = "frame";
	public final static String CX = "cx";
	public final static String CY = "cy";
	public final static String LANG = "lang";
	public final static String INVAL_ST_CHARS = "invalStChars";
	public final static String INVAL_END_CHARS = "invalEndChars";
	/**
	 * The constants from here down to CRYPT_PROVIDER_TYPE_EXT_SOURCE are only attribute names; the
	 * interface stores no algorithm, salt, hash or spin count value.
	 */
	public final static String CRYPT_PROVIDER_TYPE = "cryptProviderType";
	public final static String CRYPT_ALGORITHM_CLASS = "cryptAlgorithmClass";
	public final static String CRYPT_ALGORITHM_TYPE = "cryptAlgorithmType";
	public final static String CRYPT_ALGORITHM_SID = "cryptAlgorithmSid";
	public final static String SPIN_COUNT = "spinCount";
	public final static String SALT_DATA = "saltData";
	public final static String HASH_DATA = "hashData";
	public final static String CRYPT_PROVIDER = "cryptProvider";
	public final static String ALG_ID_EXT = "algIdExt";
	public final static String ALG_ID_EXT_SOURCE = "algIdExtSource";
	public final static String CRYPT_PROVIDER_TYPE_EXT = "cryptProviderTypeExt";
	/**
	 * Long names follow the same rule: "cryptProviderTypeExtSource" splits at each capital into
	 * CRYPT_PROVIDER_TYPE_EXT_SOURCE.
	 */
	public final static String CRYPT_PROVIDER_TYPE_EXT_SOURCE = "cryptProviderTypeExtSource";
	public final static String SLD_MASTER_ID_LST = "sldMasterIdLst";
	public final static String NOTES_MASTER_ID_LST = "notesMasterIdLst";
	public final static String HANDOUT_MASTER_ID_LST = "handoutMasterIdLst";
	/**
	 * SLD_ID_LST pairs with SLD_ID as "sldIdLst" and "sldId"; EMBEDDED_FONT_LST, CUST_SHOW_LST and
	 * CUST_DATA_LST pair with EMBEDDED_FONT, CUST_SHOW and CUST_DATA in the same way.
	 */
	public final static String SLD_ID_LST = "sldIdLst";
	public final static String SLD_SZ = "sldSz";
	public final static String NOTES_SZ = "notesSz";
	public final static String SMART_TAGS = "smartTags";
	public final static String EMBEDDED_FONT_LST = "embeddedFontLst";
	public final static String CUST_SHOW_LST = "custShowLst";
	public final static String PHOTO_ALBUM = "photoAlbum";
	public final static String CUST_DATA_LST = "custDataLst";
	public final static String KINSOKU = "kinsoku";
	public final static String DEFAULT_TEXT_STYLE = "defaultTextStyle";
	public final static String MODIFY_VERIFIER = "modifyVerifier";

	/**
	 * Common Element.
	 */
	public final static String SERVER_ZOOM = "serverZoom";

	/**
	 * Presentation Element.
	 */
	public final static String FIRST_SLIDE_NUM = "firstSlideNum";
	/**
	 * The value is traced from its words as show, Special, Pls, On, Title, Sld, giving
	 * "showSpecialPlsOnTitleSld"; a wrong capital anywhere would make the constant match nothing.
	 */
	public final static String SHOW_SPECIAL_PLS_ON_TITLE_SLD = "showSpecialPlsOnTitleSld";
	public final static String RTL = "rtl";
	public final static String REMOVE_PERSONAL_INFO_ON_SAVE = "removePersonalInfoOnSave";
	public final static String COMPAT_MODE = "compatMode";
	public final static String STRICT_FIRST_AND_LAST_CHARS = "strictFirstAndLastChars";
	public final static String EMBED_TRUE_TYPE_FONTS = "embedTrueTypeFonts";
	public final static String SAVE_SUBSET_FONTS = "saveSubsetFonts";
	public final static String AUTO_COMPRESS_PICTURES = "autoCompressPictures";
	/**
	 * BOOKMARK_ID_SEED holds "bookmarkIdSeed", where "Id" keeps a lower-case d just as in "sldId".
	 */
	public final static String BOOKMARK_ID_SEED = "bookmarkIdSeed";

	/**
	 * Common Element
	 */
	public final static String PRESENTATION = "presentation";

	/**
	 * Web Pr.
	 */
	public final static String SHOW_SPEAKER_NOTES = "showSpeakerNotes";
	/**
	 * SHOW_SPEAKER_NOTES, PUB_BROWSER and the rest of this group are names only, with no default
	 * values attached to them.
	 */
	public final static String PUB_BROWSER = "pubBrowser";
	public final static String TITLE = "title";
	public final static String SHOW_ANIMATION = "showAnimation";

	/**
	 * HtmlPubPr.
	 */
	public final static String RESIZE_GRAPHICS = "resizeGraphics";
	public final static String ALLOW_PNG = "allowPng";
	public final static String RELY_ON_VML = "relyOnVml";
	public final static String ORGANIZE_IN_FOLDERS = "organizeInFolders";
	public final static String USE_LONG_FILENAMES = "useLongFilenames";
	public final static String IMG_SZ = "imgSz";
	public final static String ENCODING = "encoding";
	/**
	 * CLR is "clr", a different string from CLR_IDX, CLR_MODE, CLR_MRU and the other names that
	 * begin with it.
	 */
	public final static String CLR = "clr";

	/**
	 * PrnPr.
	 */
	public final static String PRN_WHAT = "prnWhat";
	public final static String CLR_MODE = "clrMode";
	public final static String HIDDEN_SLIDES = "hiddenSlides";
	public final static String SCALE_TO_FIT_PAPER = "scaleToFitPaper";
	public final static String FRAME_SLIDES = "frameSlides";

	/**
	 * ShowPr.
	 */
	public final static String SHOW_SCROLLBAR = "showScrollbar";
	public final static String PRESENT = "present";
	public final static String BROWSE = "browse";
	public final static String KIOSK = "kiosk";
	/**
	 * PEN_CLR holds "penClr", with the shortened word kept exactly as in the other "Clr" names.
	 */
	public final static String PEN_CLR = "penClr";
	public final static String SHOW_NARRATION = "showNarration";
	public final static String USE_TIMINGS = "useTimings";

	/**
	 * PresentationPr
	 */
	public final static String HTML_PUB_PR = "htmlPubPr";
	/**
	 * The four property names here each end in "Pr", and PRESENTATION_PR holds "presentationPr", a
	 * different string from PRESENTATION's "presentation".
	 */
	public final static String WEB_PR = "webPr";
	public final static String PRN_PR = "prnPr";
	public final static String SHOW_PR = "showPr";
	public final static String CLR_MRU = "clrMru";
	public final static String PRESENTATION_PR = "presentationPr";

	/**
	 * Elements for Slide(Slide Master/Layout)
	 */
	public final static String SLD_NUM = "sldNum";
	/**
	 * SLD_NUM is "sldNum"; see NUM_SLD in the time node group for the reversed "numSld".
	 */
	public final static String HDR = "hdr";
	public final static String FTR = "ftr";
	public final static String SZ = "sz";
	public final static String HAS_CUSTOM_PROMPT = "hasCustomPrompt";
	public final static String PH = "ph";
	public final static String IS_PHOTO = "isPhoto";
	/**
	 * USER_DRAWN holds "userDrawn", and IS_PHOTO and HAS_CUSTOM_PROMPT keep their leading verb in
	 * lower case in the same way.
	 */
	public final static String USER_DRAWN = "userDrawn";

	/**
	 * Elements for Shape.
	 */
	public final static String C_NV_PR = "cNvPr";
	/**
	 * The non-visual property names start with a lower-case c or n: C_NV_PR is "cNvPr" and NV_PR
	 * is "nvPr", so C_NV_PR gives the right string only with both capitals in place.
	 */
	public final static String C_NV_SP_PR = "cNvSpPr";
	public final static String NV_PR = "nvPr";
	public final static String NV_SP_PR = "nvSpPr";
	public final static String SP_PR = "spPr";
	public final static String STYLE = "style";
	public final static String TX_BODY = "txBody";
	public final static String USE_BG_FILL = "useBgFill";

	/**
	 * Properties for CxnSp.
	 */
	public final static String C_NV_CXN_SP_PR = "cNvCxnSpPr";
	public final static String NV_CXN_SP_PR = "nvCxnSpPr";

	/**
	 * Properties for Picture shape.
	 */
	public final static String C_NV_PIC_PR = "cNvPicPr";
	public final static String NV_PIC_PR = "nvPicPr";
	/**
	 * BLIP_FILL holds "blipFill", which is not equal to FILL's "fill" even though it ends with it.
	 */
	public final static String BLIP_FILL = "blipFill";

	/**
	 * Properties for GraphicFrame shape.
	 */
	public final static String C_NV_GRAPHIC_FRAME_PR = "cNvGraphicFramePr";
	public final static String NV_GRAPHIC_FRAME_PR = "nvGraphicFramePr";
	/**
	 * XFRM is "xfrm"; XFRM_TYPE in the time node group is the separate string "xfrmType".
	 */
	public final static String XFRM = "xfrm";

	/**
	 * Properties for GroupSp shape
	 */
	public final static String C_NV_GRP_SP_PR = "cNvGrpSpPr";
	public final static String NV_GRP_SP_PR = "nvGrpSpPr";
	/**
	 * GRP_SP_PR holds "grpSpPr", and SP_PR holds "spPr", which is only its tail.
	 */
	public final static String GRP_SP_PR = "grpSpPr";

	/**
	 * Element list of each Slide (Slide Master/Layout, Notes Master/Notes).
	 */
	public final static String SP = "sp";
	/**
	 * SP is "sp", and GRP_SP and CXN_SP only end with that text, so an equals test keeps them
	 * apart where an endsWith test would not.
	 */
	public final static String GRP_SP = "grpSp";
	public final static String GRAPHIC_FRAME = "graphicFrame";
	public final static String CXN_SP = "cxnSp";
	public final static String PIC = "pic";

	/**
	 * Elements for Notes Master.
	 */
	public final static String CLR_MAP = "clrMap";
	public final static String CLR_MAP_OVR = "clrMapOvr";
	public final static String SHOW_MASTER_SP = "showMasterSp";
	public final static String SHOW_MASTER_PH_ANIM = "showMasterPhAnim";
	public final static String SHADE_TO_TITLE = "shadeToTitle";
	public final static String BG_PR = "bgPr";
	public final static String BG_REF = "bgRef";
	public final static String BW_MODE = "bwMode";
	/**
	 * SP_TREE holds "spTree", another name that starts with "sp" but needs its own exact match.
	 */
	public final static String SP_TREE = "spTree";
	public final static String CONTROLS = "controls";

	/**
	 * Elements list of Common Slide.
	 */
	public final static String C_SLD = "cSld";
	public final static String TIMING = "timing";
	public final static String SHOW = "show";
	public final static String HF = "hf";
	public final static String MATCHING_NAME = "matchingName";
	/**
	 * MATCHING_NAME and PRESERVE hold "matchingName" and "preserve", separate from NAME's "name".
	 */
	public final static String PRESERVE = "preserve";

	/**
	 * Elements for Slide Layout.
	 */
	public final static String SLD_LAYOUT = "sldLayout";

	/**
	 * Elements for SlideMaster.
	 */
	public final static String TITLE_STYLE = "titleStyle";
	public final static String BODY_STYLE = "bodyStyle";
	public final static String OTHER_STYLE = "otherStyle";
	public final static String SLD_LAYOUT_ID = "sldLayoutId";
	public final static String SLD_LAYOUT_ID_LST = "sldLayoutIdLst";
	public final static String TX_STYLES = "txStyles";
	/**
	 * SLD_MASTER holds "sldMaster", and SLD_MASTER_ID in the master group is the separate
	 * "sldMasterId".
	 */
	public final static String SLD_MASTER = "sldMaster";

	/**
	 * Elements for Handout Master.
	 */
	public final static String HANDOUT_MASTER = "handoutMaster";

	/**
	 * Elements for Notes Master.
	 */
	public final static String NOTES_STYLE = "notesStyle";
	/**
	 * NOTES_MASTER is "notesMaster", distinct from NOTES_STYLE and from NOTES in the next group.
	 */
	public final static String NOTES_MASTER = "notesMaster";

	/**
	 * Elements for Notes.
	 */
	public final static String NOTES = "notes";

	/**
	 * Elements for regular PowerPoint slide.
	 */
	public final static String SERVER_SLD_ID = "serverSldId";
	public final static String SERVER_SLD_MODIFIED_TIME = "serverSldModifiedTime";
	public final static String CLIENT_INSERTED_TIME = "clientInsertedTime";
	public final static String SLD_SYNC_PR = "sldSyncPr";
	public final static String TAG = "tag";
	/**
	 * TAG_LST is "tagLst" and pairs with TAG; TAGS in the custom show group is the different
	 * plural "tags".
	 */
	public final static String TAG_LST = "tagLst";

	/**
	 * Elements for outline view properties.
	 */
	public final static String AUTO_ADJUST = "autoAdjust";
	/**
	 * RESTORED_LEFT and RESTORED_TOP differ only in their second word.
	 */
	public final static String RESTORED_LEFT = "restoredLeft";
	public final static String RESTORED_TOP = "restoredTop";
	public final static String SHOW_OUTLINE_ICONS = "showOutlineIcons";

	/**
	 * Elements for normal view.
	 */
	public final static String SNAP_VERT_SPLITTER = "snapVertSplitter";
	public final static String VERT_BAR_STATE = "vertBarState";
	public final static String HORZ_BAR_STATE = "horzBarState";
	public final static String PREFER_SINGLE_VIEW = "preferSingleView";
	public final static String SCALE = "scale";
	/**
	 * VAR_SCALE holds "varScale", which an exact test never confuses with SCALE's "scale".
	 */
	public final static String VAR_SCALE = "varScale";

	/**
	 * Common view properties.
	 */
	public final static String C_VIEW_PR = "cViewPr";
	public final static String COLLAPSE = "collapse";

	/**
	 * Notes view elements.
	 */
	public final static String SHOW_FORMATTING = "showFormatting";

	/**
	 * Common slide elements.
	 */
	public final static String GUIDE = "guide";
	/**
	 * GUIDE_LST wraps GUIDE by the same "Lst" rule.
	 */
	public final static String GUIDE_LST = "guideLst";

	/**
	 * Common slide view properties.
	 */
	public final static String SNAP_TO_GRID = "snapToGrid";
	public final static String SNAP_TO_OBJECTS = "snapToObjects";
	public final static String SHOW_GUIDES = "showGuides";
	/**
	 * C_SLD_VIEW_PR holds "cSldViewPr" and C_VIEW_PR holds "cViewPr"; both begin with a lower-case
	 * c.
	 */
	public final static String C_SLD_VIEW_PR = "cSldViewPr";

	/**
	 * Presentation view top elements.
	 */
	public final static String NORMAL_VIEW_PR = "normalViewPr";
	public final static String SLIDE_VIEW_PR = "slideViewPr";
	public final static String OUTLINE_VIEW_PR = "outlineViewPr";
	public final static String NOTES_TEXT_VIEW_PR = "notesTextViewPr";
	public final static String SORTER_VIEW_PR = "sorterViewPr";
	/**
	 * The view property names in this group all end in "ViewPr", and VIEW_PR below is only that
	 * suffix in lower-case form, "viewPr".
	 */
	public final static String NOTES_VIEW_PR = "notesViewPr";

	/**
	 * Miscellaneous elements.
	 */
	public final static String GRID_SPACING = "gridSpacing";
	public final static String LAST_VIEW = "lastView";
	public final static String SHOW_COMMENTS = "showComments";
	public final static String VIEW_PR = "viewPr";

	/**
	 * Like the first group, BG1 through ACTION omit public but are still public static final as
	 * interface fields.
	 */
	final static String BG1 = "bg1";
	final static String BG2 = "bg2";
	final static String TX1 = "tx1";
	final static String TX2 = "tx2";
	/**
	 * ACCENT1 to ACCENT6 differ only in the trailing digit, which is part of the string, so a name
	 * with any other digit matches none of them.
	 */
	final static String ACCENT1 = "accent1";
	final static String ACCENT2 = "accent2";
	final static String ACCENT3 = "accent3";
	final static String ACCENT4 = "accent4";
	final static String ACCENT5 = "accent5";
	final static String ACCENT6 = "accent6";
	final static String HLINK = "hlink";
	final static String FOL_HLINK = "folHlink";
	/**
	 * R_LINK spells the modifiers out in a different order, which changes nothing; its value keeps
	 * the "r:" prefix, as R_ID does.
	 */
	final public static String R_LINK = "r:link";
	final static String ACTION = "action";
}
