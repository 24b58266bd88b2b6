/*
 * Receives one category's values through setters, under field names that match the server's JSON
 * keys for Gson. No getter reads them back, and is_active is kept as text.
 */
package com.almefen.calculator.speak.talking.app.model;

import java.util.ArrayList;

/**
 * An app-center category from the ad server, with its apps.
 */
public class CategoryModel {
    private String id, name, is_active;
    private ArrayList<SubCatModel> sub_category;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setSub_category(ArrayList<SubCatModel> sub_category) {
        this.sub_category = sub_category;
    }
}
