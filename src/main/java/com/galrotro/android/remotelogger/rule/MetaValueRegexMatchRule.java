package com.galrotro.android.remotelogger.rule;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests that the value for a particular metadata key <strong>matches</strong> a regular expression.
 */
public class MetaValueRegexMatchRule extends Rule<Map<String, String>> {
    private final String key;
    private final String match;

    private Pattern pattern;
    private Matcher matcher;

    /**
     * Create a metadata regex matching rule.
     *
     * @param key Metadata key whose value to match.
     * @param matchRegex Regular expression to match the value against.
     */
    public MetaValueRegexMatchRule(String key, String matchRegex) {
        this.key = key;
        this.match = matchRegex;
    }

    @Override
    public void compile() {
        // Compiles only once, so later calls keep the existing pattern. A null or invalid regex
        // throws from Pattern.compile.
        if (pattern == null) {
            this.pattern = Pattern.compile(match);
            // One matcher is created up front and reset for each check, so check never allocates a
            // new one.
            this.matcher = pattern.matcher("");
        }
    }

    @Override
    public boolean check(Map<String, String> metadata) {
        // Until compile has run, this rule never matches.
        if (pattern == null) {
            return false;
        }

        final String metaValue = metadata.get(key);
        if (metaValue == null) {
            return false;
        }

        // Reset the matcher to use it on the new metadata.
        matcher.reset(metaValue);
        // matches() requires the whole value to match, not a substring. For example, regex "a"
        // fails on value "ab".
        return matcher.matches();
    }

    @Override
    public String toString() {
        return "MetaValueRegexMatchRule{" +
                "key='" + key + '\'' +
                ", match='" + match + '\'' +
                ", pattern=" + pattern +
                '}';
    }
}
