/*
 * Holds one record of nine string fields and a float rating, read and written through paired
 * getters and setters. The no-argument constructor leaves every string null and the rating 0. The
 * ten-argument constructor fills all fields in one call. Being Serializable, an instance can be
 * written whole into a byte stream or a Bundle.
 */
package com.telvevel.wassafatdz.Models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the getter,
 * setter and field names stay as written at run time.
 */
@Keep
public class Obsatia implements Serializable{
    private String name;
    private String image;
    private String desc;
    private String makadir;
    private String ixnoro;
    private String video;
    private  String chef;
    private String status;
    /**
     * Matches the "key" field that the list screens filter Obsatia documents on.
     */
    private String key;
    /**
     * A primitive float, so an unset rating reads as 0 rather than null.
     */
    private float ratingresult;

    public Obsatia(){

    }

    public String getChef() {
        return chef;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public String getMakadir() {
        return makadir;
    }

    public String getName() {
        return name;
    }

    public float getRatingresult() {
        return ratingresult;
    }

    public String getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getIxnoro() {
        return ixnoro;
    }

    public void setChef(String chef) {
        this.chef = chef;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMakadir(String makadir) {
        this.makadir = makadir;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatingresult(float ratingresult) {
        this.ratingresult = ratingresult;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIxnoro(String ixnoro) {
        this.ixnoro = ixnoro;
    }

    /**
     * Takes its arguments in the same order as the fields are declared. Because nine of them are
     * Strings, swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public Obsatia(String name, String image, String desc, String makadir, String ixnoro, String video, String chef, String status, String key, float ratingresult) {
        this.name = name;
        this.image = image;
        this.desc = desc;
        this.makadir = makadir;
        this.ixnoro = ixnoro;
        this.video = video;
        this.chef = chef;
        this.status = status;
        this.key = key;
        this.ratingresult = ratingresult;

    }
}
