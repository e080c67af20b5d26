package com.galrotro.android.remotelogger.rule;

import com.google.gson.annotations.SerializedName;

/**
 * Identifies types of rules which can be used to filter logs.
 * <p>
 * These are used in the remote log configuration as the "type"
 * in a rule definition, and are associated with backing rule implementations.
 *
 * @see Rule
 */
public enum RuleType {
    /**
     * These names are the exact strings in the configuration "type" field. Renaming one stops
     * existing definitions from mapping to it.
     */
    @SerializedName("or")
    OR,

    @SerializedName("and")
    AND,

    @SerializedName("not")
    NOT,

    @SerializedName("meta_equals")
    META_EQUALS,

    @SerializedName("meta_regex")
    META_REGEX,

    @SerializedName("message_regex")
    MESSAGE_REGEX,

    @SerializedName("tag_regex")
    TAG_REGEX;
}
