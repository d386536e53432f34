/*
 * Stands in for LeanCloud's servers, which can't be reached here: the query language of its
 * conversation queries (the `where` JSON and `sort` string the SDK's AVIMConversationsQuery and
 * AVIMConversation.fetchInfoInBackground send), applied to the stand-in's conversations.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class LeanCloudQuery {
    private LeanCloudQuery() {
    }

    /** Equality (an array field matches when it holds the value), $and, $or and the usual $ operators. */
    static boolean matches(JsonObject doc, JsonObject where) {
        for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
            String key = condition.getKey();
            JsonElement wanted = condition.getValue();
            if (key.equals("$and") || key.equals("$or")) {
                boolean any = false, all = true;
                for (JsonElement part : wanted.getAsJsonArray()) {
                    boolean match = matches(doc, part.getAsJsonObject());
                    any |= match;
                    all &= match;
                }
                if (key.equals("$and") ? !all : !any) return false;
                continue;
            }
            JsonElement value = field(doc, key);
            if (wanted.isJsonObject() && isOperators(wanted.getAsJsonObject())) {
                JsonObject ops = wanted.getAsJsonObject();
                for (Map.Entry<String, JsonElement> op : ops.entrySet()) {
                    if (!operator(op.getKey(), value, op.getValue(), ops)) return false;
                }
            } else if (!equalOrContains(value, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOperators(JsonObject object) {
        if (object.size() == 0) return false;
        for (String key : object.keySet()) if (!key.startsWith("$")) return false;
        return true;
    }

    private static boolean operator(String op, JsonElement value, JsonElement arg, JsonObject ops) {
        switch (op) {
            case "$eq":
                return equalOrContains(value, arg);
            case "$ne":
                return !equalOrContains(value, arg);
            case "$in":
                for (JsonElement a : arg.getAsJsonArray()) if (equalOrContains(value, a)) return true;
                return false;
            case "$nin":
                for (JsonElement a : arg.getAsJsonArray()) if (equalOrContains(value, a)) return false;
                return true;
            case "$all":
                for (JsonElement a : arg.getAsJsonArray()) if (!equalOrContains(value, a)) return false;
                return true;
            case "$exists":
                return (value != null) == arg.getAsBoolean();
            case "$regex": {
                String options = ops.has("$options") ? ops.get("$options").getAsString() : "";
                int flags = (options.contains("i") ? Pattern.CASE_INSENSITIVE : 0) | (options.contains("m") ? Pattern.MULTILINE : 0);
                return value != null && value.isJsonPrimitive()
                        && Pattern.compile(arg.getAsString(), flags).matcher(value.getAsString()).find();
            }
            case "$options":
                return true;  // read with $regex
            case "$size":
                return value != null && value.isJsonArray() && value.getAsJsonArray().size() == arg.getAsInt();
            case "$gt":
                return value != null && compare(value, arg) > 0;
            case "$gte":
                return value != null && compare(value, arg) >= 0;
            case "$lt":
                return value != null && compare(value, arg) < 0;
            case "$lte":
                return value != null && compare(value, arg) <= 0;
            default:
                throw new LeanCloudServer.Failure(LeanCloudServer.UNSUPPORTED, "query operator " + op + " is not served");
        }
    }

    private static boolean equalOrContains(JsonElement value, JsonElement wanted) {
        if (value == null) return wanted == null || wanted.isJsonNull();
        if (value.isJsonArray() && !wanted.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) if (same(item, wanted)) return true;
            return false;
        }
        return same(value, wanted);
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive x = a.getAsJsonPrimitive(), y = b.getAsJsonPrimitive();
            if (x.isNumber() && y.isNumber()) return x.getAsDouble() == y.getAsDouble();
            return x.getAsString().equals(y.getAsString()) && x.isBoolean() == y.isBoolean();
        }
        return a.equals(b);
    }

    /** A field by dotted path (attr.type); Date objects ({"__type":"Date","iso":...}) compare by their iso. */
    static JsonElement field(JsonObject doc, String path) {
        JsonElement current = doc;
        for (String part : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) return null;
            current = current.getAsJsonObject().get(part);
        }
        return current;
    }

    private static int compare(JsonElement a, JsonElement b) {
        a = plain(a);
        b = plain(b);
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static JsonElement plain(JsonElement value) {
        if (value != null && value.isJsonObject() && value.getAsJsonObject().has("iso")) {
            return value.getAsJsonObject().get("iso");
        }
        return value != null && value.isJsonPrimitive() ? value : null;
    }

    /** The SDK's sort string: keys separated by commas, "-" for descending. */
    static Comparator<JsonObject> order(String sort) {
        final List<String> keys = new ArrayList<>();
        for (String key : sort.split(",")) if (!key.trim().isEmpty()) keys.add(key.trim());
        return (x, y) -> {
            for (String key : keys) {
                boolean descending = key.startsWith("-");
                String name = descending ? key.substring(1) : key;
                int c = compare(field(x, name), field(y, name));
                if (c != 0) return descending ? -c : c;
            }
            return 0;
        };
    }
}
