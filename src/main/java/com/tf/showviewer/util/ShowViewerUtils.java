/*
 * Static helpers shared across the presentation viewer: locale and character-script lookups,
 * file-type filter tables for open and save dialogs, extension tests that look through a secured
 * .sbf suffix, screen placement of menus and popups, lazily cached cursors and images, shape
 * copying and bounds, and extraction of dropped paths. Most methods keep no state. Several keep
 * process-wide caches in static fields (print service, split and pencil cursors, locale layout
 * mode, scroll bar width) that are filled on first use and not refreshed afterwards. Every filter
 * table is built from getFileTypeFilter rows, and getFileTypeIndex and getFileExtension map the
 * same integer codes back to indexes and extensions. externalizeImages and restoreExternalImages
 * form a pair that moves hyperlink targets out of shapes into an ExternalObjectMap and back.
 */
package com.tf.showviewer.util;

import com.tf.common.awt.AwtResources;
import com.tf.common.awt.AwtUtil;
import com.tf.common.control.OptionDialog;
import com.tf.common.control.laf.TFTheme;
import com.tf.common.font.FontUtil;
import com.tf.common.i18n.LocaleEncodings;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.manager.ManagerUtil;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.FileUtil;
import com.tf.common.util.PlatformUtil;
import com.tf.common.util.StringUtils;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeBounds;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.ShapeView;
import com.tf.drawing.handler.HandlerCursors;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.picture.model.ShapeWriter;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlBuilder;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlStore;
import com.tf.drawing.openxml.drawingml.ex.exporters.XmlExporter;
import com.tf.drawing.util.DrawingUtils;
import com.tf.drawing.util.ExternalObjectMap;
import com.tf.io.XFile;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.common.ShowConstants;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.ui.ShowViewContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.im.InputContext;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * All members are static. Constants used unqualified below, such as PAGE_SIZES, reach this class
 * through the implemented interfaces.
 */
public class ShowViewerUtils implements DocumentFilter, ShowConstants {

   
   /**
    * Print service chosen through setPrintService. While it is null, getPrintService asks the
    * platform for its default on every call.
    */
   private static PrintService defaultPrintService;

   /**
    * BOLD_FONT
    */
   public static Font boldFont = new Font(FontUtil.getDefaultFontName(), Font.BOLD, 11);


   /**
    * PLAIN_FONT
    */
   public static Font plainFont = new Font(FontUtil.getDefaultFontName(), Font.PLAIN, 12);

   /**
    * CAPTION_COLOR  
    */
   public static Color captionColor = SystemColor.activeCaption.darker();


   /**
    * INFO_COLOR
    */
   public static Color infoColor = SystemColor.info;

   /**
    * THEME_COLOR
    */
   public static Color themeColor = TFTheme.getColor(10);
   
   public static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

