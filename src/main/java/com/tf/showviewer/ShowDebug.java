package com.tf.showviewer;

/**
 * The debugging-switch class.<br>
 * This class can be configured by system-property when the application starts.
 * (e.g. "-Dtfo.show.debug=false")
 */
public final class ShowDebug
{
    /** Prefix of the debugging-switches. */
    private static final String PREFIX = "tfo.show.";

    /** Indicates the main debugging-switch of this application.<br>
     * When this is off, the others can not be activated. */
    public static final boolean DEBUG = readFlag("debug", false);

    /** Indicates the sub debugging-switches of this application. */
    public static final boolean DEBUG_XML = DEBUG && readFlag("debug.xml", false);
    /**
     * Sub-switches are ANDed with DEBUG, so they stay off unless the main switch is on.
     */
    public static final boolean DEBUG_RENDERING = DEBUG && readFlag("debug.rendering", false);
    public static final boolean DEBUG_PERFORMANCE = DEBUG && readFlag("debug.performance", false);
    public static final boolean DEBUG_TEXT_RENDERING = DEBUG && readFlag("debug.textRendering", false);
    public static final boolean DEBUG_TEXT_DOCUMENT = DEBUG && readFlag("debug.textDocument", false);

    /** Indicates the debugging-switches to simulate mobile mode. */
    public static final boolean DEBUG_MOBILE = DEBUG && readFlag("debug.mobile", false);


    /** Indicates whether to use XShow. */
    public static final boolean USE_XSHOW = readFlag("use.xshow", true) && !ShowApplicationManager.isMobileMode();

    /** Indicates whether to use Show Viewer Direct Rendering. */
    public static final boolean USE_DIRECT_RENDERING = readFlag("use.directRendering", true);

    private ShowDebug()
    {
    }

    //================================================//
    // logic
    //================================================//

    /**
     * Reads a flag from the system properties.
     * @param property a property name
     * @param defaultFlag a default value
     * @return defined value if the property exists, otherwise default value
     */
    private static boolean readFlag(String property, boolean defaultFlag)
    {
        boolean flag = defaultFlag;
        String value = readProperty(property);
        if (value != null) {
            // Matching ignores case; any value other than true or false leaves the default in
            // place.
            value = value.toLowerCase();
            if ("true".equals(value)) {
                flag = true;
            } else if ("false".equals(value)) {
                flag = false;
            }
            //else ignore
        }
        return flag;
    }

    /**
     * Reads a property from the system properties.
     * @param property a property name
     * @return defined value if the property exists, otherwise null
     */
    private static String readProperty(String property)
    {
        String value = System.getProperty(PREFIX + property);
        return value;
    }
}
