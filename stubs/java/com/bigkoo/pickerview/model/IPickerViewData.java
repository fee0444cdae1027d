/*
 * Stand-in for the unserved picker library: an option that gives its own text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
