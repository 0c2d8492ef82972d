/*
 * Decides the two abstinent achievements from addiction clear times. getAchievementList maps badge
 * levels 1 and 2 to achievement id strings, and the inherited update unlocks each one whose
 * isDeserved check passes.
 */
package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quantum.labs.addictiondef.R;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class AbstinentBadgeManager extends ABadgeManager {
    @Override
    public boolean isDeserved(int badgeLevel, List<Addiction> addictionList) {
        long requiredCleanTime;
        // Level 1 needs one month (30 days) clean and every other level one year (365 days); the
        // bound is inclusive, so exactly 30 days qualifies.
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
        list.put(1, c.getString(R.string.achievement_abstinent_1));
        list.put(2, c.getString(R.string.achievement_abstinent_2));
        return list;
    }
}
