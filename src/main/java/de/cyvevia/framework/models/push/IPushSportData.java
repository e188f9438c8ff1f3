package de.cyvevia.framework.models.push;

import java.util.List;

/**
 * The sports, leagues and teams one can subscribe push messages for
 */
public interface IPushSportData {

    List<? extends ISport> getSports();

    interface ISport {
        String getId();

        String getName();

        List<? extends ILeague> getLeagues();
    }

    interface ILeague {
        String getId();

        String getName();

        List<? extends ITeam> getTeams();
    }

    interface ITeam {
        String getId();

        String getName();
    }
}
