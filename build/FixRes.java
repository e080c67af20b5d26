/*
 * Runs in two passes over the same file list. The first collects every macro from values folders,
 * including the -v30+ ones. The second copies or rewrites each file, so a macro resolves no matter
 * where it sits in walk order. Android attrs renamed in any declare-styleable are gathered across
 * all files and declared once at the end.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Copies a library's res folder so that Debian's aapt 1 (API 29) can compile it:
 * drops -v30+ folders, turns aapt2-only syntax into aapt 1 syntax, and drops android: attributes
 * that the platform's framework-res doesn't publish (in a declare-styleable they become local attrs
 * named android_X, so that the R.styleable fields that library code reads stay).
 * Usage: java FixRes.java <res in> <res out> <file with the public android attr names>
 */
public class FixRes {
    /**
     * Finds a folder's version qualifier. For example, "layout-v21" gives 21 and is kept, while
     * "values-v30" gives 30 and is skipped.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Uses DOTALL and a lazy body, so a macro may span lines and ends at its first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Turns a dimen whose text ends in a percent sign, such as "50%", into a fraction item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Takes in the leading whitespace, so a removed item leaves no blank line.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches an android attr in either self-closing or bodied form.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("\\s*<attr\\s[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    public static void main(String[] args) throws IOException {
        Path in = Path.of(args[0]), out = Path.of(args[1]);
        // Holds one bare name per line, without the "android:" prefix, because the patterns
        // compare their captured name only.
        Set<String> publicAttrs = new HashSet<>(Files.readAllLines(Path.of(args[2])));
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        int changed = 0;
        Set<String> localAttrs = new java.util.TreeSet<>();
        for (Path f : files) {
            // Takes the first element of the relative path, the resource folder. For example,
            // "values-v31/strings.xml" gives "values-v31".
            String dir = in.relativize(f).getName(0).toString();
            Matcher v = VERSION.matcher(dir);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path target = out.resolve(in.relativize(f));
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                // Files.copy with no options throws if the target exists, so out must not already
                // hold these files.
                Files.copy(f, target);
                continue;
            }
            String text = Files.readString(f), fixed = text;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // Replaces a reference only when a quote or "<" follows it, so "@macro/a" never
                // matches inside "@macro/ab".
                fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            if (dir.startsWith("values")) {
                fixed = MACRO.matcher(fixed).replaceAll("");
                // The captured whitespace keeps longer tags that start with "id" untouched, and
                // puts the space back after type="id".
                fixed = fixed.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
                fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                fixed = replace(STYLE_ITEM, fixed, m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
                fixed = replace(STYLEABLE, fixed, m -> {
                    Set<String> seen = new LinkedHashSet<>();
                    String body = replace(ANDROID_ATTR_DECL, m.group(2), a -> {
                        // A seen-set is made for each styleable, so an attr repeated in one
                        // styleable keeps only its first declaration.
                        if (!seen.add(a.group(1))) return "";
                        // Cuts a public attr down to a bare reference and drops its format or
                        // body.
                        if (publicAttrs.contains(a.group(1))) return "\n<attr name=\"android:" + a.group(1) + "\"/>";
                        localAttrs.add(a.group(1));  // keeps the R.styleable field that library code reads
                        return "\n<attr name=\"android_" + a.group(1) + "\"/>";
                    });
                    return m.group(1) + body + m.group(3);
                });
            } else {
                fixed = replace(XML_ATTR, fixed, m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // Counts only files whose text changed, but every XML file is written either way.
            if (!fixed.equals(text)) changed++;
            Files.writeString(target, fixed);
        }
        if (!localAttrs.isEmpty()) {
            StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String name : localAttrs)
                attrs.append("<attr name=\"android_").append(name).append("\" format=\"reference|string|color|float|dimension|integer|boolean\"/>\n");
            Files.createDirectories(out.resolve("values"));
            Files.writeString(out.resolve("values/fixres_attrs.xml"), attrs.append("</resources>\n").toString());
        }
        System.out.println("FixRes " + in + ": " + changed + " files rewritten, " + macros.size() + " macros");
    }

    static String replace(Pattern p, String text, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }
}
