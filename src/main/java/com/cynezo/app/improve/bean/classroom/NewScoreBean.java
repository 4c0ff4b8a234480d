/*
 * Holds a score summary: a count, an average, three numeric fields named good, middle and bad, and
 * a list of top-level ScoreBean entries. The numbers are primitives, so a missing value reads as 0
 * or 0.0 rather than null.
 */
package com.cynezo.app.improve.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class NewScoreBean implements Serializable {
    /**
     * This is an int here, whereas QuestionDetailDiscussBean keeps count as a String.
     */
    private int count;
    private double average;
    private double good;
    private double middle;
    private double bad;
    private List<ScoreBean> score;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public double getGood() {
        return good;
    }

    public void setGood(double good) {
        this.good = good;
    }

    public double getMiddle() {
        return middle;
    }

    public void setMiddle(double middle) {
        this.middle = middle;
    }

    public double getBad() {
        return bad;
    }

    public void setBad(double bad) {
        this.bad = bad;
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }
}
