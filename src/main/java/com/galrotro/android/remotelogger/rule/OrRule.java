package com.galrotro.android.remotelogger.rule;

import java.util.List;

/**
 * Value-holder class for a rule representing a <strong>union</strong> between multiple rules.
 */
public final class OrRule<T> extends Rule<T> {
    private final List<Rule<T>> children;

    /**
     * Construct an instance wrapping the given list of children.
     *
     * @param children Child rules to apply to each message.
     */
    public OrRule(List<Rule<T>> children) {
        this.children = children;
    }

    @Override
    public void compile() {
        // A null child list is skipped here, and check treats it as no match.
        if (children == null) {
            return;
        }

        for (Rule<T> child : children) {
            child.compile();
        }
    }

    @Override
    public boolean check(T item) {
        // With a null or empty child list this never matches.
        if ((children == null) || children.isEmpty()) {
            return false;
        }

        // Returns at the first child that matches, so the remaining children are not checked.
        for (Rule<T> child : children) {
            if (child.check(item)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "OrRule{" +
                "children=" + children +
                '}';
    }
}
