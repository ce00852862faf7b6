/*
 * Supplies a request as a path plus a map of its parameters.
 */
package app.params;

import java.util.Map;

public interface RequestParamsSource {
    Map getParams();

    String getPath();
}
