/*
 * Holds the community question list reply. status and message wrap a DataBean that groups the top
 * banner, the carousel images, the navigation icons, a show_tip switch and the questions. The
 * banner and carousel entries share the BannerImage shape. Each Question can carry one Answer,
 * which in turn lists Project names, so the types nest from Question to Answer to Project.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * The community question list (GET questions): banner, carousel, navigation icons and one page of
 * questions. Navigation is also the discovery page's icon row.
 */
public class FindFAQSBean {

    private int status;
    /**
     * This reply names its text field message, where most other replies here use msg.
     */
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single image, while carousel below is a list of the same BannerImage type.
         */
        private BannerImage banner;
        private List<BannerImage> carousel;
        private List<Navigation> navigation;
        /**
         * Primitive, so it is false whenever it has not been set.
         */
        private boolean show_tip;
        private List<Question> questions;

        public BannerImage getBanner() {
            return banner;
        }

        public List<BannerImage> getCarousel() {
            return carousel;
        }

        public List<Navigation> getNavigation() {
            return navigation;
        }

        public boolean isShow_tip() {
            return show_tip;
        }

        public List<Question> getQuestions() {
            return questions;
        }
    }

    /**
     * The image, link and title of one banner or carousel slide, all kept as strings.
     */
    public static class BannerImage {
        private String img;
        private String link;
        private String title;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * An icon of a topic: type 2 lists the topic's articles, any other type its questions.
     */
    public static class Navigation {
        /**
         * The id and type are ints here, unlike Question, whose id is a string.
         */
        private int id;
        private String title;
        private int type;
        private String cover;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * One question in the list. answer_num is the reply count, and answer holds the single answer
     * shown, which is null when not set.
     */
    public static class Question {
        private String id;
        private String title;
        private int answer_num;
        /** 1 for a selected question, whose answer page may be shared. */
        private int quality;
        private Answer answer;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public int getQuality() {
            return quality;
        }

        public Answer getAnswer() {
            return answer;
        }
    }

    /**
     * The answer shown under a question: its writer's name, a text snapshot, a cover image and the
     * list of projects it names.
     */
    public static class Answer {
        private String id;
        private String member_name;
        private String snapshot;
        private String cover_img;
        private List<Project> project;

        public String getId() {
            return id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getSnapshot() {
            return snapshot;
        }

        public String getCover_img() {
            return cover_img;
        }

        public List<Project> getProject() {
            return project;
        }
    }

    /**
     * Wraps only a project name; Answer keeps a list of these.
     */
    public static class Project {
        private String project_name;

        public String getProject_name() {
            return project_name;
        }
    }
}
