/*
 * Holder whose areaList gives the top level of the area tree.
 */
package com.syrania.zyy.residentapp.http.entity;

import java.util.List;

public class GetBeanData {
    public List<ShengList> areaList;
}
