/*
 * Holds an id and an int collection value, set only by the constructor.
 */
package com.syvonix.yanheng.somurgic.ui.mystar.entry;

public class Collectbody {
    private String id;
    private int collection;

    public Collectbody(String id, int collection) {
        this.id = id;
        this.collection = collection;
    }
}