   public static Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);

   public static Cursor textCursor = new Cursor(Cursor.TEXT_CURSOR);

   public static Cursor crosshairCursor = HandlerCursors.DEFAULT;

   /**
    * Cursors built lazily by the matching getters. Null means not yet built; once filled, the same
    * object is returned on every later call.
    */
   private static Cursor horizontalSplitCursor = null;

   private static Cursor verticalSplitCursor = null;
   
   private static Cursor pencilCursor = null;

   /**
    * fileSeparator
    */
   public static final String fileSeparator = System.getProperty("file.separator");

   /**
    * Maps Locale.toString() forms such as ja_JP to a locale id. The four East Asian locales get 1,
    * 2, 3 and 25, every other listed locale gets 0, and getLocaleId also yields 0 for any key that
    * is not listed.
    */
   private static final Map localeIdMap = new HashMap();

   static {

      localeIdMap.put("zh_CN", new Integer(25));
      localeIdMap.put("zh_TW", new Integer(2));
      localeIdMap.put("ja_JP", new Integer(1));
      localeIdMap.put("ko_KR", new Integer(3));

      localeIdMap.put("en_AU", new Integer(0));
      localeIdMap.put("en_GB", new Integer(0));
      localeIdMap.put("en_US", new Integer(0));
      localeIdMap.put("is_IS", new Integer(0));
      localeIdMap.put("pl_PL", new Integer(0));
      localeIdMap.put("pt_BR", new Integer(0));
      localeIdMap.put("tr_TR", new Integer(0));
      localeIdMap.put("es_ES", new Integer(0));
      localeIdMap.put("es_MX", new Integer(0));
      localeIdMap.put("it_IT", new Integer(0));
      localeIdMap.put("fr_FR", new Integer(0));

      localeIdMap.put("iw_IL", new Integer(0));
      localeIdMap.put("ar_SA", new Integer(0));
      localeIdMap.put("el_GR", new Integer(0));
      localeIdMap.put("hr_HR", new Integer(0));
      localeIdMap.put("de_DE", new Integer(0));
   }

   /**
    * showTempDirectory
    */
   public static final String showTempDirectory = ManagerUtil.getInstance().getTempDirectory()
         + File.separator + "ShowTempFile" + File.separator;

   /**
    * Session counter read by getSessionCounter. It starts at 1, and resetCounter returns it to 1,
    * not 0.
    */
   private static int counter = 1;

   /**
    * Global switch that has no meaning inside this class; setEnabledFlag and isEnabledFlag only
    * store and read it. It is package-private, so classes in this package can also write it
    * directly.
    */
   static boolean enabledFlag = false;

   /**
    * -1 marks the layout mode as not yet computed; getLocaleLayoutMode fills it on its first call.
    */
   private static int localeLayoutMode = -1;

   /**
    * Cached width of the scroll bar, -1 until first requested.
    */
   public static int scrollBarWidth = -1;

   /**
    * Returns the localized name of the given unit type.
    */
   public static String getUnitName(int unitType) {

      // Only unit type 1 maps to centimetres. Every other value, including 0 and negatives, gets
      // the inch label.
      if (unitType == 1) {
         return ShowStrings.getString("IDS_UNIT_CENTIMETER");
      }
      return ShowStrings.getString("IDS_UNIT_INCHE");
   }

   public static Locale getUiLocale() {
      return LocaleManager.getUiLocale();
   }

   public static Locale getDataLocale() {
      return LocaleManager.getDataLocale();
   }

   public static Locale getLocaleSetting() {
      return LocaleManager.getLocaleSetting();
   }

   /**
    * The lookup uses the full toString form. A locale with only a language (ja) or with a variant
    * misses the map and yields 0, and a null locale throws NullPointerException.
    */
   public static int getLocaleId(Locale locale) {
      String language = locale.toString();
      Object found = localeIdMap.get(language);
      int localeId = found != null ? ((Integer) found).intValue() : 0;
      return localeId;
   }

   
   /**
    * Returns the explicit override when one was set. Otherwise it asks the platform on each call,
    * which yields null when no default printer exists.
    */
   public static PrintService getPrintService() {
       if(defaultPrintService != null) {
           return defaultPrintService;
       } else {
           return PrintServiceLookup.lookupDefaultPrintService();
       }
       
   }
   
   /**
    * Passing null removes the override, so later lookups go back to the platform default.
    */
   public static void setPrintService(PrintService service) {
       defaultPrintService = service;
   }
   
	/**
	 * Return an array of Strings
	 * 
	 * @param path
	 * @return an array of Strings, 
	 *  where the first index contain the directory path into the path.
	 *  and the second index contain the name of file into the path.
	 */
	public static final String[] splitPathAndName(String path) {
	
	  final String[] result = new String[2];
	  final StringBuffer path1 = new StringBuffer(path.length());
	  final StringBuffer name = new StringBuffer(path.length());
	  boolean find = false;
	  char ch = (char) 32;
	  // Scans right to left. Characters after the last slash or backslash collect into name; from
	  // that separator leftwards, everything, the separator included, goes into path1. For
	  // dir/sub/a.ppt the result is {dir/sub/, a.ppt}. With no separator the path is empty and the
	  // name is the whole input; with a trailing separator the name is empty. A null path throws
	  // NullPointerException.
	  for (int i = path.length() - 1; i >= 0; i--) { // find the name from file path
	     ch = path.charAt(i);
	     if (find == false) {
	        if (ch == '/' || ch == '\\') {
	           find = true;
	        }
	     }
	     //writing with same order
	     if (find == false) {
	        name.insert(0, ch);
	     } else {
	        path1.insert(0, ch);
	     }
	  }
	  result[0] = path1.toString();
	  result[1] = name.toString();
	  return result;
}


   /**
    * decodeUrl
    * 
    * @param a_url
    * @return
    */
   public static final String decodeUrl(String a_url) {

      String result = a_url;

      // Decodes only when StringUtils.containsEncodedChars reports escapes; otherwise the input
      // comes back unchanged. UTF-8 is a standard charset, so the catch branch only logs and keeps
      // the original string.
      if (isUrlEncoded(a_url)) {
         try {
           result = java.net.URLDecoder.decode(a_url, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            ShowLog.warn(e);
         }
      }

      return result;
   }

   /**
    * Decodes a_url if prefix followed by a_url is URL encoded.
    * 
    * @param prefix
    * @param a_url
    * @return
    */
   public static final String decodeUrlWithPrefix(String prefix, String a_url) {

      String result = a_url;

      // The encoding test runs on prefix plus a_url, but only a_url is decoded and returned. The
      // prefix decides only whether decoding happens at all.
      if (isUrlEncoded(prefix + a_url)) {
         try {
            result = java.net.URLDecoder.decode(result, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            ShowLog.warn(e);
         }
      }

      return result;
   }

   /**
    * isUrlEncoded
    * 
    * @param a_path
    * @return
    */
   public static final boolean isUrlEncoded(final String a_path) {
      return StringUtils.containsEncodedChars(a_path);
   }

   /**
    * getScalePercent
    * 
    * @param a_originalSize
    * @param a_viewPortSize
    * @param a_offset
    * @return
    */
   public static final int getScalePercent(final Dimension a_originalSize, final Dimension a_viewPortSize, final int a_offset) {

      // Delegates with a floor of 20 percent.
      return computeScalePercent(a_originalSize, a_viewPortSize, a_offset, 20);
   }
   
   /**
    * Fits the original into the viewport. Each axis gives 100 * viewport / original in integer
    * arithmetic, the smaller of the two minus a_offset wins, and the result is held at
    * a_minPercent or above. Example: original 1000x750, viewport 800x600 and offset 5 give 80 and
    * 80, so the result is 75. A 100x100 viewport gives 10 - 5 = 5, which is raised to 20. A null
    * original returns 100, and a zero original width or height throws ArithmeticException.
    */
   private static final int computeScalePercent(final Dimension a_originalSize, final Dimension a_viewPortSize, final int a_offset, final int a_minPercent) {

      int scalePercent;

      if (a_originalSize == null) {
         scalePercent = 100;
      } else {

         Dimension originalSize = new Dimension(a_originalSize);

         scalePercent = Math.max(a_minPercent, Math.min((int) Math.round((double) (100 * a_viewPortSize.width / originalSize.width)) - a_offset, (int) Math.round((double) (100 * a_viewPortSize.height / originalSize.height)) - a_offset));
      }

      return scalePercent;
   }

   /**
    * showOptionDialog
    * 
    * @param parent       		The parent of this dialog.
    * @param title      		This dialog's title.
    * @param message    		This dialog's message.
    * @param optionType 		This dialog's option.
    * @param messageType		This dialog's message type.
    * @return
    */
   public static final int showOptionDialog(final Component parent, final String title, final String message, final int optionType, final int messageType) {

      // Without an application manager no dialog can be shown. The -1 result tells callers that
      // nothing was chosen.
      if (ManagerUtil.getInstance() == null) {
         ShowLog.warn(" Fail 1 : Application Manager Null..");
         return -1;
      }
      
      // In embedded mode with a document controller, parent is cast to IShowApplication, so
      // callers must pass the application there. A missing controller or document aborts with -1
      // before any dialog appears.
      if(ManagerUtil.getInstance().isEmbeddedMode() 
    		  && PlatformUtil.isDocumentControllerEnabled() 
    		  && ((IShowApplication)parent).getDocumentController() == null) {
         ShowLog.warn(" Fail 1 : Document Controller Null..");
         return -1;
      }
      
      if(ManagerUtil.getInstance().isEmbeddedMode() 
    		  && PlatformUtil.isDocumentControllerEnabled()
    		  && ((IShowApplication)parent).getDocumentController().getDocument() == null) {
             ShowLog.warn(" Fail 1 : ShowDoc Null..");
             return -1;
      }

      int result = -1;
      final OptionDialog dialog = new OptionDialog(message, optionType, messageType, null, null, null);
      dialog.createDialog(parent, title).setVisible(true);
      // The value is read after setVisible returns. A null or non-Integer value becomes -1, the
      // same result as the early exits above.
      Object tmp = dialog.getValue();
      result = tmp != null && tmp instanceof Integer ? ((Integer) tmp).intValue() : -1;
      return result;
   }

   /**
    * getSessionCounter
    * 
    * @return
    */
   public static int getSessionCounter() {
      return counter;
   }

   /**
    * resetCounter
    */
   public static void resetCounter() {
      counter = 1;
   }

   /**
    * incrementCounter
    */
   public static void incrementCounter() {
      counter++;
   }

   /**
    * getWindowAncestor
    * 
    * @param a_component
    * 
    * @return the first parent that is a Window, or null
    */
   public static Window getWindowAncestor(Component a_component) {

      // The walk starts from the parent, so a_component itself is never returned even if it is a
      // Window. A component with no Window ancestor yields null.
      Container parent = a_component.getParent();
      while (parent != null) {
         if (parent instanceof Window) {
            return (Window) parent;
         } else {
            parent = parent.getParent();
         }
      }
      return null;
   }

   /**
    * Adds a component listener to a_component that notifies a_application.
    * @param a_component
    * @param a_application
    */
   public static final void addResizeListener(Component a_component, ShowViewContext a_application) {

      // Each call adds a new listener that holds a_application, so repeated calls on one component
      // stack listeners.
      a_component.addComponentListener(new RepaintOnMoveListener(a_application));
   }

   /**
    * getSizeForIndex
    * @param a_index
    * @return
    */
   public static int[] getSizeForIndex(int a_index) {

      // An index outside PAGE_SIZES is caught and logged. The array keeps its zero entries, so
      // callers receive {0, 0}.
      int result[] = new int[2];

      try {
         result[0] = PAGE_SIZES[a_index][0];
         result[1] = PAGE_SIZES[a_index][1];
      } catch (Exception e) {
         ShowLog.warn(e);
      }

      return result;
   }

   public static Dimension getStandardSlideSize(int index, boolean isPortrait) {

      int width = 0;
      int height = 0;

      // Indexes 0 to 3 give 320x240, 640x480, 800x600 and 1024x768 in landscape, and portrait
      // swaps width and height. Any other index falls back to the index 0 size, so index 7 with
      // isPortrait gives 240x320.
      switch (index) {

         case 0 : {
            width = isPortrait ? 240 : 320;
            height = isPortrait ? 320 : 240;
            break;
         }

         case 1 : {
            width = isPortrait ? 480 : 640;
            height = isPortrait ? 640 : 480;
            break;
         }

         case 2 : {
            width = isPortrait ? 600 : 800;
            height = isPortrait ? 800 : 600;
            break;
         }

         case 3 : {
            width = isPortrait ? 768 : 1024;
            height = isPortrait ? 1024 : 768;
            break;
         }

         default : {
            width = isPortrait ? 240 : 320;
            height = isPortrait ? 320 : 240;
            break;
         }

      }
      return new Dimension(width, height);
   }

   /**
    * getFileTypeFilter
    * @param typeValue
    * @return
    */
   public static String[] getFileTypeFilter(int typeValue) {
      // Each filter is {label, extensions}, with extensions separated by semicolons and * standing
      // for all files. Codes 3 and 12 share one label, but 12 also lists the template extensions.
      // An unknown code returns two empty strings rather than null.
      String[] fileTypeFilter = new String[2];
      switch (typeValue) {
         case 0 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_ALL");
            fileTypeFilter[1] = "*";
            break;
         case 1 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSFILE_97_2003");
            fileTypeFilter[1] = "ppt";
            break;
         case 2 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSSLIDESHOWFILE_97_2003");
            fileTypeFilter[1] = "pps";
            break;
         case 3 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSSLIDE_ALL");
            fileTypeFilter[1] = "ppt;pptx;pps;ppsx";
            break;
         case 4 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_HTMLFILE");
            fileTypeFilter[1] = "html;htm";
            break;
         case 5 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_PDF");
            fileTypeFilter[1] = "pdf";
            break;
         case 6:
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_SVG");
            fileTypeFilter[1] = "svg";
            break;
         case 7 :
            fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSDESIGNTEMPLATE");
            fileTypeFilter[1] = "pot;potx";
            break;
         case 8:
             fileTypeFilter[0] =  ShowStrings.getString("IDS_FILETYPE_MSSLIDE_97_2003");
             fileTypeFilter[1] = "ppt;pps";
             break;  
         case 9 :
             fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSSLIDE_2007");
             fileTypeFilter[1] = "pptx;ppsx";
             break;
         case 10 :
             fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSFILE_2007");
             fileTypeFilter[1] = "pptx";
             break;
         case 11:
             fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSSLIDESHOWFILE_2007");
             fileTypeFilter[1] = "ppsx";
             break;   
         case 12 : {
             fileTypeFilter[0] = ShowStrings.getString("IDS_FILETYPE_MSSLIDE_ALL");
             fileTypeFilter[1] = "ppt;pptx;pps;ppsx;pot;potx";
             break;
         }
         default :
            fileTypeFilter[0] = "";
            fileTypeFilter[1] = "";
            break;
      }
      return fileTypeFilter;
   }

   /**
    * @param a_fileTypeName
    * @return
    */
   public static final int getFileTypeIndex(String a_fileTypeName) {
      // Inverse of getFileTypeFilter for the labels tested here. Any unmatched label falls to 0,
      // as do the labels for codes 8, 9 and 12, which have no branch. Codes 3 and 12 share a
      // label, so that label always yields 3. A null name throws NullPointerException.
      int indexValue = 0;
      if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_ALL"))) {
         indexValue = 0;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSFILE_97_2003"))) {
         indexValue = 1;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSFILE_2007"))) {
          indexValue = 10;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSSLIDESHOWFILE_97_2003"))) {
         indexValue = 2;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSSLIDESHOWFILE_2007"))) {
          indexValue = 11;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSSLIDE_ALL"))) {
         indexValue = 3;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_HTMLFILE"))) {
         indexValue = 4;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_PDF"))) {
         indexValue = 5;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_SVG"))) {
         indexValue = 6;
      } else if (a_fileTypeName.equals(ShowStrings.getString("IDS_FILETYPE_MSDESIGNTEMPLATE"))) {
         indexValue = 7; 
      }
      return indexValue;
   }

   /**
    * getFileExtension
    * @param a_format
    * @return
    */
   public static String getFileExtension(int a_format) {
      // Codes match getFileTypeFilter. Codes 0, 8, 9 and 12, and any unknown code, keep the .ppt
      // default, and code 3, the combined slide filter, also gives .ppt. Code 7 gives only .pot,
      // although its filter also lists potx.
      String fileExt = ".ppt";

      switch (a_format) {

         case 1 :
            fileExt = ".ppt";
            break;

         case 10 :
        	 fileExt = ".pptx";
         	break;
         	
         case 7 :
            fileExt = ".pot";
            break;
         case 2 :
            fileExt = ".pps";
            break;   
         case 11 :
             fileExt = ".ppsx";
             break; 
         case 3 :
            fileExt = ".ppt";
            break;   
         case 4 :
            fileExt = ".html";
            break;

         case 5 :
            fileExt = ".pdf";
            break;

         case 6 :
            fileExt = ".svg";
            break;
         

         default :
            break;
      }

      return fileExt;

   }

   /**
    * getTemplateFilters
    * @return
    */
   public static final String[][] getTemplateFilters() {

      // A single row holding the design template filter (code 7).
      String[][] filters = new String[1][2];

      filters[0] = getFileTypeFilter(7);
      return filters;
   }


   /**
    * getSlideFilters
    * @return
    */
   public static final String[][] getSlideFilters() {

      String[][] openFilters = null;

      // Always five rows: all files, the combined slide types, 2007 slides, 97-2003 slides and
      // templates. The combined row is code 12 with templates when the platform supports them,
      // else code 3.
      openFilters = new String[5][2];
      
      openFilters[0] = getFileTypeFilter(0);
      
      if (PlatformUtil.isTemplateSupported()) {
         openFilters[1] = getFileTypeFilter(12);
      } else {
         openFilters[1] = getFileTypeFilter(3);
      }
      
      openFilters[2] = getFileTypeFilter(9);
      openFilters[3] = getFileTypeFilter(8);
      openFilters[4] = getFileTypeFilter(7);


      return openFilters;
   }

   /**
    * getOpenFileFilters
    * @return
    */
   public static final String[][] getOpenFileFilters() {

      String[][] openFilters = null;

      // Rows are collected first because their count depends on edition, mode and permission.
      // Every branch adds at least four rows, so filterlist.get(0) below never sees an empty list.
      final Vector filterlist = new Vector();

      // Branch order matters: the full-featured check wins over embedded mode, which wins over
      // read-only mode. The first two branches add PDF (code 5) only outside read-only mode and
      // only when the access manager returns permission 1 for the menu path of action 5. The
      // read-only branch never adds PDF.
      if (ShowViewerUtils.isFullFeatured()) {
         filterlist.add(getFileTypeFilter(1));
         filterlist.add(getFileTypeFilter(10));
         filterlist.add(getFileTypeFilter(2));
         filterlist.add(getFileTypeFilter(11));
         filterlist.add(getFileTypeFilter(4));
         filterlist.add(getFileTypeFilter(6));
         String menuid = ShowActionCreater.getMenuPath(5);
         if (ShowViewerUtils.isReadOnlyMode() == false && TFAclManager.getManager(3).getPermission(menuid) == 1) {
            filterlist.add(getFileTypeFilter(5));
         }
      } else if (ManagerUtil.isEmbeddedMode()) {
         filterlist.add(getFileTypeFilter(1));
         filterlist.add(getFileTypeFilter(10));
         filterlist.add(getFileTypeFilter(2));
         filterlist.add(getFileTypeFilter(11));
         String menuid = ShowActionCreater.getMenuPath(5);
         if (ShowViewerUtils.isReadOnlyMode() == false && TFAclManager.getManager(3).getPermission(menuid) == 1) {
            filterlist.add(getFileTypeFilter(5));
         }
      } else if (ShowViewerUtils.isReadOnlyMode()) {
    	  filterlist.add(getFileTypeFilter(1));
          filterlist.add(getFileTypeFilter(10));
          filterlist.add(getFileTypeFilter(2));
          filterlist.add(getFileTypeFilter(11));
          filterlist.add(getFileTypeFilter(4));
          filterlist.add(getFileTypeFilter(6));
      } else {
    	  filterlist.add(getFileTypeFilter(1));
          filterlist.add(getFileTypeFilter(10));
          filterlist.add(getFileTypeFilter(2));
          filterlist.add(getFileTypeFilter(11));
          filterlist.add(getFileTypeFilter(4));
          // In the default branch PDF goes before SVG, unlike the full-featured branch, where SVG
          // comes first.
          String menuid = ShowActionCreater.getMenuPath(5);
          if (TFAclManager.getManager(3).getPermission(menuid) == 1) {
             filterlist.add(getFileTypeFilter(5));
          } 
          filterlist.add(getFileTypeFilter(6));
      }
     

      // The second dimension comes from the first row, which has length 2. The loop then replaces
      // each row with the collected filter array itself.
      openFilters = new String[filterlist.size()][((String[]) filterlist.get(0)).length];
      for (int i = 0; i < filterlist.size(); i++) {
         openFilters[i] = (String[]) filterlist.get(i);
      }

      return openFilters;
   }

   /**
    * getPdfFilters
    * @return
    */
   public static final String[][] getPdfFilters() {

      String[][] filters = new String[1][2];

      filters[0] = getFileTypeFilter(5);

      return filters;
   }

   /**
    * getMovieFilters
    * @return
    */
   public static final String[][] getMovieFilters() {
      // Row 0 is all files, row 1 combines every movie extension, and each later row holds one
      // format. The labels come from ShowStrings; the extensions are fixed here.
      String[][] movieFilters = new String[5][2];
      movieFilters[0] = getFileTypeFilter(0);
      movieFilters[1] = new String[] { ShowStrings.getString("IDS_FILETYPE_MOVIE"), "avi;mpeg;mov;mp4;m4v" };
      movieFilters[2] = new String[] { ShowStrings.getString("IDS_FILETYPE_AVI"), "avi" };
      movieFilters[3] = new String[] { ShowStrings.getString("IDS_FILETYPE_MPEG"), "mpeg;mp4;m4v" };
      movieFilters[4] = new String[] { ShowStrings.getString("IDS_FILETYPE_QUICKTIME"), "mov" };
      return movieFilters;
   }

   /**
    * getSoundFilters
    * @return
    */
   public static final String[][] getSoundFilters() {
      // Same layout as the movie filters: all files, then every sound extension combined, then one
      // row per format.
      String[][] soundFilters = new String[5][2];
      soundFilters[0] = getFileTypeFilter(0);
      soundFilters[1] = new String[] { ShowStrings.getString("IDS_FILETYPE_SOUND"), "mp3;wav;mid;midi" };
      soundFilters[2] = new String[] { ShowStrings.getString("IDS_FILETYPE_WAV"), "wav" };
      soundFilters[3] = new String[] { ShowStrings.getString("IDS_FILETYPE_MP3"), "mp3" };
      soundFilters[4] = new String[] { ShowStrings.getString("IDS_FILETYPE_MIDI"), "mid;midi" };
      return soundFilters;
   }

   /**
    * Returns <code>true</code> if the specified <code>suffix</code>
    * is exists at the end of the source <code>str</code> String.
    * @param str			The strings to be end-matched.
    * @param endString	The strings to match.
    * @return 			<code>true</code> if and only if the string at the end of source String 
    * 					are the same with strings to be match, ignoring case; <code>false</code> otherwise.
    */
   public static final boolean endsWithIgnoreCase(String str, String endString) {
      boolean result = false;
      // A null str gives false, while a null endString throws NullPointerException. Example: for
      // A.PPT and .ppt, the tail .PPT matches ignoring case.
      if (str != null && str.length() >= endString.length()) {
         String subStr = str.substring(str.length() - endString.length());
         if (subStr.equalsIgnoreCase(endString)) {
            result = true;
         }
      }
      return result;
   }
   
   /**
    * Suffix of secured files. endsWithExtension looks through it to the extension that comes
    * before it.
    */
   private static final String SECURED_EXT = ".sbf";

   /**
    * Returns <code>true</code> if the specified <code>extString</code>
    * is exists at the end of the source <code>str</code> String.
    * @param str			The strings to be end-matched.
    * @param extString	The strings to match.
    * @return 			<code>true</code> if and only if the file extension of the source String
    * 					are the same with strings to be match, ignoring case; <code>false</code> otherwise.
    */
   public static final boolean endsWithExtension(String str, String extString) {
      boolean result = false;
      if (str != null && str.length() >= extString.length()) {
         String subStr = str.substring(str.length() - extString.length());

         // When the tail is .sbf, the extension is taken from just before it, the substring from
         // length - extLen - 4 to length - 4. For deck.ppt.sbf and .ppt that is characters 4 to 8,
         // .ppt, so the test matches. The tail can equal .sbf only when extString has four
         // characters; a longer extension such as .pptx is compared against the raw tail.
         if (subStr.equalsIgnoreCase(SECURED_EXT)) {
            try {
               subStr = str.substring(str.length() - (extString.length() + SECURED_EXT.length() - 1) - 1, str.length() - SECURED_EXT.length());
            } catch (Throwable t) {
               subStr = "";
            }
         }

         if (subStr.equalsIgnoreCase(extString)) {
            result = true;
         }
      }
      return result;
   }

   /**
    * Returns 0 for a show file, 1 for a template and -1 otherwise. The show test runs first, so a
    * name that passes both tests gets 0.
    */
   public static final int getPresentationKind(String folder, String fileName) {
      if (isSupportedShowFile(folder, fileName) == true) {
         return 0;
      } else if (isTemplateFileAt(folder, fileName) == true) {
         return 1;
      }
      return -1;
   }

   public static final boolean isPresentationFile(String folder, String fileName) {
      return (isSupportedShowFile(folder, fileName) == true);
   }

   public static final boolean isShowFile(String fileName) {

      // The extension tests look through a trailing .sbf, so deck.pps.sbf also counts as a show
      // file.
      return endsWithExtension(fileName, ".ppt") || endsWithExtension(fileName, ".pps");
   }

   /**
    * isSlideShowFile
    * @param fileName
    * @return
    */
   public static final boolean isSlideShowFile(String fileName) {

      return endsWithExtension(fileName, ".pps");
   }

   public static final boolean isSupportedShowFile(String folder, String fileName) {
      // In read-only mode, a name without a .ppt or .pps extension gets a second chance through
      // FileUtil.isLegacyFileAt on folder + fileName. That string is a plain concatenation, so
      // folder must end with a separator. Outside read-only mode only the extension decides.
      if (ShowViewerUtils.isReadOnlyMode() == true) {
         boolean isShow = endsWithExtension(fileName, ".ppt") || endsWithExtension(fileName, ".pps");
         if (isShow == true) {
            return true;
         }
         return FileUtil.isLegacyFileAt(new XFile(folder + fileName), null);
      }
      return endsWithExtension(fileName, ".ppt") || endsWithExtension(fileName, ".pps");
   }

   /**
    * isTemplateFile
    * @param fileName
    * @return
    */
   public static final boolean isTemplateFile(String fileName) {

      return endsWithExtension(fileName, ".pot");
   }

   public static final boolean isTemplateFileAt(String folder, String fileName) {
      // Same rule as isSupportedShowFile, using .pot and FileUtil.isLegacyTemplateAt.
      if (ShowViewerUtils.isReadOnlyMode() == true) {
         if (endsWithExtension(fileName, ".pot") == true) {
            return true;
         }
         return FileUtil.isLegacyTemplateAt(new XFile(folder + fileName), null);
      }
      return endsWithExtension(fileName, ".pot");
   }

   /**
    * getEtcTitle
    * @return
    */
   public static final String getEtcTitle() {

      return ShowStrings.getString("IDS_ETC_TITLE");
   }

   /**
    * getSubMenuLocation 	Calculates the screen location of the submenu.
    * 
    * @param  a_parentmenu 
    * @param  a_isPdf       true to place the submenu below the parent menu, false to place it beside
    * @return          		Returns the location of the submenu.
    */
   public static final Point getSubMenuLocation(JMenu a_parentmenu, boolean a_isPdf) {

      // Starts at the parent's screen position; the branches below shift this point.
      Point subMenuLocation = a_parentmenu.getLocationOnScreen();

      Dimension screenSize = AwtUtil.getScreenSize();

      // Margin of 40 pixels kept below the submenu when testing whether it fits vertically.
      int normalFontHeight = 40;

      Dimension subMenuSize = a_parentmenu.getPopupMenu().getPreferredSize();

      Dimension parentMenuSize = a_parentmenu.getSize();

      Point parentMenuLocation = a_parentmenu.getLocationOnScreen();

      // PDF submenus open below the parent. They move left just far enough to end at the screen's
      // right edge, and flip above the parent when their bottom would pass the screen height minus
      // the margin.
      if (a_isPdf) {
         if (parentMenuLocation.x + subMenuSize.width > screenSize.width) {
            subMenuLocation.x -= parentMenuLocation.x + subMenuSize.width - screenSize.width;
         }

         if (parentMenuLocation.y + subMenuSize.height + normalFontHeight > screenSize.height) {
            subMenuLocation.y -= subMenuSize.height;
         } else {
            subMenuLocation.y += parentMenuSize.height;
         }
      } else {
         if (parentMenuLocation.x + subMenuSize.width + parentMenuSize.width > screenSize.width) {
            subMenuLocation.x -= subMenuSize.width;
         } else {
            subMenuLocation.x += parentMenuSize.width;
         }

         if (parentMenuLocation.y + subMenuSize.height + normalFontHeight > screenSize.height) {
            subMenuLocation.y -= (subMenuSize.height - parentMenuSize.height);
         }
      }

      return subMenuLocation;
   }

   /**
    * getPopupLocation 	Calculates the screen location of a popup menu.
    * @param   menu the popup menu
    * @param   a_p the popup menu's appearance location
    * @param   a_parent The menu's owner component
    * @return  Returns location of a popup menu
    */
   public static final Point getPopupLocation(JPopupMenu menu, Point a_p, JComponent a_parent) {

      Dimension menuSize = menu.getPreferredSize();
      Dimension screenSize = AwtUtil.getScreenSize();

      // a_p is relative to a_parent and is converted to screen coordinates before clamping.
      Point location = new Point(a_p.x, a_p.y);
      SwingUtilities.convertPointToScreen(location, a_parent);
      // A point already right of the primary screen width is treated as lying on a second screen
      // of the same width, so the menu is clamped to twice that width. Otherwise it is clamped to
      // the primary right edge. Example: width 1280 and a menu 200 wide turn x 1200 into 1080.
      // Only right and bottom overflow are corrected; negative coordinates are kept.
      if (location.x > screenSize.width) { // if the menu will be displayed as over dual screen
    	  if (location.x + menuSize.width > screenSize.width * 2) {
    		  location.x = screenSize.width * 2 - menuSize.width;
    	  }
          
      } else if (location.x + menuSize.width > screenSize.width) {
          location.x = screenSize.width - menuSize.width;    	  
      }
      
      if (location.y + menuSize.height > screenSize.height) {
         location.y = screenSize.height - menuSize.height;
      }
      return location;

   }

   /**
    * getHorizontalSplitCursor
    * @return
    */
   public static Cursor getHorizontalSplitCursor() {
      // Created once and cached. In a headless environment createCustomCursor would throw
      // HeadlessException, so the default cursor is cached instead. The image comes from the
      // viewer resource path, with hotspot (15, 13).
      if (horizontalSplitCursor == null) {
         if (GraphicsEnvironment.isHeadless()) {
            horizontalSplitCursor = defaultCursor;
         } else {
            horizontalSplitCursor = Toolkit.getDefaultToolkit().createCustomCursor(
                loadImage(getImagesPath(true) + "cursor_resize_hsplit.gif", null), new Point(15, 13), "hsplitCursor");
         }
      }
      return horizontalSplitCursor;
   }

   /**
    * getVerticalSplitCursor
    * @return
    */
   public static Cursor getVerticalSplitCursor() {
      // Same caching and headless rule as the horizontal split cursor, with its own image.
      if (verticalSplitCursor == null) {
         if (GraphicsEnvironment.isHeadless()) {
            verticalSplitCursor = defaultCursor;
         } else {
            verticalSplitCursor = Toolkit.getDefaultToolkit().createCustomCursor(
                loadImage(getImagesPath(true) + "cursor_resize_vsplit.gif", null), new Point(15, 13), "vsplitCursor");
         }
      }
      return verticalSplitCursor;
   }
   
   public static Cursor getPencilCursor() {
      // Same caching rule, but with the hotspot at (1, 1), near the image's top-left corner,
      // unlike the split cursors.
      if (pencilCursor == null) {
         if (GraphicsEnvironment.isHeadless()) {
            pencilCursor = defaultCursor;
         } else {
            pencilCursor = Toolkit.getDefaultToolkit().createCustomCursor(
                loadImage(getImagesPath(true) + "cursor_pencil_32.gif", null), new Point(1, 1), "pencilCursor");
         }
      }
      return pencilCursor;
   }

   /**
    * Thin delegates to PlatformUtil. The filter tables and file tests above branch on these
    * edition and mode answers.
    */
   public static boolean isReadOnlyMode() {
      return PlatformUtil.isReadOnlyMode();
   }

   public static boolean isJapaneseUi() {
      return PlatformUtil.isJapaneseUi();
   }

   public static boolean isDocumentControllerEnabled() {
      return PlatformUtil.isDocumentControllerEnabled();
   }

   public static boolean isFullFeatured() {
      return PlatformUtil.isFullFeatured();
   }

   public static boolean isEvaluation() {
      return PlatformUtil.isEvaluation();
   }

   public static boolean isSpecialEdition() {
      return PlatformUtil.isSpecialEdition();
   }

   /**
    * loadImage
    * @param name
    * @param relativeClass
    * @return
    */
   public static Image loadImage(String name, Component relativeClass) {

      // Resources resolve relative to the given component's class, or to this class when it is
      // null. Only the component's class is used, not the component itself.
      Class c = ShowViewerUtils.class;
      if (relativeClass != null) {
         c = relativeClass.getClass();
      }
      return AwtResources.load(name, c);
   }
   
   public static final Rectangle getShapeBounds(Shape2 shape) {
       // Only styles that implement ShapeBounds can compute bounds. For any other style the result
       // is null, which callers must handle.
       ShapeStyle style = shape.getStyle();
       if (style instanceof ShapeBounds) {
           return ((ShapeBounds) style).getBoundsOf(shape);
       }
       return null;
   }
   
   public static final void setShapeBounds(Shape2 shape, Rectangle bounds) {
       // The shape's container builds the anchor from bounds, so the shape must already be placed
       // in a container.
       shape.setAnchor(shape.getContainer().createAnchor(bounds));
   }
   
   public static final ShowModel getSlideModel(Shape2 sApShape) {
      // Casts the owner model of the shape's document, so the shape must live in a slide document.
      return (ShowModel) DrawingUtils.getShapeDocument(sApShape).getOwnerModel();
   }

   public static final Shape2 copyShapeWithStyle(Shape2 src_shape) {
      // The duplicate's anchor is cleared on its ShapeModel, so the copy carries no anchor from
      // the source.
      Shape2 shape = src_shape.duplicate();
      if (shape.getModel() instanceof ShapeModel) {
         ((ShapeModel) shape.getModel()).setAnchor(null);
      }
         // When the source sits on a slide, each of the five formats the copy lacks is taken from
         // the slide's view of the source, so the copy keeps the look the slide resolves for it.
         // Formats the copy already defines are left as they are.
         if (src_shape.getContainer() instanceof ShowModel) {
	         ShowModel slide = (ShowModel) src_shape.getContainer();
	         ShapeView sv = slide.createShapeView(src_shape);
	         // copy the style properties the copy does not define itself from the slide's view
	         if (sv != null) {
		         if (!shape.hasAttribute(Shape2.FILL_FORMAT)) {
		            shape.setAttribute(Shape2.FILL_FORMAT, sv.getProperty(Shape2.FILL_FORMAT));  
		         }
		         if (!shape.hasAttribute(Shape2.LINE_FORMAT)) {
		            shape.setAttribute(Shape2.LINE_FORMAT, sv.getProperty(Shape2.LINE_FORMAT)); 
		         }
		         if (!shape.hasAttribute(Shape2.SHADOW_FORMAT)) {
		            shape.setAttribute(Shape2.SHADOW_FORMAT, sv.getProperty(Shape2.SHADOW_FORMAT)); 
		         }
		         if (!shape.hasAttribute(Shape2.THREE_D_FORMAT)) {
		            shape.setAttribute(Shape2.THREE_D_FORMAT, sv.getProperty(Shape2.THREE_D_FORMAT)); 
		         }
		         if (!shape.hasAttribute(Shape2.EFFECT_FORMAT)) {
                     shape.setAttribute(Shape2.EFFECT_FORMAT, sv.getProperty(Shape2.EFFECT_FORMAT));
                 }
	         }
         }
     // The copy is returned with no parent.
     shape.setParent(null);
     return shape;
   }

 
   /**
    * setEnabledFlag
    * @param isEnabled
    */
   public static void setEnabledFlag(boolean isEnabled) {
      enabledFlag = isEnabled;
   }

   /**
    * isEnabledFlag
    * @return
    */
   public static boolean isEnabledFlag() {
      return enabledFlag;
   }

   /**
    * Returns the images folder below the resource base path.
    * @param a_publishing
    * @return
    */
   public static final String getImagesPath(final boolean a_publishing) {
      // With true this gives com/tf/showviewer/images/; with false, com/tf/show/images/.
      return getResourceBasePath(a_publishing) + "images/";
   }

   /**
    * Returns the resource base path for the viewer or the editor.
    * @param a_publishing
    * @return
    */
   public static final String getResourceBasePath(final boolean a_publishing) {
      String path = "com/tf/showviewer/";
      if (a_publishing == false) {
         path = "com/tf/show/";
      }

      return path;
   }

   /**
    * Creates a text model of the given type, with the document defaults for type 4.
    * @param a_document
    * @param a_type
    * @param a_owningElement
    * @return
    */
   public static DocumentModel createTextFormat(final Presentation a_document, final int a_type, final int a_owningElement) {
      DocumentModel model = new DocumentModel();

      model.setTextType(a_type);

      // Only type 4 receives the document's default paragraph and character attributes, applied
      // over offsets 0 to 1. Other types get no attributes set here.
      if (a_type == 4) {
         model.setParagraphAttributes(0, 1, a_document.getDefaultParagraph(), false);
         model.setCharacterAttributes(0, 1, a_document.getDefaultFont(), false);
      }

      return model;
   }
   
   /**
    * Return a layout mode value of a current locale.
     */
   public static int getLocaleLayoutMode() {
      // Computed from the data locale on the first call, then cached, so a later locale change is
      // not seen. Only an exact en_US or pt_BR gives 0; en_GB or a plain en gives 1.
      if(localeLayoutMode == -1) {
          Locale locale = LocaleManager.getDataLocale();
          
          if(locale.equals(Locale.US) || locale.equals(new Locale("pt","BR",""))) {
              localeLayoutMode = 0;
          } else {
              localeLayoutMode = 1;
          }
      }
       
      return localeLayoutMode;
   }
   
   public static boolean isHangulChar(char c) {
       Character.UnicodeBlock block =  Character.UnicodeBlock.of(c);
       // Tests three Hangul blocks: syllables, Jamo and compatibility Jamo.
       if(block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES) || block.equals(Character.UnicodeBlock.HANGUL_JAMO) || block.equals(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO)) {
           return true;
       }
       return false;
   }
   
   public static void showErrorMessage(IShowApplication app, int ErrorType, String fileName) {
       String msg = "";
       // Types 1, 2 and 4 insert fileName into the message, type 5 uses a fixed message, and any
       // other type shows nothing. app is cast to Component, and showOptionDialog may still return
       // early without a dialog.
       switch(ErrorType) {
           case 1:
               msg = ShowStrings.getStringWithMacro("IDS_MSG_INVALIDFORMAT", fileName);
               ShowViewerUtils.showOptionDialog((Component) app, ShowViewerUtils.getEtcTitle(), msg, 2, -1);
               break;
           case 2:
               msg = ShowStrings.getStringWithMacro("IDS_MSG_UNSUPPORTEDVERSION", fileName);
               ShowViewerUtils.showOptionDialog((Component) app, ShowViewerUtils.getEtcTitle(), msg, 2, -1);
               break;
           case 4:
               msg = ShowStrings.getStringWithMacro("IDS_MSG_FILENOTOPENED", fileName);
               ShowViewerUtils.showOptionDialog((Component) app, ShowViewerUtils.getEtcTitle(), msg, 2, -1);
               break;
           case 5:
               msg = ShowStrings.getString("IDS_MSG_LOCKEDFILE");
               ShowViewerUtils.showOptionDialog((Component) app, ShowViewerUtils.getEtcTitle(), msg, 2, -1);
               break;   
           default: {
               break;
           }
       }
   }
   
   public static List extractDroppedPaths(Transferable tr) {
       // The file list flavour is tried first. If reading it fails, the method logs and falls
       // through to the URI list instead of returning.
       if(tr.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
           try {
               List list = (List)tr.getTransferData(DataFlavor.javaFileListFlavor);
               List fileList = new ArrayList(list.size());
               for(int i = 0; i < list.size(); ++i) {
                   fileList.add(((File)list.get(i)).getPath());
               }
               return fileList;
           } catch(Exception ex) {
               ShowLog.warn(ex);
           }
       }
       
       boolean hasURI = false;
       DataFlavor uriListFlavor = null;
       try {
           // If this flavour cannot be built, hasURI stays false and the method ends with null.
           uriListFlavor = new DataFlavor("text/uri-list; class=java.lang.String");
           hasURI = tr.isDataFlavorSupported(uriListFlavor);
       } catch (ClassNotFoundException e) {
       }
        if (hasURI) {
            String uriList = null;
            try { // getTransferData() can throw exception.
   
                uriList = (String) tr.getTransferData(uriListFlavor);
            } catch (Exception e) {
            }
   
            if (uriList != null) {
                List results = new ArrayList();
                // Entries are split on CR and LF, and blank lines are skipped. Each entry is
                // percent-decoded with the locale's encoding or with UTF-8 and stays in URI form.
                // A list holding only blank lines gives an empty list rather than null.
                StringTokenizer st = new StringTokenizer(uriList, "\n\r");
                while (st.hasMoreTokens()) {
                    String itemValue = st.nextToken();
                    try {
                        if (itemValue.trim().length() != 0) {
                            if (PlatformUtil.useLocaleEncoding()) {
                                results.add(URLDecoder.decode(itemValue, LocaleEncodings.getEncodingName(LocaleManager.getLocaleSetting())));
                            } else {
                                results.add(URLDecoder.decode(itemValue, "UTF-8"));
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        ShowLog.warn(e);
                    }
                }
                return results;
            }
        }

       // null means neither flavour gave usable data.
       return null;
   }

   
   public static ShapeStyle getShapeStyleOf(ShowModel model, int anchorId) {
       Shape2 foundShape = findShapeById(model, anchorId);
       if(foundShape != null) {
           return foundShape.getStyle();
       }
       return null;
   }
   
   public static Shape2 findShapeById(ShowModel model, int anchorId) {
       // Compares anchorId with getAnchorLeft of each top-level shape model in list order and
       // returns the first hit. Shapes without a model are skipped, and children of groups are not
       // searched.
       IShapeList shapes = model.getShapes();
       int i = 0;
       for(; i < shapes.getShapeCount(); ++i) {
           Shape2 shape = shapes.getShape(i);
           ShapeModel shapeModel = (ShapeModel) shape.getModel();
           if(shapeModel == null) {
               continue;
           }
           if(shapeModel.getAnchorLeft() == anchorId) {
               return shape;
           }
       }
       return null;
   }
   
   public static void restoreExternalImages(Shape2 shape, ExternalObjectMap objectMap) {
       // Inverse of externalizeImages. A leaf whose model's rotation value is a key in objectMap
       // gets a clone of that HyperlinkTarget back as its hyperlink property, and the rotation is
       // cleared. Groups recurse into every child, and a null shape or map does nothing.
       if(shape == null || objectMap == null) {
           
       } else {
           if(shape instanceof GroupShape) {
               GroupShape gShape = (GroupShape)shape;
               for(int i = 0; i < gShape.getChildCount(); ++i) {
                   restoreExternalImages(gShape.getChild(i), objectMap);
               }
           } else {
               ShapeModel shapeModel = (ShapeModel) shape.getModel();
               if(shapeModel != null) {
                   HyperlinkTarget link = (HyperlinkTarget)objectMap.get(shapeModel.getRotation());
                   if(link != null) {
                       shapeModel.setRotation(null);
                       ((ShowAutoShape)shape).setProperty(ShowAutoShape.HYPERLINK_ID_PROPERTY, link.clone());
                   }
               }
               // Text held by the shape restores its own external objects from the same map.
               if(shape.getClientData() instanceof TextContainer) {
                   ((TextContainer)shape.getClientData()).getTextModel().restoreExternalObjects(objectMap);
               }
           }
       }
   }
   
   public static void externalizeImages(Shape2 shape, ExternalObjectMap objectMap) {
       if(shape == null || objectMap == null) {
           
       } else {
           if(shape instanceof GroupShape) {
               GroupShape gShape = (GroupShape)shape;
               for(int i = 0; i < gShape.getChildCount(); ++i) {
                   externalizeImages(gShape.getChild(i), objectMap);
               }
           } else {
                // A leaf's hyperlink is moved into objectMap: its index goes into the model's
                // rotation field and the property is removed, which restoreExternalImages later
                // reverses. If the shape has no model, the property stays. Leaves are cast to
                // ShowAutoShape.
                if(((ShowAutoShape) shape).hasProperty(ShowAutoShape.HYPERLINK_ID_PROPERTY)) {
                  HyperlinkTarget link = (HyperlinkTarget) ((ShowAutoShape) shape).getProperty(ShowAutoShape.HYPERLINK_ID_PROPERTY);
                  if (link != null) {
                     Integer linkIndex = objectMap.indexOf(link);
                     ShapeModel shapeModel = (ShapeModel) shape.getModel();
                     if (shapeModel != null) {
                        shapeModel.setRotation(linkIndex);
                        ((ShowAutoShape) shape).removeProperty(ShowAutoShape.HYPERLINK_ID_PROPERTY);
                     }
                  }
               }
   
               if (shape.getClientData() instanceof TextContainer) {
                  ((TextContainer) shape.getClientData()).getTextModel().externalizeObjects(objectMap);
               }
           }
       }
   }
   
   public static void dumpSlidesToFiles(Presentation doc) {
       int slideCount = doc.getSlideCount();
       for(int i = 0; i < slideCount; ++i) {
           ShowModel slide = doc.getSlide(i);
           for(int shapeIndex = 0; shapeIndex < slide.getShapes().getShapeCount(); ++shapeIndex) {
               Shape2 shape = slide.getShapes().getShape(shapeIndex);
               // Each top-level shape of every slide is cast to PageLayout and written through its
               // own store, builder and ShapeWriter, with p passed to the exporter. Files are
               // named only by shape index, so the same index on a later slide replaces the
               // earlier file. Write failures are ignored.
               ShowXmlStore store = new ShowXmlStore();
               
               ShowXmlBuilder xmlBuilder = new ShowXmlBuilder(store, null);
               ShapeWriter shapeWriter = new ShapeWriter(xmlBuilder, store);
               shapeWriter.writeShape((PageLayout)shape);
               XmlExporter exporter = new XmlExporter(shapeWriter, "p");
               
              
               try {
                   FileOutputStream fw = new FileOutputStream("c:\\" + shapeIndex + ".txt");
                   OutputStreamWriter writer = new OutputStreamWriter(fw);
                   exporter.export(writer);
                   fw.flush();
                   // Closing the writer also closes fw.
                   writer.close();
               } catch(Exception e) {
                   
               }
           }
       }
       
       doc.getMasters();
           
   }
   
   public static String getCurrentLocaleCode() {
       return FontUtil.getLocaleCode(getDataLocale());
   }

   public static int getScrollBarWidth() {
       if (scrollBarWidth == -1) {
           // Read once from the look-and-feel defaults; a missing or non-Integer value falls back
           // to 17. Later look-and-feel changes do not update the cached width.
           Object width = UIManager.get("ScrollBar.width");
           if (width != null && width instanceof Integer) {
               scrollBarWidth = ((Integer) width).intValue();
           } else {
               scrollBarWidth = 17;
           }
       }
       return scrollBarWidth;
   }

   /**
    * Hiragana, Katakana or Katakana phonetic extensions.
    */
   public static boolean isJapaneseChar(char ch) {
       int code = toCodePoint(ch);
       // Kanji are not in these ranges, so a Japanese ideograph returns false here and is left to
       // isCjkChar.
       return isInRange(code, 0x3040, 0x309F) || isInRange(code, 0x30A0, 0x30FF) || isInRange(code, 0x31F0, 0x31FF);
   }

   private static int toCodePoint(char ch) {
       // Round-trips through a hex string, so the result equals the char's numeric value: U+3042
       // becomes the text 3042 and parses back to 0x3042.
       return Integer.parseInt(Integer.toHexString(ch), 16);
   }

   private static boolean isInRange(int value, int min, int max) {
       if (value >= min && value <= max) {
           return true;
       }
       return false;
   }

   /**
    * CJK radicals, symbols, Bopomofo, strokes, enclosed and compatibility characters,
    * unified ideographs and compatibility forms.
    */
   public static boolean isCjkChar(char ch) {
       int code = toCodePoint(ch);
       // U+3000-303F, the CJK symbols and punctuation block, counts here, so an ideographic space
       // is CJK.
       return isInRange(code, 0x2E80, 0x2EFF) || isInRange(code, 0x3000, 0x303F) || isInRange(code, 0x3105, 0x3129) || isInRange(code, 0x31C0, 0x31EF)
               || isInRange(code, 0x3200, 0x32FF) || isInRange(code, 0x3300, 0x33FF) || isInRange(code, 0x3400, 0x4DBF) || isInRange(code, 0x4E00, 0x9FFF)
               || isInRange(code, 0xFE30, 0xFE4F);
   }
   
   public static Locale getLocaleForChar(char ch) {
       // Latin as default
       Locale loc = Locale.ENGLISH;

       // Kana is tested first, then Hangul, then the CJK ranges. Shared ideographs and CJK
       // punctuation therefore map to CHINA, never to JAPAN, and anything else stays ENGLISH.
       if (ShowViewerUtils.isJapaneseChar(ch)) {
           loc = Locale.JAPAN;
       } else if (isHangulChar(ch)) {
           loc = Locale.KOREA;
       } else if (isCjkChar(ch)) {
           loc = Locale.CHINA;
       }
       return loc;
   }   
   
   /** Return a current input locale or English as default.
    * @param ch the typed character
    */
   public static Locale getInputLocale(JComponent comp, char ch) {
       final InputContext context = comp.getInputContext();
       Locale loc = Locale.ENGLISH; // English as default.
       
       // The input context's locale can be null; that case ends as JAPAN below.
       if(context != null) {
           loc = context.getLocale();
       }
       
       // under a Japanese UI a Japanese character always selects the Japanese locale
       if(isJapaneseUi() && isJapaneseChar(ch)) { 
           if(!Locale.JAPAN.equals(loc)) {
               loc = Locale.JAPAN;
           }
       }

       // A context without a locale falls back to JAPAN, not English; only a missing input context
       // keeps ENGLISH.
       if(loc == null) {
           loc = Locale.JAPAN;
       }

       return loc;
   }
   

}
