/*
 * Single-method contract that returns a raw, untyped List whose contents each implementation
 * decides.
 */
package app.scope;

import java.util.List;

public interface AccountListProvider {
    List getAccountList();
}
