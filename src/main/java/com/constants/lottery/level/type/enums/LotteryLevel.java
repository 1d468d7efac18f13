package com.constants.lottery.level.type.enums;

/**
 * The lot levels, each with the assets folder of its animation (json/master/<folder>/data.json).
 */
public enum LotteryLevel {
    UPPER(1, "upper"),
    MIDDLE(2, "middle"),
    LOWER(3, "lower");

    private final int level;
    private final String animFolder;

    LotteryLevel(int level, String animFolder) {
        this.level = level;
        this.animFolder = animFolder;
    }

    public int getLevel() {
        return level;
    }

    public String getAnimFolder() {
        return animFolder;
    }
}
