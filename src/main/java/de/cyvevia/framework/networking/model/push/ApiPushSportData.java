/*
 * Gson model of a three-level sport hierarchy in which sports hold leagues and leagues hold teams,
 * each level with an id and a name. Gson builds the nested static classes from the "sports",
 * "leagues" and "teams" arrays. Each list getter returns a new empty list when its field is null,
 * so callers can walk all three levels without null checks.
 */
package de.cyvevia.framework.networking.model.push;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushSportData;

import java.util.ArrayList;
import java.util.List;

public class ApiPushSportData implements IPushSportData {

    /**
     * With no initializer, an absent sports member leaves this null, which getSports handles.
     */
    @SerializedName("sports")
    private List<ApiSport> mSports;

    @NonNull
    @Override
    public List<? extends ISport> getSports() {
        return mSports != null ? mSports : new ArrayList<>();
    }

    /**
     * One sport and its leagues. The class is static, so instances need no enclosing
     * ApiPushSportData.
     */
    public static class ApiSport implements ISport {
        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("leagues")
        private List<ApiLeague> mLeagues;

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getName() {
            return mName;
        }

        @NonNull
        @Override
        public List<? extends ILeague> getLeagues() {
            return mLeagues != null ? mLeagues : new ArrayList<>();
        }
    }

    /**
     * One league within a sport, with its teams.
     */
    public static class ApiLeague implements ILeague {
        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("teams")
        private List<ApiTeam> mTeams;

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getName() {
            return mName;
        }

        @NonNull
        @Override
        public List<? extends ITeam> getTeams() {
            return mTeams != null ? mTeams : new ArrayList<>();
        }
    }

    /**
     * A team is the leaf level and holds no list.
     */
    public static class ApiTeam implements ITeam {
        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getName() {
            return mName;
        }
    }
}
