/*
 * Carries one promoted app's fields under the exact names that the server's JSON and Gson use.
 * Renaming a field therefore breaks both parsing and reading back saved models.
 */
package com.almefen.calculator.speak.talking.app.model;

/**
 * One promoted app from the ad server. full_img holds the downloaded full-screen image as Base64
 * JPEG; the whole model is stored with Gson.
 */
public class AdModel {
    /**
     * thumb_image is the URL that SplashAdImageAdapter gives to Glide. app_link is parsed as a Uri
     * for ACTION_VIEW by that adapter and by AlarmReceiver. package_name has a setter but no
     * getter.
     */
    private String app_link, thumb_image, full_thumb_image, package_name, name, full_img;

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getFull_thumb_image() {
        return full_thumb_image;
    }

    public void setFull_thumb_image(String full_thumb_image) {
        this.full_thumb_image = full_thumb_image;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_img() {
        return full_img;
    }

    public void setFull_img(String full_img) {
        this.full_img = full_img;
    }
}
