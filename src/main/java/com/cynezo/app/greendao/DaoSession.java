/*
 * Gives one session its own contacts DAO: the constructor clones the config registered in
 * DaoMaster so each session gets a separate identity scope of the chosen type, then registers the
 * DAO for ContactsBean entities.
 */
package com.cynezo.app.greendao;

import com.cynezo.app.other.bean.ContactsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactsBeanDaoConfig;

    private final ContactsBeanDao contactsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions that share
        // daoConfigMap; get returns null and the clone call throws if ContactsBeanDao was never
        // registered.
        contactsBeanDaoConfig = daoConfigMap.get(ContactsBeanDao.class).clone();
        contactsBeanDaoConfig.initIdentityScope(type);

        contactsBeanDao = new ContactsBeanDao(contactsBeanDaoConfig, this);

        registerDao(ContactsBean.class, contactsBeanDao);
    }

    public void clear() {
        // Empties the cache of loaded contacts, so later loads build fresh objects from the
        // database.
        contactsBeanDaoConfig.clearIdentityScope();
    }

    public ContactsBeanDao getContactsBeanDao() {
        return contactsBeanDao;
    }
}
