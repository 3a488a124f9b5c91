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

    public static class MemberSampleListBean {
        private String name;
        private String sample_sn;
        /** 4 once the sample's report is out. */
        private int state;

        public String getName() {
            return name;
        }

        public String getSample_sn() {
            return sample_sn;
        }

        public int getState() {
            return state;
        }
    }
}
