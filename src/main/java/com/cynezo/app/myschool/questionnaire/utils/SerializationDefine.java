/*
 * Holds one static helper, compare. It sorts copies of both lists, so the caller's lists keep
 * their order.
 */
package com.cynezo.app.myschool.questionnaire.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SerializationDefine {

    /**
     * True when both lists hold the same elements, in any order.
     */
    public static <T extends Comparable<? super T>> boolean compare(List<T> a, List<T> b) {
        if (a.size() != b.size()) {
            return false;
        }
        List<T> sortA = new ArrayList<>(a);
        List<T> sortB = new ArrayList<>(b);
        Collections.sort(sortA);
        Collections.sort(sortB);
        // Sorted equality counts duplicates: [1,1,2] and [2,1,1] match, but [1,1,2] and [1,2,2] do
        // not.
        return sortA.equals(sortB);
    }
}
