/*
 * Bundles history totals (kcal, sum, num and a time string) with the HistoryBean entries and a
 * per-day list of SumDayBean values. No total is computed from the lists. kcal is stored apart
 * from the entries' own kcal values, so the two can disagree if the data does.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryPackage implements Serializable {

    private int kcal;
    private int sum;
    private int num;
    private String time;
    private List<HistoryBean> list;
    private List<SumDayBean> sum_day;

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<HistoryBean> getList() {
        return list;
    }

    public void setList(List<HistoryBean> list) {
        this.list = list;
    }

    public List<SumDayBean> getSum_day() {
        return sum_day;
    }

    public void setSum_day(List<SumDayBean> sum_day) {
        this.sum_day = sum_day;
    }

    /**
     * A static nested pair of a time string and an int fat value, one per element of sum_day. It
     * must stay Serializable because serializing the outer bean writes these elements.
     */
    public static class SumDayBean implements Serializable {

        private String time;
        private int fat;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getFat() {
            return fat;
        }

        public void setFat(int fat) {
            this.fat = fat;
        }
    }
}
