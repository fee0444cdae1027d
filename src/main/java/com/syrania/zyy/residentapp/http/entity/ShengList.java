/*
 * Province node for the picker: getPickerViewText supplies its name as the label, and subArea
 * holds its cities.
 */
package com.syrania.zyy.residentapp.http.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省，subArea 为其下的市
 */
public class ShengList implements IPickerViewData {
    public int id;
    public String name;
    public List<SubArea> subArea;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
