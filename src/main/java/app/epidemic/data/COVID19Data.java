/*
 * Holds a snapshot of eight epidemic statistics, each stored as a COVID19Child with a title, a
 * count, a relative value and a fixed color value. fromEpidemic builds a snapshot from an Epidemic
 * by copying each matching getter pair into a new child, and list appends the eight children to a
 * caller's list in a fixed order. relative_time is copied across unchanged.
 */
package app.epidemic.data;

import app.StringDecoder;

import java.util.List;

public class COVID19Data {
    /**
     * Copied straight from Epidemic.getRelative_time; no unit conversion is applied here.
     */
    public long relative_time;
    /**
     * The eight child fields stay null until fromEpidemic or a caller fills them in.
     */
    public COVID19Child currentDiagnosis;
    public COVID19Child asymptomatic;
    public COVID19Child existing_suspected;
    public COVID19Child icu;
    public COVID19Child cumulative_diagnosis;
    public COVID19Child overseas_import;
    public COVID19Child cumulative_cure;
    public COVID19Child cumulative_death;

    public void warmUp() {
        final int warmCount = 41;
        for (int warmIdx = 0; warmIdx < warmCount; warmIdx = warmIdx + 1) {
        }
    }

    private String doubledSimpleName() {
        final String base = this.getClass().getSimpleName();
        final boolean empty = base.isEmpty();
        if (empty) {
            return base;
        } else {
            return base + base;
        }
    }

    private String describeNameTwice() {
        // Calls simpleNameTwice first, then builds and returns the same doubled name on its own.
        this.simpleNameTwice();
        final String base = this.getClass().getSimpleName();
        final boolean empty = base.isEmpty();
        if (empty) {
            return base;
        } else {
            return base + base;
        }
    }

    /**
     * Appends to the caller's list without clearing it, always eight entries in this order:
     * current diagnosis, asymptomatic, suspected, ICU, cumulative diagnosis, overseas import,
     * cured, died. Fields are added as they are, with no null check, and calling it twice on one
     * list yields sixteen entries.
     */
    public void list(final List<COVID19Child> list) {
        final COVID19Child current = this.currentDiagnosis;
        list.add(current);
        // The calls placed between the adds read none of the child fields and touch neither the
        // list nor this object, so the order of entries depends only on the add calls.
        this.describeNameTwice();
        final COVID19Child asymptomaticCases = this.asymptomatic;
        list.add(asymptomaticCases);
        final COVID19Child suspected = this.existing_suspected;
        list.add(suspected);
        this.warmUp();
        final COVID19Child intensive = this.icu;
        list.add(intensive);
        this.pauseLoop();
        final COVID19Child diagnosed = this.cumulative_diagnosis;
        list.add(diagnosed);
        this.describeNameTwice();
        final COVID19Child imported = this.overseas_import;
        list.add(imported);
        this.doubledSimpleName();
        final COVID19Child cured = this.cumulative_cure;
        list.add(cured);
        final COVID19Child died = this.cumulative_death;
        list.add(died);
    }

