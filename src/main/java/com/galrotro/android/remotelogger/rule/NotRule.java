package com.galrotro.android.remotelogger.rule;

/**
 * Value-holder class for a rule representing an <strong>inverse</strong> of a given rule.
 */
public class NotRule<T> extends Rule<T> {
    public Rule<T> child;

    @Override
    public void compile() {
        // child must be set before compile or check is called.
        child.compile();
    }

    @Override
    public boolean check(T item) {
        // Inverts the child. An empty AndRule or OrRule child therefore makes this match every
        // item.
        return !child.check(item);
    }
}
