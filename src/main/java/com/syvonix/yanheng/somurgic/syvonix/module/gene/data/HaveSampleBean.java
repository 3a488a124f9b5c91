/*
 * Serializable holder for a list of sample entries, so the list can be passed as a single object.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene.data;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;

import java.io.Serializable;
import java.util.List;

public class HaveSampleBean implements Serializable
{
    private List<IsHaveSample.DataBean.SampleListBean> isHaveSample;
    
    public HaveSampleBean(final List<IsHaveSample.DataBean.SampleListBean> isHaveSample)
    {
        // The list reference is stored as given, so later changes to the caller's list show
        // through the getter.
        this.isHaveSample = isHaveSample;
    }
    
    public List<IsHaveSample.DataBean.SampleListBean> getIsHaveSample()
    {
        return isHaveSample;
    }
    
}
