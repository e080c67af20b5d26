package com.galrotro.android.remotelogger.rule;

import java.util.List;

/**
 * Value-holder class for a rule representing an <strong>intersection</strong> between multiple rules.
 */
public final class AndRule<T> extends Rule<T> {
    private final List<Rule<T>> children;

    /**
     * Construct an instance wrapping the given list of children.
     *
     * @param children Child rules to apply to each message.
     */
    public AndRule(List<Rule<T>> children) {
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
        // With a null or empty child list this never matches. It does not treat "all of zero
        // rules" as true.
        if ((children == null) || children.isEmpty()) {
            return false;
        }

        // Stops at the first child that fails, so later children are not checked for that item.
        for (Rule<T> child : children) {
            if (!child.check(item)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return "AndRule{" +
                "children=" + children +
                '}';
    }
}