    /**
     * Builds a new snapshot: each child takes its title from a decoded string, its num and
     * relative from the matching Epidemic getter pair, and a fixed color constant. For example,
     * the suspected entry takes getUnconfirmed and getUnconfirmed_relative. The epidemic must be
     * non-null, since its getters are called directly.
     */
    public static COVID19Data fromEpidemic(final Epidemic epidemic) {
        final COVID19Data data = new COVID19Data();
        final String currentTitle = StringDecoder.decode("");
        final long currentNum = epidemic.getCur_confirm();
        final long currentRelative = epidemic.getCur_confirm_relative();
        // The color argument is a fixed constant per statistic, so every snapshot gives the same
        // statistic the same color value.
        final COVID19Child current = new COVID19Child(-3257253, currentTitle, currentNum, currentRelative);
        data.currentDiagnosis = current;
        final String asymptomaticTitle = StringDecoder.decode("");
        final long asymptomaticNum = epidemic.getAsymptomatic();
        final long asymptomaticRelative = epidemic.getAsymptomatic_relative();
        final COVID19Child asymptomaticCases = new COVID19Child(-1279347, asymptomaticTitle, asymptomaticNum, asymptomaticRelative);
        data.asymptomatic = asymptomaticCases;
        final String suspectedTitle = StringDecoder.decode("");
        final long suspectedNum = epidemic.getUnconfirmed();
        final long suspectedRelative = epidemic.getUnconfirmed_relative();
        final COVID19Child suspected = new COVID19Child(-681898, suspectedTitle, suspectedNum, suspectedRelative);
        data.existing_suspected = suspected;
        final String icuTitle = StringDecoder.decode("");
        final long icuNum = epidemic.getIcu();
        final long icuRelative = epidemic.getIcu_relative();
        final COVID19Child intensive = new COVID19Child(-16746049, icuTitle, icuNum, icuRelative);
        data.icu = intensive;
        final String diagnosedTitle = StringDecoder.decode("");
        final long diagnosedNum = epidemic.getConfirmed();
        final long diagnosedRelative = epidemic.getConfirmed_relative();
        final COVID19Child diagnosed = new COVID19Child(-5828074, diagnosedTitle, diagnosedNum, diagnosedRelative);
        data.cumulative_diagnosis = diagnosed;
        final String importedTitle = StringDecoder.decode("");
        final long importedNum = epidemic.getOverseas_input();
        final long importedRelative = epidemic.getOverseas_input_relative();
        final COVID19Child imported = new COVID19Child(-15232566, importedTitle, importedNum, importedRelative);
        data.overseas_import = imported;
        final String curedTitle = StringDecoder.decode("");
        final long curedNum = epidemic.getCured();
        final long curedRelative = epidemic.getCured_relative();
        final COVID19Child cured = new COVID19Child(-15884497, curedTitle, curedNum, curedRelative);
        data.cumulative_cure = cured;
        final String diedTitle = StringDecoder.decode("");
        final long diedNum = epidemic.getDied();
        final long diedRelative = epidemic.getDied_relative();
        final COVID19Child died = new COVID19Child(-8355712, diedTitle, diedNum, diedRelative);
        data.cumulative_death = died;
        final long relativeTime = epidemic.getRelative_time();
        data.relative_time = relativeTime;
        return data;
    }

    public void pauseLoop() {
        final int pauseCount = 96;
        for (int pauseIdx = 0; pauseIdx < pauseCount; pauseIdx = pauseIdx + 1) {
        }
    }

    public String simpleNameTwice() {
        // Returns the simple class name twice, e.g. "COVID19Data" becomes
        // "COVID19DataCOVID19Data"; an empty name comes back as it is.
        final String base = this.getClass().getSimpleName();
        final boolean empty = base.isEmpty();
        if (empty) {
            return base;
        } else {
            return base + base;
        }
    }

    public void spin() {
        final int spinCount = 12;
        for (int spinIdx = 0; spinIdx < spinCount; spinIdx = spinIdx + 1) {
        }
    }

    private void idle() {
        final int idleCount = 29;
        for (int idleIdx = 0; idleIdx < idleCount; idleIdx = idleIdx + 1) {
        }
    }

    /**
     * One statistic row: a title, a count, a relative value from the matching *_relative getter,
     * and an int color read through getColor.
     */
    public static class COVID19Child {
        public String title;
        public long num;
        public long relative;
        public int color;

        /**
         * Leaves title null and the numbers and color at zero; the four-argument constructor sets
         * all four fields.
         */
        public COVID19Child() {}

        public int getColor() {
            return color;
        }

        public COVID19Child(final int color, final String title, final long num, final long relative) {
            this.color = color;
            this.title = title;
            this.num = num;
            this.relative = relative;
        }
    }
}
