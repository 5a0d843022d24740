/*
 * Builds a java.awt.geom.GeneralPath from a whitespace-separated path string. parse reads tokens
 * one at a time and holds one pending command, collecting the numbers after it into a six-slot
 * buffer until the command's paramCount is reached. It then hands the command to executeCommand,
 * which copies the parameters, offsets them by the current point for relative commands and appends
 * the matching segment. A new command token, or the end of input, also runs the pending command
 * with whatever numbers it has.
 */
package com.tf.showviewer.util;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * Parses VML-compliant path string.
 */
public abstract class PathParser {
    
    /** Max assumed tokens */
    private static final int MAX_TOKENS = 1024;

    /** Process only static entities. Block instantiation. **/
    private PathParser() {}

    /**
     * Parses given path and returns GeneralPath that represents the path.
     * 
     * @param path a VML-compliant path string
     * @return parsed GeneralPath
     */
    public static GeneralPath parse(String path) {

        // Returned even for null or empty input, so callers get a non-null path that may hold no
        // segments.
        GeneralPath gpath = new GeneralPath();

        if (path != null) {
            PathCommand reservedCommand = null;
            // Six slots fit the largest parameter list handled below: a curve's three x,y pairs.
            float[] reservedParams = new float[6];
            byte paramOffset = 0;

            StringTokenizer tokens = new StringTokenizer(path);

            // At most MAX_TOKENS tokens are read; any tokens after the 1024th are not parsed.
            for (int i = 0; i < MAX_TOKENS; i++) {

                if (!tokens.hasMoreTokens()) {

                    // Input ran out while a command was pending: it runs with the numbers gathered
                    // so far, and slots never filled stay 0, so a two-number command given only
                    // "10" gets (10, 0).
                    if (reservedCommand != null) {
                        executeCommand(gpath, reservedCommand, reservedParams);
                    }
                    break;
                }

                String token = tokens.nextToken();
                PathCommand command = PathCommand.fromToken(token);

                if (command != null) {

                    if (reservedCommand != null) {

                        // A new command arrived before the previous one got all its numbers; the
                        // previous one still runs, then the buffer is cleared for the new command.
                        executeCommand(gpath, reservedCommand, reservedParams);
                        Arrays.fill(reservedParams, 0.0f);

                        paramOffset = 0;
                    }

                    reservedCommand = command;

                } else if ((reservedCommand != null) && (paramOffset < reservedCommand.paramCount())) {
                    // Numbers are kept only while a command is pending and still has free slots;
                    // tokens that are neither commands nor numbers are dropped.
                    try {
                        float value = Float.parseFloat(token);
                        reservedParams[paramOffset++] = value;
                    } catch (NumberFormatException e) {
                        // non-numeric tokens are skipped
                    }
                }

                if (reservedCommand != null) {

                    // An end command stops parsing at once; it is never executed, and anything
                    // after it is ignored.
                    if (PathCommand.END.equals(reservedCommand) || PathCommand.R_END.equals(reservedCommand)) {
                        break;
                    }
                    else if (paramOffset >= reservedCommand.paramCount()) {

                        // The command is complete, so it runs right away rather than waiting for
                        // the next command token.
                        executeCommand(gpath, reservedCommand, reservedParams);

                        // Clearing the pending command means extra numbers after a complete
                        // command are discarded until the next command token.
                        reservedCommand = null;
                        paramOffset = 0;
                        Arrays.fill(reservedParams, 0.0f);
                    }
                }
            }
        }
        return gpath;
    }

    /**
     * Executes given command.
     * 
     */
    private static void executeCommand(GeneralPath gpath, PathCommand command, float[] parameters) {
    	
    	if (gpath == null) {
    		throw new IllegalArgumentException("Given parameter 'path' should not be null");
    	}
    	else if (command == null) {
    		throw new IllegalArgumentException("Given parameter 'command' should not be null");
    	}
    	
        float[] coordinates = null;

        // With zero parameters, coordinates stays null, which is fine for the close commands since
        // they do not read it.
        byte paramCount = command.paramCount();
        if (paramCount > 0) {
        	
        	if (parameters == null) {
        		throw new IllegalArgumentException("Given parameter 'coordinates' should not be null. Command '"+ command +"' requires coordinates data.");
        	}
            if (parameters.length < paramCount) {
        		throw new IllegalArgumentException("Given parameter 'coordinates' should contain "+ paramCount +" element(s) at least for the command '"+ command +"'.");
            }
        	
            // The copy lets relative offsets be added without changing the caller's buffer.
            coordinates = new float[paramCount];
            System.arraycopy(parameters, 0, coordinates, 0, coordinates.length);

            if (command.isRelative()) {

                // Even indices get the current x and odd ones the current y; all pairs of one
                // command use the same start point, so from (10, 20) a relative line by (5, 5)
                // ends at (15, 25).
                Point2D currentPoint = gpath.getCurrentPoint();
                for (int i = 0; i < coordinates.length; i++) {
                    coordinates[i] += (i % 2 == 0) ? currentPoint.getX() : currentPoint.getY();
                }
            }
        }

        // Each absolute and relative pair shares one GeneralPath call, since relative values were
        // already made absolute; any other command does nothing.
        switch (command) {
            case MOVETO:
            case R_MOVETO:
                gpath.moveTo(coordinates[0], coordinates[1]);
                break;
            case LINETO:
            case R_LINETO:
                gpath.lineTo(coordinates[0], coordinates[1]);
                break;
            case CURVETO:
            case R_CURVETO:
                gpath.curveTo(coordinates[0], coordinates[1],
                              coordinates[2], coordinates[3], 
                              coordinates[4], coordinates[5]);
                break;
            case CLOSELOOP:
            case R_CLOSELOOP:
                gpath.closePath();
                break;
            default:
        }
    }
}
