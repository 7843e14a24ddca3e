/*
 * A simple holder for a counter that starts at 0 and a name. toString returns the name, or null
 * when no name is set.
 */
package teldavio.khakhrani.miscellaneous.util;

public class Dummy {
    public int dummyCount = 0;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
