package com.milevex.data.models.Dummy_Data_Models;

/**
 * A goal entry; progress is a drawable identifier, not a percentage.
 */
public class LearningTopic {

    private int progress;
    private String topic;
    private String day;

    public LearningTopic(int progress, String topic, String day) {
        this.progress = progress;
        this.topic = topic;
        this.day = day;
    }

    public int getProgress() {
        return progress;
    }

    public String getTopic() {
        return topic;
    }

    public String getDay() {
        return day;
    }
}
