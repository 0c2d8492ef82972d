/*
 * Decides the two war-on-drugs achievements by counting how many addictions have stayed clean for
 * a week or for a month, and requires at least five for either level.
 */
package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quantum.labs.addictiondef.R;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class WarOnDrugsBadgeManager extends ABadgeManager {
    private static final int REQUIRED_NUM_OF_ADDICTIONS = 5;

    @Override
    public boolean isDeserved(int badgeLevel, List<Addiction> addictionList) {
        int numberWeekOfOkAddictions = 0;
        int numberMonthOfOkAddictions = 0;

        // Since MONTH exceeds WEEK, every month-clean addiction is also counted as week-clean, so
        // whenever level 2 is deserved level 1 is too.
        for (Addiction addiction : addictionList) {
            long clearTime = addiction.getClearTime();

            if (clearTime >= TimeUtils.TimeView.WEEK) numberWeekOfOkAddictions++;
            if (clearTime >= TimeUtils.TimeView.MONTH) numberMonthOfOkAddictions++;
        }

        // Example: six addictions, four clean over a month, one at 10 days and one at 3 days, give
        // a week count of 5 and a month count of 4, so level 1 passes and level 2 fails.
        switch (badgeLevel) {
            case 1:
                return numberWeekOfOkAddictions >= REQUIRED_NUM_OF_ADDICTIONS;
            case 2:
                return numberMonthOfOkAddictions >= REQUIRED_NUM_OF_ADDICTIONS;
            // The map from getAchievementList has only keys 1 and 2, so the inherited update never
            // reaches this branch.
            default:
                throw new IllegalStateException("Non-existing badge-level");
        }
    }

    @Override
    public Map<Integer, String> getAchievementList(Context c) {
        Map<Integer, String> list = new HashMap<Integer, String>();
        list.put(1, c.getString(R.string.achievement_war_on_drugs_1));
        list.put(2, c.getString(R.string.achievement_war_on_drugs_2));
        return list;
    }
}
