// Stand-in for the renamed Gson class (com.google.gson.Gson) the app calls as m93; hands on to the served Gson jar.
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class m93 {
    public final Gson gson = new Gson();

    /** fromJson(json, type). */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** toJson(src, type). */
    public String a(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
