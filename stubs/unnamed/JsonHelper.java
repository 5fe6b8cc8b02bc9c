// Stand-in for Gson under its plain method names (another alias of m93); hands on to the served Gson jar.
package unnamed;

import java.lang.reflect.Type;

public class JsonHelper extends m93 {
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJson(Object src, Type type) {
        return gson.toJson(src, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
