/*
 * Gives one greenDAO session over the shared database, with one DAO per entity. Each DAO gets its
 * own copy of the master's config, set to this session's identity scope. Each DAO is registered so
 * that the session's generic entity calls can find it.
 */
package com.alrivex.remotemedical.dao;

import com.alrivex.remotemedical.entity.SplashData;
import com.alrivex.remotemedical.entity.UserData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig splashDataDaoConfig;
    private final DaoConfig userDataDaoConfig;

    private final SplashDataDao splashDataDao;
    private final UserDataDao userDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope changes this session only, not the config map the
        // master reuses for later sessions. A DAO class missing from the map fails here with a
        // NullPointerException.
        splashDataDaoConfig = daoConfigMap.get(SplashDataDao.class).clone();
        splashDataDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        splashDataDao = new SplashDataDao(splashDataDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);

        registerDao(SplashData.class, splashDataDao);
        registerDao(UserData.class, userDataDao);
    }

    public SplashDataDao getSplashDataDao() {
        return splashDataDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

}
