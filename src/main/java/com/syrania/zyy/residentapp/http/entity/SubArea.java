/*
 * Recursive area node reused for both the city and district levels.
 */
package com.syrania.zyy.residentapp.http.entity;

import java.util.List;

/**
 * 市或区，市的 subArea 为其下的区
 */
public class SubArea {
    public int id;
    public String name;
    public List<SubArea> subArea;
}
