/*
 * Holds one sample type string, read and set through a plain getter and setter.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.bean;

public class SampleType {
    private String sample_type;

    public String getSample_type () {
        return sample_type;
    }

    public void setSample_type ( String sample_type ) {
        this.sample_type = sample_type;
    }
}
