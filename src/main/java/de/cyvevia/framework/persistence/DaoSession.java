/*
 * Sets up a greenDAO session holding one DAO for DbArticle entities. The constructor clones the
 * DbArticleDao config from the supplied map, gives the clone an identity scope of the requested
 * type, builds the DAO on it and registers it for DbArticle. clear empties that identity scope.
 */
package de.cyvevia.framework.persistence;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbArticleDaoConfig;

    private final DbArticleDao dbArticleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dbArticleDaoConfig = daoConfigMap.get(DbArticleDao.class).clone();
        dbArticleDaoConfig.initIdentityScope(type);

        dbArticleDao = new DbArticleDao(dbArticleDaoConfig, this);

        registerDao(DbArticle.class, dbArticleDao);
    }

    public void clear() {
        dbArticleDaoConfig.clearIdentityScope();
    }

    public DbArticleDao getDbArticleDao() {
        return dbArticleDao;
    }

}
