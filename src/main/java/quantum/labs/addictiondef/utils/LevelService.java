/*
 * Maps an addiction's clear time to one of twenty ranked levels, each carrying a pair of string
 * resource ids for positive and negative text. templateLevels holds the levels in ascending
 * threshold order. getAddictionLevel scans it from the top and asks each Level whether the
 * addiction's clear time exceeds its threshold. It then returns a new Level tagged with the
 * addiction's challenge mode, so the shared template entries are never handed out themselves.
 */
package quantum.labs.addictiondef.utils;

import quantum.labs.addictiondef.R;
import quantum.labs.addictiondef.db.model.Addiction;

public class LevelService {
    /**
     * Functional values for levels of addicts
     */
    private static final Level[] templateLevels =
            new Level[] {new Level(1, R.string.lvl_1_pos, R.string.lvl_1_neg, Long.MIN_VALUE),
                         new Level(2, R.string.lvl_1_pos, R.string.lvl_1_neg, TimeUtils.TimeView.DAY * 5),

                         new Level(3, R.string.lvl_2_pos, R.string.lvl_2_neg, TimeUtils.TimeView.DAY * 15),
                         new Level(4, R.string.lvl_2_pos, R.string.lvl_2_neg, TimeUtils.TimeView.DAY * 30),

                         new Level(5, R.string.lvl_3_pos, R.string.lvl_3_neg, TimeUtils.TimeView.DAY * 50),
                         new Level(6, R.string.lvl_3_pos, R.string.lvl_3_neg, TimeUtils.TimeView.DAY * 100),

                         new Level(7, R.string.lvl_4_pos, R.string.lvl_4_neg, TimeUtils.TimeView.DAY * 150),
                         new Level(8, R.string.lvl_4_pos, R.string.lvl_4_neg, TimeUtils.TimeView.DAY * 200),

                         new Level(9, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 250),
                         new Level(10, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 300),
                         new Level(11, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 350),
                         new Level(12, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 400),
                         new Level(13, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 450),
                         new Level(14, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 500),
                         new Level(15, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 550),
                         new Level(16, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 600),
                         new Level(17, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 650),
                         new Level(18, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 700),
                         new Level(19, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 750),
                         new Level(20, R.string.lvl_5_pos, R.string.lvl_5_neg, TimeUtils.TimeView.DAY * 800),
                         };
    /**
     * Return level of the addiction
     * @param addiction addiction to measure level on
     * @return level of the addiction
     */
    public static Level getAddictionLevel(Addiction addiction) {
        // Thresholds rise with the index, so scanning downwards makes the first match the highest
        // level whose threshold is exceeded; e.g. a clear time of 40 days passes level 4 (30 days)
        // but not level 5 (50 days), so level 4 is returned.
        for (int i = templateLevels.length - 1; i >= 0; i--) {
            // withChallengeMode builds a fresh instance, so every caller gets its own Level and
            // the template array entries are never returned directly.
            if (templateLevels[i].areRequirementsSatisfied(addiction)) return templateLevels[i].withChallengeMode(addiction.isChallengeMode());
        }
        // Not reached: level 1's threshold lies below any clear time, zero and negative ones included.
        throw new IllegalStateException("No level to match this addiction");
    }
    /**
     * Immutable value: every field is final, and a different challenge mode is expressed by a new
     * instance rather than a change to this one.
     */
    public static final class Level {
        /**
         * Level number, running from 1 to 20 in the template table in the same order as the
         * thresholds.
         */
        private final int greatness;
        /**
         * positiveText and negativeText hold R.string resource ids rather than text; neighbouring
         * levels share a pair, e.g. levels 1 and 2 both use lvl_1, and levels 9 through 20 all use
         * lvl_5.
         */
        private final int positiveText;
        private final int negativeText;
        /**
         * Clear time that must be strictly exceeded, in the same millisecond units as
         * TimeView.DAY; level 1 uses Long.MIN_VALUE so that it acts as the floor under every other
         * level.
         */
        private final long clearTimeReq;
        private final boolean inChallengeMode;

        /**
         * Instances built here always start with challenge mode off; withChallengeMode gives a copy
         * with it set.
         */
        public Level (int greatness, int positiveText, int negativeText, long clearTimeReq) {
            this.greatness = greatness;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.clearTimeReq = clearTimeReq;
            this.inChallengeMode = false;
        }

        private Level(int greatness, int positiveText, int negativeText, long clearTimeReq, boolean challengeMode) {
            this.greatness = greatness;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.clearTimeReq = clearTimeReq;
            this.inChallengeMode = challengeMode;
        }

        /**
         * Check if level requirements are satisfied for concrete addiction
         * @param addiction addiction to check
         * @return true - if the addiction satisfies requirements of this level, otherwise - false
         */
        public boolean areRequirementsSatisfied(Addiction addiction) {
            // The comparison is strict, so a clear time of exactly 5 days does not pass level 2's
            // threshold and the addiction stays at level 1.
            return this.clearTimeReq < addiction.getClearTime();
        }
        public Level withChallengeMode(boolean challengeMode) {
            return new Level(greatness, positiveText, negativeText, clearTimeReq, challengeMode);
        }
        public int getGreatness () { return greatness; }
        public int getPositiveText () {
            if (inChallengeMode) {
                return positiveText;
            } else {
                return positiveText;
            }
        }
        public int getNegativeText () { return negativeText; }

    }
}
