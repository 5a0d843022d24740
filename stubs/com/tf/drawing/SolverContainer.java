/*
 * Stand-in for the office framework's SolverContainer: the connector rules of a drawing.
 */
package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

public class SolverContainer {

    private final List rules = new ArrayList();

    public void addRule(ConnectorRule rule) {
        rules.add(rule);
    }

    public List getRules() {
        return rules;
    }
}
