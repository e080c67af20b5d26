/*
 * Reads one JSON object of the rules config into a Rule tree in a single depth-first pass. The
 * "type" field picks the rule class, and that type's own fields fill it. OR, AND and NOT recurse
 * into their children. The helpers below hold the shared shape checks, and they throw
 * JsonParseException rather than default a bad field.
 */
package com.galrotro.android.remotelogger.rule;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a rule of the rules config by its "type": the rule of that type, with its children read
 * the same way. Registered for {@link Rule} and its subclasses; a rule of no known type, or without
 * the fields its type needs, fails the whole config.
 */
public class RuleDeserializer implements JsonDeserializer<Rule<?>> {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Rule<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonObject()) throw new JsonParseException("A rule is an object: " + json);
        JsonObject object = json.getAsJsonObject();
        // Gson maps the name to the enum, so an unknown name or a missing field comes back null
        // and is stopped on the next line.
        RuleType type = context.deserialize(object.get("type"), RuleType.class);
        if (type == null) throw new JsonParseException("Rule of no known type: " + json);
        Rule rule;
        switch (type) {
            case OR:
                rule = new OrRule(children(object, typeOfT, context));
                break;
            case AND:
                rule = new AndRule(children(object, typeOfT, context));
                break;
            case NOT:
                NotRule not = new NotRule();
                // This recurses through this method, not the context, so a NOT over an AND of two
                // regex rules reads NOT, then AND, then both regexes in order. A missing child
                // throws.
                not.child = deserialize(required(object, "child"), typeOfT, context);
                rule = not;
                break;
            case META_EQUALS:
                MetaValueEqualsRule equals = new MetaValueEqualsRule();
                equals.key = required(object, "key").getAsString();
                // Only value is optional: absent and JSON null both leave it null.
                equals.value = object.has("value") && !object.get("value").isJsonNull() ? object.get("value").getAsString() : null;
                rule = equals;
                break;
            case META_REGEX:
                rule = new MetaValueRegexMatchRule(required(object, "key").getAsString(), required(object, "match").getAsString());
                break;
            case MESSAGE_REGEX:
                rule = new RegexMessageRule(required(object, "match").getAsString());
                break;
            // Any RuleType not named above lands here and is read as a tag regex that needs
            // "match".
            default:
                rule = new RegexTagRule(required(object, "match").getAsString());
        }
        // Set here once, so every branch carries the type it was read as.
        rule.type = type;
        return rule;
    }

    /** The rules of "children"; none when the field is missing (such a rule never matches). */
    private List<Rule<?>> children(JsonObject object, Type typeOfT, JsonDeserializationContext context) {
        JsonElement children = object.get("children");
        // Absent or JSON null yields null rather than an empty list, while [] yields an empty
        // list.
        if (children == null || children.isJsonNull()) return null;
        if (!children.isJsonArray()) throw new JsonParseException("\"children\" is a list: " + object);
        List<Rule<?>> rules = new ArrayList<>();
        for (JsonElement child : (JsonArray) children) rules.add(deserialize(child, typeOfT, context));
        return rules;
    }

    private static JsonElement required(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) throw new JsonParseException("Rule without \"" + name + "\": " + object);
        return value;
    }
}
