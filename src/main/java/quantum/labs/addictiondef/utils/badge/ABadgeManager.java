package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import com.google.android.gms.games.GamesClient;

import java.util.List;
import java.util.Map;

import quantum.labs.addictiondef.db.model.Addiction;

/**
 * Represents properties corresponding to the badge's logic and resources
 */
public abstract class ABadgeManager implements BadgeService.IBadgeManager {
    /**
     * Find out if such badge is deserved by addictions
     * @param badgeLevel level of the badge starting from 1
     * @param addictionList addictions to check
     * @return true if the badge is deserved, otherwise - false
     */
    public abstract boolean isDeserved(int badgeLevel, List<Addiction> addictionList);

    /**
     * List of badges belonging to this badge manager
     * @return map of badges
     */
    protected abstract Map<Integer, String> getAchievementList(Context c);

    /**
     * Check if badges should be applied for concrete addictions
     *
     * @param gc           AndroidGoogleGamesClient stuff
     * @param addictionList       addiction to check
     */
    @Override
    public final void update(GamesClient gc, List<Addiction> addictionList, Context c) {
        // Keys are badge levels starting from 1; values are the achievement ids passed to the
        // games client.
        Map<Integer, String> possibleAchievements = getAchievementList(c);

        // Each level is checked on its own, so one call can unlock several levels; the order
        // follows the map the subclass returns.
        for (Map.Entry<Integer, String> badgeLevelAndString : possibleAchievements.entrySet()) {
            int badgeLevel = badgeLevelAndString.getKey();
            String badgeStringId = badgeLevelAndString.getValue();

            // Deserved badges are unlocked on every call, including ones unlocked before.
            if (isDeserved(badgeLevel, addictionList)) {
                gc.unlockAchievement(badgeStringId);
            }
        }
    }
}
