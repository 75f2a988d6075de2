// Stand-in for the support library's array map of strings.
package collection;

import java.util.HashMap;

public class KeyValueMap extends HashMap<String, String> {
    public KeyValueMap(int capacity) {
        super(capacity);
    }
}
