/*
 * Pairs a group name with its list of plans and implements the expandable list's Parent contract.
 * The adapter reads the child rows from getChildList and the starting state from
 * isInitiallyExpanded. All three values are fixed at construction.
 */
package com.evvalia.jiodataplans.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of recharge plans, shown as one expandable row.
 */
public class JioPlans implements Parent<JioPlanDetails>, Serializable {
    private final String name;
    private final List<JioPlanDetails> list;
    private final boolean initiallyExpanded;

    public JioPlans(String name, List<JioPlanDetails> list, boolean initiallyExpanded) {
        this.name = name;
        this.list = list;
        this.initiallyExpanded = initiallyExpanded;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<JioPlanDetails> getChildList() {
        return list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }
}
