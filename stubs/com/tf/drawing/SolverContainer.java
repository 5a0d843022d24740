/*
 * Stand-in for the office framework's SolverContainer: the connector rules of a drawing
 * (which shapes each connector joins).
 */
package com.tf.drawing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SolverContainer {

    private List rules = new ArrayList();

    public void addRule(ConnectorRule rule) {
        rules.add(rule);
    }

    public List getRules() {
        return rules;
    }

    /**
     * Returns a container with the same rules.
     */
    public SolverContainer createCopy() {
        SolverContainer copy = new SolverContainer();
        copy.rules = new ArrayList(rules);
        return copy;
    }

    /**
     * Drops the rules whose connector is no longer among the shapes of the slide.
     */
    public void update(ShapeParent slide) {
        for (Iterator i = rules.iterator(); i.hasNext();) {
            ConnectorRule rule = (ConnectorRule) i.next();
            if (slide.findShape(rule.getConnectorId(), true, false) == null) {
                i.remove();
            }
        }
    }
}
