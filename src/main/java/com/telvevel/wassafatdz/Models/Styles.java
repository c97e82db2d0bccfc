/*
 * Holds a style's name and an int image value, both fixed at construction and exposed by getters.
 */
package com.telvevel.wassafatdz.Models;

public class Styles {
    private String name;
    private int image;

    public Styles(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
