package com.tf.showviewer.common;

import com.tf.common.debug.DebugLog;
import com.tf.common.util.ResourceBundleWrapper;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Holds three lazily shared bundles, loaded once in the static initializer and again whenever
 * loadResources is called.
 */
public class ShowStrings{
    private static ResourceBundleWrapper resource;
    private static ResourceBundleWrapper fallbackBundle;
    private static ResourceBundleWrapper dialogResource;

    static {
        loadResources();
    }
    
    /**
     * If either localized bundle is missing, the exception is only logged, so resource or
     * dialogResource may stay null and later lookups through them throw NullPointerException.
     */
    public static final void loadResources() {
        try {
            if (ShowViewerUtils.getUiLocale() == null) {
                ShowLog.info("Load Resource : UI LOCALE", "null");
            } else {
                ShowLog.info("Load Resource : UI LOCALE", ShowViewerUtils.getUiLocale().toString());
            }

            // The UI locale may be null here; it is passed on unchanged to the bundle lookup.
            resource = ResourceBundleWrapper.getBundle("com.tf.showviewer.resources.ShowResource",
                    ShowViewerUtils.getUiLocale(),
                    ShowViewerUtils.class.getClassLoader());

            dialogResource = ResourceBundleWrapper.getBundle(
                    "com.tf.showviewer.resources.ShowDialogResource",
                    ShowViewerUtils.getUiLocale(),
                    ShowViewerUtils.class.getClassLoader());
        } catch (MissingResourceException e) {
            ShowLog.warn(e);
        } finally {
            // The finally block always loads the en_US bundle, even when the localized ones
            // failed, so getFallbackString still has a source.
            try {
                fallbackBundle = ResourceBundleWrapper.getBundle("com.tf.showviewer.resources.ShowResource", new Locale("en", "US"), ShowViewerUtils.class.getClassLoader());
            } catch (Exception e) {
                ShowLog.warn(e);
            }
        }
    }

    /**
     * Dialog Resource
     */
    public static ResourceBundleWrapper getDialogResource() {
        return dialogResource;
    }
    
    /**
     * Resource
     */
    public static ResourceBundleWrapper getResource() {
        return resource;
    }
    

    /**
     * Gets a string for the given key from this resource bundle.
     */
    public static final String getString(String key) {
        return resource.getString(key);
    }
    
    /**
     * Gets a string with the given key from this resource bundle and replace the macros to 
     * the given value.
     */
    public static final String getStringWithMacro(String key, String replace){
        return replaceMacros(getString(key), replace);
    }
    
    /**
     * Gets a string for the given key from the fallback resource bundle.
     */
    public static final String getFallbackString(String key){
        return fallbackBundle.getString(key);
    }
    
    /**
     * Gets a string for the given key from the dialog resource bundle.
     */
    public static final String getDialogString(String key){
        return dialogResource.getString(key);
    }
    
    /**
     * Gets a string with the given key from the dialog resource bundle and replace the macros 
     * to the given value.
     */
    public static final String getDialogStringWithMacro(String key, String replace){
        return replaceMacros(getDialogString(key), replace);
    }
    
    
    /**
     * Replace specific area(starting with @@, and ending with @@) to the input 'replace' string,
     * and returns the result.
     * 
     * Example : 
     * <ul>
     *      <li>if input is "@@abc@@" & replace is "123", 123 is returned.
     *      <li>if input is "@@abc@@ + aaa" & replace is "123", "123 + aaa" is returned.
     *      <li>if input is "aaa + @@abc@@" &replace is "123", "aaa + 123" is returned.
     *      <li>if input is 'null', returns 'null'
     *      <li>if input is 'about', returns 'about'
     *      <li>if input is '!@@abc@@', returns '!@@abc@@'
     * </ul>
     * 
     */
    public static String replaceMacros(String aString, String aMacro){
        if(aString == null || 
                aString.length() == 0 || 
                aString.charAt(0) == '!') return aString;
        else if(aString.indexOf("@@") < 0) return aString;
        
        StringBuffer strBuffer = new StringBuffer();
        int start = 0;
        int end = 0;
        while(true){
            // Each pass finds the next opening @@ at or after end; when none is left, indexOf
            // returns -1, which is less than end, and the rest of the string is copied.
            start = aString.indexOf("@@", end);
            if(start >= end){
                strBuffer.append(aString.substring(end, start));
                end = aString.indexOf("@@", start + 2);
                // An unpaired opening @@ is copied unchanged with everything after it. Example: "a
                // @@b" stays "a @@b".
                if(end >= (start + 2)){
                    String aKey = aString.substring(start + 2, end);
                    try{
                        strBuffer.append(aMacro);
                    }catch(MissingResourceException e){
                        if(DebugLog.enabled){
                            DebugLog.log("[Macro]", aKey + ": cannot find macro key.");
                        }
                        strBuffer.append(aString.substring(start, end + 2));
                    }catch(NullPointerException e){
                        if(DebugLog.enabled){
                            DebugLog.log("[Macro]", aKey + ": cannot find macro key.");
                        }
                        strBuffer.append(aString.substring(start, end + 2));
                    }
                    // Moves end past the closing @@, so "x@@k@@y" with "1" becomes "x1y".
                    end += 2;
                }else {
                    strBuffer.append(aString.substring(start, aString.length()));
                    break;
                }
            }else {
                strBuffer.append(aString.substring(end, aString.length()));
                break;
            }
        }
        return strBuffer.toString();
    }
}
