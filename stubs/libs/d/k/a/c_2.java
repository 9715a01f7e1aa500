// Stand-in for an outside permission library's result callback (minified name kept): a() when granted, a(denied) otherwise.
package d.k.a;

import java.util.ArrayList;

public interface c_2 {
    void a();

    void a(ArrayList<String> deniedPermissions);
}
