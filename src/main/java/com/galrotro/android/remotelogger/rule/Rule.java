package com.galrotro.android.remotelogger.rule;

/**
 * Represents a client-side rule for remote log delivery.
 *
 * @param <T> Type of item which the rule checks against.
 */
public abstract class Rule<T> {
    /**
     * Holds the "type" of the rule definition. check never reads it. Call compile before check, or
     * regex rules never match.
     */
    public RuleType type;

    /**
     * Compiles any regex matchers inside this rule.
     */
    public abstract void compile();

    /**
     * Checks the given object against this rule.
     *
     * @param item Object being checked
     * @return True if the item matches the rule, and should be delivered.
     */
    public abstract boolean check(T item);
}
