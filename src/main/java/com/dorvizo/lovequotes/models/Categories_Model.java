package com.dorvizo.lovequotes.models;

/**
 * One category row: its id and its name.
 */
public class Categories_Model {
    private final int id;
    private final String name;

    /**
     * Both values are fixed here; nothing changes them later.
     */
    public Categories_Model(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
