package com.cynezo.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend helper: one line of a routes file (path, operation, collection, answer shape and options),
 * parsed and checked; StubServer describes the format and does what the route says.
 */
final class Route {

    final String path;
    final String op;
    final String collection;
    final String shape;
    final String shapeKey;
    final Map<String, String> options = new LinkedHashMap<>();
    final Map<String, String> sets = new LinkedHashMap<>();
    final Map<String, String> renames = new LinkedHashMap<>();
    final Map<String, String> tops = new LinkedHashMap<>();
    /** Each option's values in the order of the line (join, one and copy may stand more than once). */
    final Map<String, List<String>> repeated = new LinkedHashMap<>();
    final String source;

    private Route(String path, String op, String collection, String shape, String source) {
        this.path = path;
        this.op = op;
        this.collection = collection;
        int colon = shape.indexOf(':');
        this.shape = colon < 0 ? shape : shape.substring(0, colon);
        this.shapeKey = colon < 0 ? null : shape.substring(colon + 1);
        this.source = source;
    }

    static final List<String> OPS = java.util.Arrays.asList(
            "list", "get", "add", "update", "delete", "login", "upload", "token", "pay", "count", "code", "absent",
            "grade");
    static final List<String> SHAPES = java.util.Arrays.asList(
            "array", "list", "record", "wrap", "field", "result", "values", "split", "ok");

    static Route parse(String line, String source) {
        String[] t = line.trim().split("\\s+");
        if (t.length < 4) {
            throw new IllegalArgumentException(source + ": needs path, op, collection and shape: " + line);
        }
        Route r = new Route(t[0].replaceAll("^/+", ""), t[1], t[2], t[3], source);
        if (!OPS.contains(r.op)) {
            throw new IllegalArgumentException(source + ": unknown operation " + r.op);
        }
        if (!SHAPES.contains(r.shape)) {
            throw new IllegalArgumentException(source + ": unknown answer shape " + t[3]);
        }
        if ((r.shape.equals("list") || r.shape.equals("wrap") || r.shape.equals("field") || r.shape.equals("result")
                || r.shape.equals("values") || r.shape.equals("split"))
                && r.shapeKey == null) {
            throw new IllegalArgumentException(source + ": shape " + r.shape + " needs a key");
        }
        for (int k = 4; k < t.length; k++) {
            int eq = t[k].indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException(source + ": option without '=': " + t[k]);
            }
            String name = t[k].substring(0, eq);
            String value = t[k].substring(eq + 1);
            if (name.equals("set")) {
                int c = value.indexOf(':');
                r.sets.put(value.substring(0, c), value.substring(c + 1));
            } else if (name.equals("top")) {
                int c = value.indexOf(':');
                r.tops.put(value.substring(0, c), value.substring(c + 1));
            } else if (name.equals("as")) {
                int c = value.indexOf(':');
                r.renames.put(value.substring(0, c), value.substring(c + 1));
            } else {
                r.options.put(name, value);
                if (!r.repeated.containsKey(name)) {
                    r.repeated.put(name, new ArrayList<String>());
                }
                r.repeated.get(name).add(value);
            }
        }
        return r;
    }

    /** The route as this request is answered: with alt=BODYKEY:SHAPE and a body that carries BODYKEY, in SHAPE. */
    Route forBody(Map<String, Object> body) {
        if (opt("alt") == null || StubServer.isBlank(body.get(optKey("alt", null)))) {
            return this;
        }
        Route r = new Route(path, op, collection, optField("alt", null), source);
        r.options.putAll(options);
        r.repeated.putAll(repeated);
        r.sets.putAll(sets);
        r.renames.putAll(renames);
        r.tops.putAll(tops);
        return r;
    }

    /** The route's selection over another collection (else=COLLECTION). */
    Route over(String other) {
        Route r = new Route(path, op, other, shape, source);
        r.options.putAll(options);
        r.repeated.putAll(repeated);
        r.renames.putAll(renames);
        return r;
    }

    String opt(String name) {
        return options.get(name);
    }

    /** Every value of an option that may stand more than once (none: empty). */
    List<String> opts(String name) {
        return repeated.containsKey(name) ? repeated.get(name) : new ArrayList<String>();
    }

    /** Body key of an option of the form bodykey[:field]. */
    String optKey(String name, String def) {
        String v = options.get(name);
        if (v == null) {
            return def;
        }
        int c = v.indexOf(':');
        return c < 0 ? v : v.substring(0, c);
    }

    /** Record field of an option of the form bodykey[:field]; the field defaults to the body key. */
    String optField(String name, String def) {
        String v = options.get(name);
        if (v == null) {
            return def;
        }
        int c = v.indexOf(':');
        return c < 0 ? v : v.substring(c + 1);
    }

    List<String> optList(String name) {
        List<String> l = new ArrayList<>();
        String v = options.get(name);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.isEmpty()) {
                    l.add(s);
                }
            }
        }
        return l;
    }
}
