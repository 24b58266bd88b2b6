/*
 * Holds one app-center entry's values under the server's JSON key names. All values are strings,
 * even ones that read as numbers such as position, star and installed_range. Only setters exist,
 * so no getter of this class reads the values back.
 */
package com.almefen.calculator.speak.talking.app.model;

/**
 * One app of an app-center category from the ad server.
 */
public class SubCatModel {
    private String id, app_id, position, name, icon, star, installed_range, app_link, banner_image, banner;

    public void setId(String id) {
        this.id = id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setInstalled_range(String installed_range) {
        this.installed_range = installed_range;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
