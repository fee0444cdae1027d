/*
 * Stand-in for the unserved utility class: the one member the app calls.
 */
package com.suning.sports.modulepublic.utils;

import java.util.Collection;

public class CommUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
