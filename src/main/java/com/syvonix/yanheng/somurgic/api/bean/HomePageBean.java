/*
 * Models the life-coach feed: top-level counters and flags, one current sample plus a list of
 * samples, the feed's articles and the coach's timed questions. ArticlesBean implements the
 * adapter library's MultiItemEntity, so a multi-type list adapter can choose a layout per row from
 * getItemType. MoreArticleResponse reuses ArticlesBean for later pages of the same feed.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The life-coach feed (app/content.json): the member's articles and notes, samples, order counts and
 * the coach's questions and tip.
 */
public class HomePageBean {

    /**
     * Primitive flags and counts are false or 0 until set, so a missing value reads the same as a
     * real false or zero.
     */
    private boolean myReportIsOut;
    private int memberOrderCount;
    private int orderCount;
    private int product_id;
    private String tip;
    /**
     * A single sample kept apart from sampleList, though both use SampleBean.
     */
    private SampleBean sample;
    private List<SampleBean> sampleList;
    private List<ArticlesBean> articles;
    private List<SyvonixQuestionBean> syvonixQuestion;

    public boolean isMyReportIsOut() {
        return myReportIsOut;
    }

    public int getMemberOrderCount() {
        return memberOrderCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getTip() {
        return tip;
    }

    public SampleBean getSample() {
        return sample;
    }

    public List<SampleBean> getSampleList() {
        return sampleList;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public List<SyvonixQuestionBean> getSyvonixQuestion() {
        return syvonixQuestion;
    }

    /**
     * An article (logoType "01" small card, else big card) or a pushed note (type "8").
     */
    public static class ArticlesBean implements MultiItemEntity {
        private String id;
        private int push_id;
        private String type;
        private String logoType;
        private String title;
        private String abstractTitle;
        private String realName;
        private String pushDateFlag;
        private String userIconUrl;
        private String logoUrl;
        private String url;
        /** 1 when the member has collected it. */
        private int collection;

        public String getId() {
            return id;
        }

        public int getPush_id() {
            return push_id;
        }

        public String getType() {
            return type;
        }

        public String getLogoType() {
            return logoType;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractTitle() {
            return abstractTitle;
        }

        public String getRealName() {
            return realName;
        }

        public String getPushDateFlag() {
            return pushDateFlag;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getCollection() {
            return collection;
        }

        /**
         * Maps logoType to a row type. "01" gives 1, the small card, and any other value gives 2,
         * the big card; for example, "02" yields 2. Calling equals on the literal means a null
         * logoType also gives 2 instead of throwing. Notes of type "8" are not treated specially
         * here, so they get a row type from their logoType like any article.
         */
        @Override
        public int getItemType() {
            return "01".equals(logoType) ? 1 : 2;
        }
    }

    /**
     * The sample state and express state are ints. project_suite_id is typed Object, so its actual
     * type must be checked before use.
     */
    public static class SampleBean {
        private String name;
        private String sample_sn;
        /** 1 to send back, 2 in the lab, 3 testing, 4 report out. */
        private int state;
        private int express_state;
        private Object project_suite_id;

        public String getName() {
            return name;
        }

        public String getSample_sn() {
            return sample_sn;
        }

        public int getState() {
            return state;
        }

        public int getExpress_state() {
            return express_state;
        }

        public Object getProject_suite_id() {
            return project_suite_id;
        }
    }

    /**
     * A coach question whose start and end times are held as longs; their unit is not set here.
     */
    public static class SyvonixQuestionBean {
        private long startTime;
        private long endTime;
        private String questionName;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getQuestionName() {
            return questionName;
        }
    }

    /** A reason a member may give for not liking an article. */
    public static class UnlikeReasionsBean {
        /**
         * The display name and the submitted value of one reason, both strings.
         */
        private String reasonName;
        private String reasonValue;

        public String getReasonName() {
            return reasonName;
        }

        public String getReasonValue() {
            return reasonValue;
        }
    }
}
