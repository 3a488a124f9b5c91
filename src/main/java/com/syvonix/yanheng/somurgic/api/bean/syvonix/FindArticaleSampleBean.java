package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.util.List;

/**
 * The people whose report an article page may show (app/getSampleListByMemberId.json): the member's
 * samples, or the male and female example reports when the member has none.
 */
public class FindArticaleSampleBean {

    private int state;
    private List<MemberSampleListBean> memberSampleList;

    public int getState() {
        return state;
    }

    public List<MemberSampleListBean> getMemberSampleList() {
        return memberSampleList;
    }

    /** One sample (its person's name and sample_sn), as in IsHaveSample's sample list, with its report's state. */
    public static class MemberSampleListBean extends IsHaveSample.DataBean.SampleListBean {
        /** 4 once the sample's report is out. */
        private int state;

        public int getState() {
            return state;
        }
    }
}
