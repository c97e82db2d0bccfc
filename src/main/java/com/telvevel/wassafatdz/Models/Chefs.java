/*
 * Holds one chef name, fixed at construction and read through getName.
 */
package com.telvevel.wassafatdz.Models;

public class Chefs {
    private String name;

    public Chefs(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
