/*
 * Stand-in for the unserved permission library: the answer to a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean isAll);

    /** quick: a permission was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
