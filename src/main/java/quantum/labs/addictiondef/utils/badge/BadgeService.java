package quantum.labs.addictiondef.utils.badge;

import android.content.Context;

import com.google.android.gms.games.GamesClient;

import java.util.List;

import quantum.labs.addictiondef.db.model.Addiction;

/**
 * Provides pool of managers of all badges, as well as helper interface for them
 */
public class BadgeService {
    /**
     * Every manager runs on each update, in this order; a new badge family needs its manager added
     * here.
     */
    static IBadgeManager[] badgeManagers = new IBadgeManager[]{
            new WarOnDrugsBadgeManager(),
            new AbstinentBadgeManager(),
            new DeterminedBadgeManager(),
            new DToxBadgeManager()
    };

    /**
     * Check if badges should be applied for concrete addictions
     *
     * @param gc           AndroidGoogleGamesClient stuff
     * @param addictionList       addiction to check
     */
    public static void updateBadgeByAddictions(GamesClient gc, List<Addiction> addictionList, Context c) {
        // Each manager gets the same client, list and context; one that throws stops the managers
        // after it.
        for (IBadgeManager bm : badgeManagers) {
            bm.update(gc, addictionList, c);
        }
    }

    public interface IBadgeManager {
        /**
         * Check if badges should be applied for concrete addictions
         *
         */
        public void update(GamesClient gc, List<Addiction> addictionList, Context c);
    }
}
