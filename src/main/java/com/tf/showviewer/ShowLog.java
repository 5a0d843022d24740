package com.tf.showviewer;

import com.tf.common.debug.DebugLog;

/**
 * The debugging-log wrapper class.
 * This class automatically presents the caller's source location and converts an exception to detailed string when it prints the log.
*/
public final class ShowLog
{
    private ShowLog()
    {
    }
    
    //================================================//
    // methods
    //================================================//
    
    /**
     * Logs a message.
     */
    public static void error(String message)
    {
        // Levels 1, 3 and 5 map to ERROR, WARN and INFO in levelLabel; other values print as "?".
        final int level = 1;
        DebugLog.log(level, header(level), withCallerLocation(message));
    }

    /**
     * Logs an exception.
     */
    public static void error(Throwable exception)
    {
        final int level = 1;
        DebugLog.log(level, header(level), describeThrowable(exception));
    }

    /**
     * Logs a message.
     */
    public static void error(String methodName, String message)
    {
        final int level = 1;
        DebugLog.log(level, header(level, methodName), withCallerLocation(message));
    }

    /**
     * Logs an exception.
     */
    public static void error(String methodName, Throwable exception)
    {
        final int level = 1;
        DebugLog.log(level, header(level, methodName), describeThrowable(exception));
    }

    /**
     * Logs a message as a warning.
     */
    public static void warn(String message)
    {
        final int level = 3;
        DebugLog.log(level, header(level), withCallerLocation(message));
    }

    /**
     * Logs an exception as a warning.
     */
    public static void warn(Throwable exception)
    {
        final int level = 3;
        DebugLog.log(level, header(level), describeThrowable(exception));
    }

    /**
     * Logs a message as a warning.
     */
    public static void warn(String methodName, String message)
    {
        final int level = 3;
        DebugLog.log(level, header(level, methodName), withCallerLocation(message));
    }

    /**
     * Logs an exception as a warning.
     */
    public static void warn(String methodName, Throwable exception)
    {
        final int level = 3;
        DebugLog.log(level, header(level, methodName), describeThrowable(exception));
    }

    /**
     * Logs a message as information.
     */
    public static void info(String message)
    {
        final int level = 5;
        DebugLog.log(level, header(level), withCallerLocation(message));
    }

    /**
     * Logs a message as information.
     */
    public static void info(String methodName, String message)
    {
        final int level = 5;
        DebugLog.log(level, header(level, methodName), withCallerLocation(message));
    }

    //================================================//
    // logic
    //================================================//
    
    /**
     * Creates each part of the log header.
     */
    private static String header(final int level)
    {
        return header(level, null);
    }

    /**
     * Creates each part of the log header.
     */
    private static String header(final int level, final String methodName)
    {
        String header = levelLabel(level) + ":Show";
        if (methodName != null) {
            header += "." + methodName;
        }
        return header;
    }

    /**
     * Appends a location information of caller into.
     */
    private static String withCallerLocation(final String message)
    {
        String string = message;
        if (ShowDebug.DEBUG) {
            // The caller location is added only when the main debug switch is on, since walking
            // the stack costs time.
            string += "\n\tat " + callerLocation();
        }
        return string;
    }

    /**
     * Converts an exception into a string.
     */
    private static String describeThrowable(Throwable exception)
    {
        // Even exception logs get a caller line when debugging; the stack trace follows it.
        String string = withCallerLocation(exception.toString());
        string += stackTraceText(exception);
        return string;
    }

    /**
     * Converts a stack trace into a string.
     */
    private static String stackTraceText(Throwable throwable)
    {
        StringBuilder stackTraceText = new StringBuilder();
        
        // Appends the stack trace elements.
        for (StackTraceElement element : throwable.getStackTrace()) {
            stackTraceText.append("\n\tat ").append(element);
        }

        // Appends the cause elements recursively.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            stackTraceText.append("\nCaused by: ").append(cause.toString());
            // Recurses through the whole cause chain; a cause cycle would recurse without end.
            stackTraceText.append(stackTraceText(cause));
        }
        
        return stackTraceText.toString();
    }

    /**
     * Gets caller-location information as text.
     */
    private static String callerLocation()
    {
        String location = null;
        StackTraceElement element = findCallerElement();
        if (element != null) {
            String className = element.getClassName();
            String methodName = element.getMethodName();
            String fileName = element.getFileName();
            int lineNumber = element.getLineNumber();
            // For example "a.B.run(B.java:42)".
            location = className + "." + methodName + "(" + fileName + ":" + lineNumber + ")";
        } else {
            location = "UNKNOWN";
        }
        return location;
    }

    /**
     * Gets the caller.
     */
    private static StackTraceElement findCallerElement()
    {
        StackTraceElement caller = null;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        
        // Checks the elements in order,
        // until finds the caller by comparing to <code>ShowLog</code> class name.
        if (stackTrace.length > 1) {
            boolean found = false;
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement element = stackTrace[i];
                String className = element.getClassName();
                if (found) {
                    if (!className.equals(ShowLog.class.getName())) {
                        caller = stackTrace[i];
                        break;
                    }
                } else {
                    if (className.equals(ShowLog.class.getName())) {
                        found = true;
                    }
                }
            }
        }
        // Null when no frame outside ShowLog follows, which callerLocation prints as "UNKNOWN".
        return caller;
    }

    /**
     * Gets a tag for the log output.
     */
    private static String levelLabel(int level)
    {
        String label;
        switch (level) {
            case 1:
                label = "ERROR";
                break;
            case 3:
                label = "WARN";
                break;
            case 5:
                label = "INFO";
                break;
            default:
                label = "?";
                break;
        }
        return label;
    }
}
