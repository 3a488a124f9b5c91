package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * What a questionnaire's result page hands over through noticeNaSurveyResult: the questionnaire id,
 * whether it may be answered again ("0": no), the page's colour and its width/height ratio.
 */
public class AnswerResultBean {

    private String id;
    private String repeat_answer;
    private String color;
    private double scale;

    public String getId() {
        return id;
    }

    public String getRepeat_answer() {
        return repeat_answer;
    }

    public String getColor() {
        return color;
    }

    public double getScale() {
        return scale;
    }
}
