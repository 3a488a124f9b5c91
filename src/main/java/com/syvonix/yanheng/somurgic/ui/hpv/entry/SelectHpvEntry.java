/*
 * Models the response for one person's HPV details: a status code, then data holding the person's
 * profile and the samples bound to that person. Each sample carries its serial number, bind time,
 * progress state, express state and a list of named HPV results. Everything is read-only, and the
 * nested DataBean also serves as FirstHpvEntry's details.
 */
package com.syvonix.yanheng.somurgic.ui.hpv.entry;

import java.util.List;

/**
 * 一个人员的 HPV 详情：人员信息及其绑定的样本和各项结果
 */
public class SelectHpvEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PersonBean person;
        private List<SamplesBean> samples;

        public PersonBean getPerson() {
            return person;
        }

        public List<SamplesBean> getSamples() {
            return samples;
        }

        public static class PersonBean {
            private String name;
            private String icon;
            /**
             * birthday, like bind_time below, is kept as plain text rather than a parsed date, so
             * any formatting is up to whoever displays it.
             */
            private String birthday;
            private String kinship;
            private int sex;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getKinship() {
                return kinship;
            }

            public int getSex() {
                return sex;
            }
        }

        public static class SamplesBean {
            private String sample_sn;
            private String bind_time;
            /** 1 待回寄 2 已回寄 3 审核中 4 报告开放 */
            private int state;
            /**
             * A separate integer from state; its values are not spelled out in this class.
             */
            private int express_state;
            private List<ResultsBean> results;

            public String getSample_sn() {
                return sample_sn;
            }

            public String getBind_time() {
                return bind_time;
            }

            public int getState() {
                return state;
            }

            public int getExpress_state() {
                return express_state;
            }

            public List<ResultsBean> getResults() {
                return results;
            }

            /**
             * Each result is a name, a result text and an icon string; the field names keep their
             * capitalised HPV prefix.
             */
            public static class ResultsBean {
                private String HPVresultName;
                private String HPVresult;
                private String HPVicon;

                public String getHPVresultName() {
                    return HPVresultName;
                }

                public String getHPVresult() {
                    return HPVresult;
                }

                public String getHPVicon() {
                    return HPVicon;
                }
            }
        }
    }
}
