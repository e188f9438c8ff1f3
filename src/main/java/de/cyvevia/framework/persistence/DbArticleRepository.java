/*
 * Stores app documents as Gson json in a greenDAO table with a unique sophora id, reads them back
 * as ApiArticle, and deletes rows older than a set age. Every public method is synchronized on the
 * repository and reaches the table through getDao, which opens the database on first use and then
 * keeps that one session. saveArticle overwrites the row of an id that is already stored and
 * renews its timestamp, so deleteOldArticles counts age from the last save, not the first.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.networking.model.article.ApiArticle;

import java.util.concurrent.TimeUnit;

public class DbArticleRepository implements IDbArticleRepository {

    private static final String TAG = DbArticleRepository.class.getSimpleName();
    private static final String DB_NAME = "articles-db";

    private final Context mContext;
    private final long mDeleteTimeDelta;
    private final Gson mGson = new Gson();
    private DaoSession mDaoSession;

    /**
     * @param context                the context
     * @param deleteTimeDeltaInDays  the days after which a stored article is deleted
     */
    public DbArticleRepository(Context context, Long deleteTimeDeltaInDays) {
        mContext = context.getApplicationContext();
        // A null day count becomes 0 ms, so deleteOldArticles then removes every row stored before
        // the current millisecond; 7 days gives 604800000 ms.
        mDeleteTimeDelta = TimeUnit.DAYS.toMillis(deleteTimeDeltaInDays != null ? deleteTimeDeltaInDays : 0L);
    }

    private synchronized DbArticleDao getDao() {
        // the database is opened on first use, not at the start of the app
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(mContext, DB_NAME).getWritableDb()).newSession();
        }
        return mDaoSession.getDbArticleDao();
    }

    @Override
    public synchronized void saveArticle(IArticle article) {
        if (article == null || article.getSophoraId() == null) {
            return;
        }
        DbArticleDao dao = getDao();
        // The unique index means at most one row matches; reusing it keeps its id, so
        // insertOrReplace updates it instead of adding a second row with the same sophora id.
        DbArticle stored = dao.queryBuilder()
                .where(DbArticleDao.Properties.SophoraId.eq(article.getSophoraId()))
                .unique();
        if (stored == null) {
            stored = new DbArticle();
            stored.setSophoraId(article.getSophoraId());
        }
        stored.setJson(mGson.toJson(article));
        stored.setStoredAt(System.currentTimeMillis());
        dao.insertOrReplace(stored);
    }

    @Override
    public synchronized IArticle restoreArticle(String sophoraId) {
        if (sophoraId == null) {
            return null;
        }
        DbArticle stored = getDao().queryBuilder()
                .where(DbArticleDao.Properties.SophoraId.eq(sophoraId))
                .unique();
        if (stored == null) {
            return null;
        }
        try {
            // Always read back as ApiArticle, whatever IArticle type was saved; json that can't be
            // parsed is logged and treated as not stored.
            return mGson.fromJson(stored.getJson(), ApiArticle.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "could not read the stored article " + sophoraId, e);
            return null;
        }
    }

    @Override
    public synchronized void deleteOldArticles() {
        // Only rows whose storedAt is strictly below now minus the delta are deleted.
        long oldest = System.currentTimeMillis() - mDeleteTimeDelta;
        getDao().queryBuilder()
                .where(DbArticleDao.Properties.StoredAt.lt(oldest))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
