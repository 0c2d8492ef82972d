/*
 * Decides the two detox achievements, which require every tracked addiction to be clean at the
 * same time; the inherited update unlocks the achievement strings from getAchievementList whose
 * level passes.
 */
package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quantum.labs.addictiondef.R;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class DToxBadgeManager extends ABadgeManager {
    @Override
    public boolean isDeserved(int badgeLevel, List<Addiction> addictionList) {
        // An empty list is rejected explicitly; without this check the all-addictions loop below
        // would pass with nothing to test.
        if (addictionList.size() > 0) {
            long requiredCleanTime;
            // Level 1 needs one day clean for each addiction, and any other level a 30-day month.
            if (badgeLevel == 1) {
                requiredCleanTime = TimeUtils.TimeView.DAY;
            } else {
                requiredCleanTime = TimeUtils.TimeView.MONTH;
            }
            for (Addiction addiction : addictionList) {
                // A single addiction under the bound fails the badge, e.g. clear times of 2 days
                // and 10 hours fail level 1 because 10 hours is under a day.
                if (!(addiction.getClearTime() >= requiredCleanTime)) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Map<Integer, String> getAchievementList(Context c) {
        Map<Integer, String> list = new HashMap<Integer, String>();
        list.put(1, c.getString(R.string.achievement_dtox_1));
        list.put(2, c.getString(R.string.achievement_dtox_2));
        return list;
    }
}
