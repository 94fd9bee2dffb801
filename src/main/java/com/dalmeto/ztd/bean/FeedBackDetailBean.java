/*
 * Describes a paged response: page, code, msg, a count of open type and one data object. The data
 * splits into a detail record with investment-field entries, regional and round lists of
 * name/value pairs, and event and money trend series. Every nested class is a static bean, and
 * each has a static helper that turns a JSON array string into an ArrayList of that class, using a
 * new Gson and a TypeToken. Gson fills the nested types top-down while reading the outer one, so a
 * whole response can be parsed from the outermost class. Only investmentField takes its key from
 * @SerializedName.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailBean {

    /**
     * page and code are primitives, so keys missing from the JSON leave them at 0, which a caller
     * cannot tell apart from a real 0.
     */
    private int page;
    private int code;
    private String msg;
    /**
     * count is typed Object, so Gson fills it with whatever JSON arrives. A number such as 12
     * becomes the Double 12.0, a string becomes a String, an object becomes a map and null stays
     * null. Check the type before using it.
     */
    private Object count;
    private DataBean data;

    /**
     * Parses a JSON array of whole responses. The anonymous TypeToken subclass keeps the element
     * type that erasure would drop, so Gson builds FeedBackDetailBean elements instead of maps.
     * For example, [{"code":0,"page":1}] yields a one-element list whose getPage() is 1. A
     * top-level object instead of an array makes Gson throw JsonSyntaxException.
     */
    public static List<FeedBackDetailBean> arrayFeedBackDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<FeedBackDetailBean>>() {
        }.getType();

        // A new Gson is built on every call, so no parser state is shared between calls.
        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public Object getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Groups the three parts of a response. Each part is null when its key is missing or null in
     * the JSON.
     */
    public static class DataBean {

        private MechanismDetailBean mechanismDetail;
        private DistributionConBean distributionCon;
        private TrendBean trend;

        /**
         * Same array-parsing pattern as the outer helper, applied to an array whose elements have
         * the DataBean shape.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public DistributionConBean getDistributionCon() {
            return distributionCon;
        }

        public MechanismDetailBean getMechanismDetail() {
            return mechanismDetail;
        }

        public TrendBean getTrend() {
            return trend;
        }

        public void setDistributionCon(DistributionConBean distributionCon) {
            this.distributionCon = distributionCon;
        }

        public void setMechanismDetail(MechanismDetailBean mechanismDetail) {
            this.mechanismDetail = mechanismDetail;
        }

        public void setTrend(TrendBean trend) {
            this.trend = trend;
        }

        /**
         * Holds two name/value lists, regional and round. Their element classes have identical
         * fields and are separate only by declaration.
         */
        public static class DistributionConBean {
            private List<RegionalBean> regional;
            private List<RoundBean> round;

            /**
             * Gson.fromJson returns null for a null string, so this helper can return null instead
             * of an empty list, and a caller that iterates the result must check it first.
             */
            public static List<DistributionConBean> arrayDistributionConBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<DistributionConBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public List<RegionalBean> getRegional() {
                return regional;
            }

            public List<RoundBean> getRound() {
                return round;
            }

            public void setRegional(List<RegionalBean> regional) {
                this.regional = regional;
            }

            public void setRound(List<RoundBean> round) {
                this.round = round;
            }

            /**
             * value is a String, so a JSON number such as 12 arrives as the text "12" and must be
             * parsed before any arithmetic.
             */
            public static class RegionalBean {

                private String name;
                private String value;

                /**
                 * Reads a bare array of name/value objects, such as the contents of the regional
                 * key taken on its own.
                 */
                public static List<RegionalBean> arrayRegionalBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<RegionalBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same shape as RegionalBean; the JSON key round decides which of the two types is
             * built.
             */
            public static class RoundBean {

                private String name;
                private String value;

                /**
                 * Reads a bare array of round entries; name and value are both taken as text.
                 */
                public static List<RoundBean> arrayRoundBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<RoundBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Pairs an event series and a money series. Each series keeps its values, growth rates and
         * time labels in separate String lists.
         */
        public static class TrendBean {

            private EventslistBean eventslist;
            private MoneylistBean moneylist;

            /**
             * Same TypeToken-based array parsing, here for elements holding eventslist and
             * moneylist objects.
             */
            public static List<TrendBean> arrayTrendBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<TrendBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public EventslistBean getEventslist() {
                return eventslist;
            }

            public MoneylistBean getMoneylist() {
                return moneylist;
            }

            public void setEventslist(EventslistBean eventslist) {
                this.eventslist = eventslist;
            }

            public void setMoneylist(MoneylistBean moneylist) {
                this.moneylist = moneylist;
            }

            /**
             * The three lists are independent, and nothing here makes money, moneyGrowthrate and
             * time the same length, so a caller that indexes them together must compare their
             * sizes first.
             */
            public static class MoneylistBean {

                private List<String> money;
                private List<String> moneyGrowthrate;
                private List<String> time;

                /**
                 * Parses an array of money series. Numbers inside the lists come back as their
                 * text.
                 */
                public static List<MoneylistBean> arrayMoneylistBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<MoneylistBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public List<String> getMoney() {
                    return money;
                }

                public List<String> getMoneyGrowthrate() {
                    return moneyGrowthrate;
                }

                public List<String> getTime() {
                    return time;
                }

                public void setMoney(List<String> money) {
                    this.money = money;
                }

                public void setMoneyGrowthrate(List<String> moneyGrowthrate) {
                    this.moneyGrowthrate = moneyGrowthrate;
                }

                public void setTime(List<String> time) {
                    this.time = time;
                }
            }

            /**
             * Mirrors MoneylistBean with events in place of money. Element i of each list is read
             * by position, and the lengths are not checked here either.
             */
            public static class EventslistBean {

                private List<String> events;
                private List<String> eventsGrowthrate;
                private List<String> time;

                /**
                 * Parses an array of event series with the same TypeToken pattern.
                 */
                public static List<EventslistBean> arrayEventslistBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<EventslistBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public List<String> getEvents() {
                    return events;
                }

                public List<String> getEventsGrowthrate() {
                    return eventsGrowthrate;
                }

                public List<String> getTime() {
                    return time;
                }

                public void setEvents(List<String> events) {
                    this.events = events;
                }

                public void setEventsGrowthrate(List<String> eventsGrowthrate) {
                    this.eventsGrowthrate = eventsGrowthrate;
                }

                public void setTime(List<String> time) {
                    this.time = time;
                }
            }
        }

        /**
         * The detail record. entrust is a primitive boolean, so a missing key leaves it false.
         */
        public static class MechanismDetailBean {

            private String pkid;
            private String title;
            private String content;
            private boolean entrust;
            /**
             * Gson reads and writes this list under the key InvestmentField, not under the field's
             * lowercase name.
             */
            @SerializedName("InvestmentField")
            private List<InvestmentFieldBean> investmentField;

            /**
             * Parses a bare array of detail records. Each element's InvestmentField list is filled
             * in the same pass.
             */
            public static List<MechanismDetailBean> arrayMechanismDetailBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<MechanismDetailBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public String getContent() {
                return content;
            }

            public List<InvestmentFieldBean> getInvestmentField() {
                return investmentField;
            }

            public String getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public boolean isEntrust() {
                return entrust;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEntrust(boolean entrust) {
                this.entrust = entrust;
            }

            public void setInvestmentField(List<InvestmentFieldBean> investmentField) {
                this.investmentField = investmentField;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One investment-field entry. money and events are kept as Strings, so totals across
             * entries need parsing first.
             */
            public static class InvestmentFieldBean {

                private String pkid;
                private String title;
                private String money;
                private String events;

                /**
                 * Parses a bare array of entries, such as the value of InvestmentField taken on
                 * its own.
                 */
                public static List<InvestmentFieldBean> arrayInvestmentFieldBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<InvestmentFieldBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public String getEvents() {
                    return events;
                }

                public String getMoney() {
                    return money;
                }

                public String getPkid() {
                    return pkid;
                }

                public String getTitle() {
                    return title;
                }

                public void setEvents(String events) {
                    this.events = events;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public void setPkid(String pkid) {
                    this.pkid = pkid;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
