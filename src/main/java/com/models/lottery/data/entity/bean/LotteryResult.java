package com.models.lottery.data.entity.bean;

/**
 * A drawn lot: its number (di) and level. An empty result (no di) stands for a failed draw.
 */
public class LotteryResult {
    private String di;
    private int level;

    public String getDi() {
        return di;
    }

    public int getLevel() {
        return level;
    }
}
