/*
 * Decides the two determined achievements: badge level 1 when any addiction has been clean at
 * least 30 days, any other level when one has been clean at least 365 days. It applies the same
 * thresholds and any-addiction rule as AbstinentBadgeManager. The inherited update unlocks the
 * achievement strings from getAchievementList.
 */
package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quantum.labs.addictiondef.R;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class DeterminedBadgeManager extends ABadgeManager {
    @Override
    public boolean isDeserved(int badgeLevel, List<Addiction> addictionList) {
        long requiredCleanTime;
        if (badgeLevel == 1) {
            requiredCleanTime = TimeUtils.TimeView.MONTH;
        } else {
            requiredCleanTime = TimeUtils.TimeView.YEAR;
        }
        // Deserved as soon as any addiction has been clean long enough
        for (Addiction addiction : addictionList) {
            if (addiction.getClearTime() >= requiredCleanTime) return true;
        }
        // Reached when no addiction meets the bound, which includes an empty list.
        return false;
    }

    @Override
    public Map<Integer, String> getAchievementList(Context c) {
        Map<Integer, String> list = new HashMap<Integer, String>();
        list.put(1, c.getString(R.string.achievement_determined_1));
        list.put(2, c.getString(R.string.achievement_determined_2));
        return list;
    }
}
